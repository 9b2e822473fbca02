// Stand-in for com.google.android.gms.cast.framework.Session (scrambled name; made by the framework): a wrapper holding the real session.
package v2;

import com.google.android.gms.cast.framework.Session;

public class g_2 {
    public final Session wrapped;

    public g_2(Session session) {
        this.wrapped = session;
    }

    /** isConnected() */
    public boolean a() {
        return wrapped.isConnected();
    }
}
