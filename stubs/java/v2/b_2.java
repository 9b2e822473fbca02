// Stand-in for com.google.android.gms.cast.framework.CastContext (scrambled name; made only by getSharedInstance): a wrapper holding the real context.
package v2;

import com.google.android.gms.cast.framework.CastContext;

public final class b_2 {
    public final CastContext wrapped;

    public b_2(CastContext castContext) {
        this.wrapped = castContext;
    }
}
