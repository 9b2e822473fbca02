/*
 * Counts the entries in a player_api.php list, and how many of them are recent, without loading
 * the whole body into memory. j builds the URL from api.host with username, password and the given
 * action as query parameters. It sends a GET on a copy of api.httpClient that has a 120 s read
 * timeout and api.userAgent, then streams the JSON with JsonReader. Each object in the top-level
 * array adds to the total, and also to the recent count when its field named key holds a timestamp
 * from the last 30 days. The response is closed on every path.
 */
package app.iptv;

import android.util.JsonReader;
import android.util.JsonToken;

import app.i18n.LocalizedStrings;

import java.io.IOException;
import java.io.Reader;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class FetchRecentCounts extends T3.i_2 implements Function2 {
    public final String key;
    public final String action;

    public Object scope;

    public final XtreamClient api;

    public FetchRecentCounts(XtreamClient xtreamClient, String str, String str2, Continuation continuation) {
        super(continuation);
        this.api = xtreamClient;
        this.action = str;
        this.key = str2;
    }

    @Override
    public final Continuation g(Continuation continuation, Object obj) {
        FetchRecentCounts fetchRecentCounts = new FetchRecentCounts(this.api, this.action, this.key, continuation);
        fetchRecentCounts.scope = obj;
        return fetchRecentCounts;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchRecentCounts) g((Continuation) continuation, (CoroutineScope) scope)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        Object parsed;
        StreamCounts streamCounts;
        ResultKt.throwOnFailure(obj);
        String str = this.api.host + "/player_api.php";
        Intrinsics.checkNotNullParameter(str, "<this>");
        q4.n_2 httpUrl = null;
        try {
            q4.m_2 urlBuilder = new q4.m_2();
            // If d throws IllegalArgumentException for a malformed host, httpUrl stays null and
            // the checkNotNull below throws instead.
            urlBuilder.d(null, str);
            httpUrl = urlBuilder.b();
        } catch (IllegalArgumentException unused) {
        }
        Intrinsics.checkNotNull(httpUrl);
        q4.m_2 mergeWith = httpUrl.f();
        mergeWith.a("username", this.api.username);
        mergeWith.a("password", this.api.password);
        mergeWith.a("action", this.action);
        q4.n_2 requestUrl = mergeWith.b();
        OkHttpClient baseClient = this.api.httpClient;
        // getClass() throws NullPointerException here if httpClient is null.
        baseClient.getClass();
        // newBuilder shares the base client's pool and settings; only this copy gets the 120 s
        // read timeout.
        OkHttpClient.Builder cb = baseClient.newBuilder();
        cb.readTimeout(120L, TimeUnit.SECONDS);
        OkHttpClient clientNoLogging = cb.build();
        String userAgent = this.api.userAgent;
        Map linkedHashMap = new LinkedHashMap();
        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.set("User-Agent", userAgent);
        Headers headers = headersBuilder.build();
        Map mapUnmodifiableMap = linkedHashMap.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
        Intrinsics.checkNotNullExpressionValue(mapUnmodifiableMap, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
        F2.c_2 request = new F2.c_2(requestUrl, "GET", headers, null, mapUnmodifiableMap);
        Response response;
        try {
            // The call executes synchronously on the calling thread; any failure is rethrown
            // unchanged.
            response = clientNoLogging.newCall(request.request).execute();
        } catch (Throwable th) {
            throw rethrow(th);
        }
        try {
            if (!response.isSuccessful()) {
                // A status outside 200–299 becomes an IOException whose translated message
                // includes the code, for example 404.
                throw new IOException(LocalizedStrings.translateFormat("Server je vratio gre\u0161ku %s", Integer.valueOf(response.code())));
            }
            String str2 = this.key;
            ResponseBody body = response.body();
            Intrinsics.checkNotNull(body);
            Reader bodyReader = body.charStream();
            JsonReader jsonReader = new JsonReader(bodyReader);
            // A body that isn't a top-level array, such as an error object, yields (0, 0) without
            // further reading.
            if (jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                streamCounts = new StreamCounts(0, 0);
            } else {
                // Entries whose timestamp falls within the last 30 days
                long jCurrentTimeMillis = (System.currentTimeMillis() / 1000) - 2592000;
                jsonReader.beginArray();
                int i = 0;
                int i2 = 0;
                while (jsonReader.hasNext()) {
                    // Array elements that aren't objects are skipped and not counted in the total.
                    if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                        jsonReader.skipValue();
                    } else {
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            // Every other field, and a null value under key, is skipped. An object
                            // without the key still counts toward the total but never as recent.
                            if (!Intrinsics.areEqual(jsonReader.nextName(), str2) || jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.skipValue();
                            } else {
                                try {
                                    String strNextString = jsonReader.nextString();
                                    Intrinsics.checkNotNullExpressionValue(strNextString, "nextString(...)");
                                    // toLongOrNull gives null for non-numeric text, and a thrown
                                    // error becomes a Failure. Both are read below as timestamp 0.
                                    parsed = StringsKt.toLongOrNull(strNextString);
                                } catch (Throwable th) {
                                    parsed = ResultKt.createFailure(th);
                                }
                                Long l = (Long) (parsed instanceof kotlin.Result.Failure ? null : parsed);
                                // With now at 1,700,000,000 s the cutoff is 1,697,408,000, so
                                // "1699000000" counts as recent while "abc" or "0" does not.
                                if ((l != null ? l.longValue() : 0L) >= jCurrentTimeMillis) {
                                    i2++;
                                }
                            }
                        }
                        jsonReader.endObject();
                        // i counts objects and i2 counts recent ones. A key field repeated within
                        // one object can add to i2 more than once.
                        i++;
                    }
                }
                streamCounts = new StreamCounts(i, i2);
            }
        } catch (Throwable th) {
            // closeFinally closes the response, keeping any close error as suppressed, before the
            // original failure is rethrown.
            CloseableKt.closeFinally(response, th);
            throw rethrow(th);
        }
        CloseableKt.closeFinally(response, null);
        return streamCounts;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** The form LoadStreamCounts calls: counts at once, on the calling thread. */
    public FetchRecentCounts(XtreamClient xtreamClient, String str, String str2) {
        this(xtreamClient, str, str2, null);
    }

    public final StreamCounts invoke() {
        // j never suspends, so its result is the StreamCounts itself.
        return (StreamCounts) j(Unit.INSTANCE);
    }
}
