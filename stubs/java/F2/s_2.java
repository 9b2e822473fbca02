// Stand-in for com.google.android.gms.common.internal.Preconditions (scrambled name): b() = checkMainThread(message).
package F2;

import com.google.android.gms.common.internal.Preconditions;

public final class s_2 {
    private s_2() {
    }

    /** Preconditions.checkMainThread() */
    public static void b() {
        Preconditions.checkMainThread("Must be called from the main thread.");
    }
}
