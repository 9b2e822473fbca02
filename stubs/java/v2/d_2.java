// Stand-in for com.google.android.gms.cast.framework.CastSession (scrambled name; made by the framework): a wrapper holding the real session.
package v2;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class d_2 extends g_2 {
    /** remoteMediaClient (getRemoteMediaClient()) */
    public final RemoteMediaClient j;

    public d_2(CastSession session) {
        super(session);
        this.j = session.getRemoteMediaClient();
    }
}
