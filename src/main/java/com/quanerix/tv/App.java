package com.quanerix.tv;

import android.app.Application;

import cast.CastManager;
import com.google.android.gms.cast.framework.CastContext;

import data.AppSettings;
import lang.LanguageManager;

/** The application: hands out the settings store and the backend client, and applies the saved language. */
public class App extends Application {
    public static App instance;
    /** Set before the app restarts itself (a language change, a restart from home). */
    public static boolean restartRequested;
    /** Set while the backend refuses the device; cleared after a successful registration. */
    public static boolean blocked;
    /** Set once the subscription screen saw the device active or in trial. */
    public static boolean isActivated;

    public app.settings.AppSettings api;
    private AppSettings store;

    public static App instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the stores are built, so code they run already sees App.instance.
        instance = this;
        store = new AppSettings(this);
        // The backend client wraps the same store, so both read one set of preferences.
        api = new app.settings.AppSettings(store);
        // Runs on every process start. With no saved "lang", English is used.
        LanguageManager.setLanguage(this, store.prefs.getString("lang", "en"));
        try {
            CastManager.castContext = new v2.b_2(CastContext.getSharedInstance(this));
        } catch (RuntimeException e) {
            // No Google Play services (as under Robolectric): no cast context, playback stays local.
        }
    }

    public AppSettings settings() {
        return store;
    }
}
