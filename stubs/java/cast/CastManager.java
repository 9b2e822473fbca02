// Stand-in for the holder of the shared com.google.android.gms.cast.framework.CastContext (made-up name); null while Cast is not set up.
package cast;

public final class CastManager {
    /** CastContext.getSharedInstance(...), wrapped; set at the app's start, null without Google Play services */
    public static v2.b_2 castContext;

    private CastManager() {
    }
}
