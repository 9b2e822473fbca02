// Stand-in for com.google.android.gms.cast.framework.SessionManager (scrambled name): a wrapper holding the real manager.
package v2;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.SessionManager;

public final class h {
    public final SessionManager wrapped;

    public h(SessionManager sessionManager) {
        this.wrapped = sessionManager;
    }

    /** getCurrentCastSession(), the only kind of session the app starts */
    public g_2 c() {
        CastSession session = wrapped.getCurrentCastSession();
        return session == null ? null : new d_2(session);
    }
}
