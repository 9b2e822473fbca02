// Stand-in for com.google.android.gms.cast.framework.CastOptions (made-up name; its constructor and defaults are hidden, so a wrapper holding the options CastOptions.Builder makes).
package castconfig;

import java.util.List;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

import com.google.android.gms.cast.LaunchOptions;

public final class CastOptions {
    /** CastOptions' default media options (new CastMediaOptions.Builder().build()) */
    public static final CastMediaOptions DEFAULT_MEDIA_OPTIONS = new CastMediaOptions.Builder().build();
    /** later framework versions' default session-transfer config; this framework version has none */
    public static final Object DEFAULT_SESSION_CONFIG = null;
    /** later framework versions' default device config; this framework version has none */
    public static final Object DEFAULT_DEVICE_CONFIG = null;

    public final com.google.android.gms.cast.framework.CastOptions options;

    /** the hidden CastOptions constructor; the arguments this framework version knows go to CastOptions.Builder */
    public CastOptions(String receiverApplicationId, List supportedNamespaces, boolean stopReceiverApplicationWhenEndingSession,
            LaunchOptions launchOptions, boolean resumeSavedSession, CastMediaOptions castMediaOptions,
            boolean enableReconnectionService, double volumeDeltaBeforeIceCreamSandwich, boolean enableIpv6Support,
            boolean outputSwitcherEnabled, boolean remoteToLocalEnabled, List routeDiscoveryNamespaces,
            boolean sessionTransferEnabled, boolean suspendReceiverApplication, Object sessionConfig, Object deviceConfig) {
        // The arguments from enableIpv6Support on are never handed to the builder, so they have no
        // effect here, unlike the real constructor, which keeps them.
        this.options = new com.google.android.gms.cast.framework.CastOptions.Builder()
                .setReceiverApplicationId(receiverApplicationId)
                .setSupportedNamespaces(supportedNamespaces)
                .setStopReceiverApplicationWhenEndingSession(stopReceiverApplicationWhenEndingSession)
                .setLaunchOptions(launchOptions)
                .setResumeSavedSession(resumeSavedSession)
                .setCastMediaOptions(castMediaOptions)
                .setEnableReconnectionService(enableReconnectionService)
                .setVolumeDeltaBeforeIceCreamSandwich(volumeDeltaBeforeIceCreamSandwich)
                .build();
    }
}
