/*
 * Holds one process-wide ImageManager, created from the application context on the first getHelper
 * call and returned on every later call; locking INSTANCE serializes creation and reads.
 */
package app.helpers;

import com.google.android.gms.common.images.ImageManager;

import android.content.Context;

public final class HelperHolder {
    public static final HelperHolder INSTANCE = new HelperHolder();

    public ImageManager helper = null;

    public static ImageManager getHelper(Context context) {
        ImageManager helper;
        synchronized (INSTANCE) {
            if (INSTANCE.helper == null) {
                Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                INSTANCE.helper = ImageManager.create(appContext);
            }
            helper = INSTANCE.helper;
        }
        return helper;
    }
}
