// Stand-in for Firebase Remote Config's component (the config server cannot be reached): hands
// out the one remote config instance.
package Y3;

public final class h_2 {
    private final a_2 config = new a_2(new Z3.j_2(new Z3.ConfigStore()));

    public a_2 c() {
        return config;
    }
}
