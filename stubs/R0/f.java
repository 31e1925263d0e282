// Stand-in for Google Mobile Ads' ad request builder (the ad service is not served here).
package R0;

public final class f {
    public final int a;

    public f(int a) {
        this.a = a;
    }
}
