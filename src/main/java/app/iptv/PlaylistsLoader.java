/*
 * Fetches the device's playlists from the backend and passes the JSON reply to
 * AppSettings.applyPlaylists. The request is a GET to the playlists endpoint, with the stored mac
 * and key as query parameters and no headers or tags. After the reply is applied, a server address
 * waiting in pendingServer is written to the settings and cleared.
 */
package app.iptv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.settings.AppSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.internal.Util;

public final class PlaylistsLoader extends coroutines.SuspendBlock implements Function2 {

    public final AppSettings appSettings;

    public PlaylistsLoader(AppSettings appSettings, Continuation continuation) {
        super(continuation);
        this.appSettings = appSettings;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new PlaylistsLoader(this.appSettings, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((PlaylistsLoader) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        AppSettings appSettings = this.appSettings;
        String endpoint = appSettings.apiUrl().concat("/api/device/playlists");
        Intrinsics.checkNotNullParameter(endpoint, "<this>");
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        // A null base means the endpoint must be an absolute URL; parse$okhttp throws
        // IllegalArgumentException for a malformed one.
        urlBuilder.parse$okhttp(null, endpoint);
        // Building and reopening gives a fresh builder that holds the parsed URL.
        // addQueryParameter percent-encodes each value it appends.
        HttpUrl.Builder queryBuilder = urlBuilder.build().newBuilder();
        data.AppSettings appSettings2 = (data.AppSettings) appSettings.settings;
        queryBuilder.addQueryParameter("mac", appSettings2.getMac());
        queryBuilder.addQueryParameter("key", appSettings2.getKey());
        HttpUrl url = queryBuilder.build();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        ArrayList arrayList = new ArrayList(20);
        Headers headers = Headers.of((String[]) arrayList.toArray(new String[0]));
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        // The header list and the tag map are both empty here, so the request has no headers and
        // takes the empty-map branch.
        Map tags = linkedHashMap.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
        Intrinsics.checkNotNullExpressionValue(tags, "{\n    Collections.unmodi…(LinkedHashMap(this))\n  }");
        appSettings.applyPlaylists(appSettings.fetchJson(new Request(url, "GET", headers, null, tags)));
        // This is read only after the reply has been applied. Clearing it makes the switch happen
        // once.
        String str = (String) appSettings.pendingServer;
        if (str != null) {
            appSettings2.setServerUrl(str);
            appSettings.pendingServer = null;
        }
        return Unit.INSTANCE;
    }
}
