package app.helpers;

import base.Helper;

import android.content.Context;

public final class HelperHolder {
    public static final HelperHolder INSTANCE = new HelperHolder();

    public Helper helper = null;

    /**
     * Lazily creates one shared Helper under a lock; the application context is used when
     * available so an activity is not kept alive.
     */
    public static Helper getHelper(Context context) {
        Helper helper;
        synchronized (INSTANCE) {
            if (INSTANCE.helper == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.helper = new Helper(appContext, false);
            }
            helper = INSTANCE.helper;
        }
        return helper;
    }
}
