package core;

import com.quanerix.tv.App;

import data.AppSettings;

/** The backend the app talks to, as VersionCheckTask reads it: the store's server-URL setting. */
public final class ServerConfig {
    private static final ServerConfig INSTANCE = new ServerConfig();

    public static ServerConfig getInstance() {
        return INSTANCE;
    }

    /** The settings store, whose getServerUrl() is the current server. */
    public AppSettings current() {
        // Read from the app on every call, so this singleton holds no settings or Context itself.
        return App.instance().settings();
    }
}
