/*
 * Loads a source through AppSettings.load while keeping the device on a working server. Before
 * loading, it may move the device from a mirror back to the default server if the default answers.
 * If the load fails with an IOException, it asks each discovery URL for a server_url, adds the
 * default server, switches to the first reachable candidate other than the failing server, and
 * loads again. Afterwards, a server left in pendingServer is applied with one more load. The
 * settings' server URL is the shared state these steps read and write.
 */
package app.iptv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

import app.settings.AppSettings;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ServerResolver extends coroutines.SuspendBlock implements Function2 {

    public final AppSettings appSettings;

    public Object scope;
    public final String source;

    public ServerResolver(AppSettings appSettings, String str, Continuation continuation) {
        super(continuation);
        this.appSettings = appSettings;
        this.source = str;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        ServerResolver serverResolver = new ServerResolver(this.appSettings, this.source, continuation);
        serverResolver.scope = obj;
        return serverResolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((ServerResolver) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object objK;
            Object obj2;
            CoroutineScope coroutineScope = (CoroutineScope) this.scope;
            String str = this.source;
            ResultKt.throwOnFailure(obj);
            AppSettings appSettings = this.appSettings;
            data.AppSettings settings = (data.AppSettings) appSettings.settings;
            // Both addresses go through normalizeUrl, so they are compared in the same form as the
            // mirror entries below.
            String strC0 = AppSettings.normalizeUrl(settings.getServerUrl());
            String defaultServer = AppSettings.normalizeUrl("https://main-server.example");
            // Go back to the default server when a mirror is in use and the default one answers again
            if (!Intrinsics.areEqual(strC0, defaultServer) && StringsKt.startsWith(defaultServer, "http", false)) {
                // The mirror literal is split on commas, spaces and newlines, each entry is
                // normalized, and only entries starting with "http" are kept. The current server
                // must be one of these for the switch back to happen.
                Iterable mirrors = StringsKt.split("https://mirror-server.example/web-php", new char[]{',', ' ', '\n'}, false, 0);
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(mirrors, 10));
                Iterator it = mirrors.iterator();
                while (it.hasNext()) {
                    arrayList.add(AppSettings.normalizeUrl((String) it.next()));
                }
                ArrayList arrayList2 = new ArrayList();
                for (Object obj3 : arrayList) {
                    Object obj4 = obj3;
                    if (StringsKt.startsWith((String) obj4, "http", false)) {
                        arrayList2.add(obj3);
                    }
                }
                // isReachable is probed only when the current server is a listed mirror, so a
                // device on any other server is not moved here.
                if (arrayList2.contains(strC0) && appSettings.isReachable(defaultServer)) {
                    settings.setServerUrl(defaultServer);
                }
            }
            try {
                AppSettings.load(appSettings, str);
            } catch (ApiException e3) {
                throw e3;
            } catch (IOException e5) {
                // The current server failed: ask the discovery URLs for another one and take the first reachable
                String strC02 = AppSettings.normalizeUrl(settings.getServerUrl());
                ArrayList arrayList3 = new ArrayList();
                Iterable discoveryUrls = StringsKt.split("", new char[]{',', ' ', '\n'}, false, 0);
                ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault(discoveryUrls, 10));
                Iterator it2 = discoveryUrls.iterator();
                while (it2.hasNext()) {
                    arrayList4.add(StringsKt.trim((String) it2.next()).toString());
                }
                ArrayList arrayList5 = new ArrayList();
                for (Object obj5 : arrayList4) {
                    Object obj6 = obj5;
                    if (StringsKt.startsWith((String) obj6, "http", false)) {
                        arrayList5.add(obj5);
                    }
                }
                for (String str2 : (ArrayList<String>) arrayList5) {
                    try {
                        OkHttpClient client = (OkHttpClient) appSettings.client;
                        Request.Builder builder = new Request.Builder();
                        builder.url(str2);
                        Response response = client.newCall(builder.build()).execute();
                        try {
                            if (response.isSuccessful()) {
                                ResponseBody responseBody = response.body();
                                // A missing body becomes "", which new JSONObject rejects with an
                                // exception, so that URL gives no candidate.
                                String str3 = responseBody != null ? responseBody.string() : null;
                                if (str3 == null) {
                                    str3 = "";
                                }
                                // optString returns "" when server_url is absent, and the http
                                // prefix check then drops it.
                                String serverUrl = new JSONObject(str3).optString("server_url");
                                obj2 = serverUrl;
                                Intrinsics.checkNotNull(obj2);
                                if (!StringsKt.startsWith(serverUrl, "http", false)) {
                                    obj2 = null;
                                }
                            } else {
                                obj2 = null;
                            }
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(response, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(response, null);
                    } catch (Throwable th) {
                        obj2 = ResultKt.createFailure(th);
                    }
                    if (obj2 instanceof Result.Failure) {
                        obj2 = null;
                    }
                    String str4 = (String) obj2;
                    if (str4 != null) {
                        arrayList3.add(AppSettings.normalizeUrl(str4));
                    }
                }
                // The default server is added last. Unless a discovery URL already returned it, it
                // is tried only after every discovered server.
                arrayList3.add(AppSettings.normalizeUrl("https://main-server.example"));
                // toMutableSet drops duplicates and keeps first-insertion order. For example,
                // candidates [B, D, B, D] become [B, D]; if B equals the failing server it is
                // skipped, and D is taken once isReachable(D) is true.
                Iterator it3 = CollectionsKt.toList(CollectionsKt.toMutableSet(arrayList3)).iterator();
                while (true) {
                    if (!it3.hasNext()) {
                        objK = null;
                        break;
                    }
                    objK = it3.next();
                    String str6 = (String) objK;
                    if (!Intrinsics.areEqual(str6, strC02)) {
                        if (appSettings.isReachable(str6)) {
                            break;
                        }
                    }
                }
                String found = (String) objK;
                // If no alternative is reachable, the original IOException propagates rather than
                // a new error.
                if (found == null) {
                    throw e5;
                }
                settings.setServerUrl(found);
                // This second load has no surrounding handler, so a second failure reaches the
                // caller.
                AppSettings.load(appSettings, str);
            }
            // Checked after loading, so a server placed in pendingServer is switched to, cleared
            // and loaded once more. A failure of that extra load is captured and not rethrown.
            String str7 = (String) appSettings.pendingServer;
            if (str7 != null) {
                settings.setServerUrl(str7);
                appSettings.pendingServer = null;
                try {
                    AppSettings.load(appSettings, str);
                } catch (Throwable th2) {
                    ResultKt.createFailure(th2);
                }
            }
            return Unit.INSTANCE;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
