// Stand-in for Cloud Firestore (a document write): with a mask c it patches the masked fields of b into document a; with no mask it replaces the document by b (a set).
package H3;

import java.util.List;

public final class l_2 {
    public final G3.h_2 a;
    public final G3.l_2 b;
    public final f c;
    public final m_2 d;
    public final List e;

    public l_2(G3.h_2 a, G3.l_2 b, f c, m_2 d, List e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
