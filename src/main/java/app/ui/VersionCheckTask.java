/*
 * Fetches the server's version.json on a coroutine and turns it into an UpdateInfo. It returns
 * null when the server URL isn't HTTP-based or the response is unsuccessful. The base URL comes
 * from the current ServerConfig entry with trailing slashes removed, and each request carries a
 * timestamp parameter. invoke builds a fresh task and runs j directly. The response is closed on
 * both normal and error paths.
 */
package app.ui;

import com.quanerix.tv.App;

import core.ServerConfig;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import org.json.JSONObject;

public final class VersionCheckTask extends T3.i_2 implements Function2 {
    public VersionCheckTask(R3.d_2 completion) {
        super(completion);
    }

    @Override
    public final R3.d_2 g(R3.d_2 completion, Object obj) {
        return new VersionCheckTask(completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        R3.d_2 completion = (R3.d_2) obj2;
        return new VersionCheckTask(completion).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            App app = App.instance;
            // trimEnd removes every trailing slash, so a URL ending in "//" loses both and the
            // paths below join with exactly one slash.
            String baseUrl = StringsKt.trimEnd(ServerConfig.getInstance().current().getServerUrl(), '/');
            // The prefix check is case-sensitive and also accepts https; anything else returns
            // null without making a request.
            if (!StringsKt.startsWith(baseUrl, "http", false)) {
                return null;
            }
            Request.Builder requestBuilder = new Request.Builder();
            // The current time in milliseconds as t gives each request a distinct URL, so a cached
            // copy isn't reused.
            requestBuilder.url(baseUrl + "/download/version.json?t=" + System.currentTimeMillis());
            Request request = requestBuilder.build();
            Response response = AppState.httpClient.newCall(request).execute();
            UpdateInfo updateInfo;
            try {
                if (!response.isSuccessful()) {
                    updateInfo = null;
                } else {
                    ResponseBody body = response.body();
                    // A missing body becomes "", which makes the JSONObject constructor throw out
                    // of j.
                    String json = body != null ? body.string() : null;
                    if (json == null) {
                        json = "";
                    }
                    JSONObject jSONObject = new JSONObject(json);
                    // Missing fields fall back to defaults: apk to a fixed file name, versionCode
                    // to 0, and versionName and notes to "".
                    String optString = jSONObject.optString("apk", "quanerix.apk");
                    int optInt = jSONObject.optInt("versionCode");
                    String optString2 = jSONObject.optString("versionName");
                    Intrinsics.checkNotNullExpressionValue(optString2, "optString(...)");
                    Intrinsics.checkNotNull(optString);
                    // A relative apk name is resolved under /download/ on the base URL, e.g.
                    // "app.apk" becomes base + "/download/app.apk"; values starting with http are
                    // used as they are.
                    if (!StringsKt.startsWith(optString, "http", false)) {
                        optString = baseUrl + "/download/" + optString;
                    }
                    Intrinsics.checkNotNull(optString);
                    String optString3 = jSONObject.optString("notes");
                    Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
                    // Argument order: versionCode, versionName, full download URL, notes.
                    updateInfo = new UpdateInfo(optInt, optString2, optString, optString3);
                }
            } catch (Throwable th) {
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            CloseableKt.closeFinally(response, null);
            return updateInfo;
        } catch (Throwable thrown) {
            // Network and parsing exceptions leave j unchanged, including checked ones such as
            // IOException.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked, erased cast throws the original throwable itself; the return type exists
        // only for the throw at the call site.
        throw (T) thrown;
    }
}
