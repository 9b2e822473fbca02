// Stand-in for kotlin.ResultKt (createFailure, throwOnFailure) and androidx.viewbinding.ViewBindings.findChildViewById (scrambled, R8-merged name).
package w2;

import android.view.View;
import kotlin.ResultKt;

public final class e {
    private e() {}

    /** ResultKt.createFailure */
    public static Object j(Throwable exception) {
        return ResultKt.createFailure(exception);
    }

    /** ResultKt.throwOnFailure */
    public static void L(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** ViewBindings.findChildViewById (w2.ViewBindings holds its body: viewbinding is not served). */
    public static View p(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
