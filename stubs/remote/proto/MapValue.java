// Stand-in for Cloud Firestore's MapValue protobuf message that no job reaches: the default instance only.
package remote.proto;

public final class MapValue {
    private static final MapValue DEFAULT_INSTANCE = new MapValue();

    public static MapValue getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
