// Stand-in for play-services-flags' R8-merged Callable (made-up name) that opens the "google_sdk_flags" SharedPreferences, as AppUtils.getPreferences hands it to CompatUtils.supply.
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.Callable;

public final class PreferencesLoader implements Callable<SharedPreferences> {
    private final Context context;

    public PreferencesLoader(Context context) {
        this.context = context;
    }

    @Override
    public SharedPreferences call() {
        return context.getSharedPreferences("google_sdk_flags", Context.MODE_PRIVATE);
    }
}
