// Stand-in for Cloud Firestore (write precondition): b TRUE requires the document to exist, FALSE to be missing, null neither.
package H3;

public final class m_2 {
    public final Object a;
    public final Boolean b;

    public m_2(Object updateTime, Boolean exists) {
        this.a = updateTime;
        this.b = exists;
    }
}
