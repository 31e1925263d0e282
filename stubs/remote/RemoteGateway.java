// Stand-in for a piece of Cloud Firestore's remote store that no job reaches: holds values only.
package remote;

public class RemoteGateway {
    public Object backend;
}
