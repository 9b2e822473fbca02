// Stand-in for kotlin.Result (scrambled name; a(value) = Result.exceptionOrNull(value)).
package O3;

import kotlin.Result;

public final class f_2 {
    private f_2() {}

    /** Result.exceptionOrNull: the exception a failed result holds, else null. */
    public static Throwable a(Object result) {
        return result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
    }
}
