// Stand-in for Google Mobile Ads' initialization callback given to the settings manager.
package v1;

public final class T0_2 {
    public final U0 a;

    public T0_2(U0 state) {
        this.a = state;
    }
}
