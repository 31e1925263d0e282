// Stand-in for Google Mobile Ads' runnable that initializes on an executor (kinds 0 and 1).
package v1;

import android.content.Context;

public final class S0_2 implements Runnable {
    public final U0 a;
    public final Context b;
    public final int kind;

    public S0_2(U0 state, Context context, int kind) {
        this.a = state;
        this.b = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        this.a.b(this.b);
    }
}
