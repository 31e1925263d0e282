// Stand-in for protobuf-lite's method-to-invoke ordinal lookup that no job reaches: the ordinal itself.
package enums;

public final class EnumOrdinals {
    public static int ordinal(int method) {
        return method;
    }
}
