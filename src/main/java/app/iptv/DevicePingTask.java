/*
 * Sends one device heartbeat to the backend. It puts the stored mac and key, the app version, the
 * active playlist name, the playing channel if any and the local playlists into one JSON object,
 * then POSTs it to the ping endpoint. Nothing is sent while the stored key is empty. It runs
 * either as a coroutine body through invoke or synchronously through run, and in both cases the
 * reply is ignored and errors propagate.
 */
package app.iptv;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.settings.AppSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class DevicePingTask extends coroutines.SuspendBlock implements Function2 {

    public final AppSettings appSettings;

    public final String playlist;

    public final Channel playing;
    public final ArrayList localPlaylists;

    public DevicePingTask(AppSettings appSettings, String str, Channel channel, ArrayList arrayList, Continuation continuation) {
        super(continuation);
        this.appSettings = appSettings;
        this.playlist = str;
        this.playing = channel;
        this.localPlaylists = arrayList;
    }

    /** ChannelSync's form, blocking: DevicePingTask(api, playlistName, channel, localPlaylists).run(). */
    public DevicePingTask(AppSettings appSettings, String str, Channel channel, ArrayList arrayList) { this(appSettings, str, channel, arrayList, null); }
    /**
     * Passing Unit makes throwOnFailure a no-op, so the body runs straight through on the caller's
     * thread and blocks until the HTTP call returns.
     */
    public final void run() { invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        // Copies all four inputs into a new instance bound to the given continuation; invoke runs
        // that copy, not this instance.
        return new DevicePingTask(this.appSettings, this.playlist, this.playing, this.localPlaylists, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((DevicePingTask) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    // Reports the device, the current playback and the local playlists to the backend.
    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            AppSettings appSettings = this.appSettings;
            data.AppSettings settings = (data.AppSettings) appSettings.settings;
            int length = settings.getKey().length();
            Unit unit = Unit.INSTANCE;
            if (length == 0) {
                return unit;
            }
            JSONObject jSONObject = new JSONObject().put("mac", settings.getMac()).put("key", settings.getKey()).put("version", "1.20.0")
                    .put("playlist", this.playlist);
            Channel channel = this.playing;
            // A null channel leaves the "playing" key out entirely instead of sending null.
            if (channel != null) {
                jSONObject.put("playing",
                        new JSONObject().put("title", channel.name).put("group", channel.group).put("type", channel.type.name()).put("logo", channel.logo));
            }
            JSONArray jSONArray = new JSONArray();
            // Elements must be Playlist instances, or the cast in the loop throws
            // ClassCastException. An empty list still sends "local": [].
            for (Playlist source : (ArrayList<Playlist>) this.localPlaylists) {
                jSONArray.put(new JSONObject().put("name", source.name).put("url", source.url));
            }
            jSONObject.put("local", jSONArray);
            Request.Builder builder = new Request.Builder();
            builder.url(appSettings.apiUrl().concat("/api/device/ping"));
            String str = jSONObject.toString();
            Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
            builder.method("POST", RequestBody.create(str, (MediaType) appSettings.mediaType));
            // The parsed reply is discarded, so only a thrown failure reaches the caller.
            appSettings.fetchJson(builder.build());
            return unit;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The unchecked cast to the type parameter lets a checked exception escape without being
     * declared. The return type exists only so callers can write throw sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
