// Stand-in for androidx.viewbinding.ViewBindings (made-up name; w2.ViewBindings holds its body, as viewbinding is not served).
package common;

import android.view.View;

public final class Failures {
    private Failures() {}

    public static View findChildViewById(View rootView, int id) {
        return w2.ViewBindings.findChildViewById(rootView, id);
    }
}
