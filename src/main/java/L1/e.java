// The app's R8-merged Function0 lambda class (scrambled name); kind 1 = { Handler(Looper.getMainLooper()) }, the lazy main-thread Handler.
package L1;

import android.os.Handler;
import android.os.Looper;

public final class e implements Z3.a_2 {
    private final int kind;

    public e(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 1:
                // A new Handler on each call. Callers wanting one shared Handler must keep the
                // result.
                return new Handler(Looper.getMainLooper());
            default:
                // Only kind 1 is handled. Any other kind fails at the first call.
                throw new IllegalStateException("L1.e kind " + kind);
        }
    }
}
