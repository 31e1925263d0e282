// Stand-in for Google Mobile Ads' internal flag reader (the ad service is not served here): every
// flag is off.
package v1;

public final class t_2 {
    public static final t_2 d = new t_2();
    public final Flags c = new Flags();

    public static final class Flags {
        public Object zzb(Object key) {
            return Boolean.FALSE;
        }
    }
}
