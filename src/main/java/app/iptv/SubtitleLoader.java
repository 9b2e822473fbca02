/*
 * Searches the backend for subtitles and returns the matches as SubResult objects. The GET request
 * carries the stored mac and key plus each caller-supplied filter. Each element of the reply's
 * "results" array is converted in turn, keeping the array's order. search runs the body
 * synchronously on the caller's thread, while invoke runs a fresh copy and, unlike the other
 * loaders here, returns its list. Any failure, including a malformed result element, propagates
 * through sneakyThrow.
 */
package app.iptv;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import app.settings.AppSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.internal.Util;

public final class SubtitleLoader extends coroutines.SuspendBlock implements Function2 {

    public final AppSettings appSettings;

    public final HashMap params;

    public SubtitleLoader(AppSettings appSettings, HashMap hashMap, Continuation continuation) {
        super(continuation);
        this.appSettings = appSettings;
        this.params = hashMap;
    }

    /** SearchRepository's form (blocking; it runs it on the IO dispatcher). */
    public static java.util.List<SubResult> search(AppSettings api, HashMap<String, String> params) { return (java.util.List<SubResult>) new SubtitleLoader(api, params, null).invokeSuspend(Unit.INSTANCE); }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        return new SubtitleLoader(this.appSettings, this.params, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Returns the body's result, a List of SubResult, rather than Unit.
        return ((SubtitleLoader) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            AppSettings appSettings = this.appSettings;
            String endpoint = appSettings.apiUrl().concat("/api/device/subs");
            Intrinsics.checkNotNullParameter(endpoint, "<this>");
            HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
            urlBuilder.parse$okhttp(null, endpoint);
            HttpUrl.Builder queryBuilder = urlBuilder.build().newBuilder();
            data.AppSettings appSettings2 = (data.AppSettings) appSettings.settings;
            queryBuilder.addQueryParameter("mac", appSettings2.getMac());
            queryBuilder.addQueryParameter("key", appSettings2.getKey());
            HashMap map = this.params;
            // Only non-empty filter values are sent as query parameters
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                String str = (String) entry.getKey();
                String str2 = (String) entry.getValue();
                // Values must be non-null Strings, because length() is called on each. HashMap
                // gives no fixed order, so parameter order can vary between calls. For example,
                // {a=x, b=""} adds only a=x.
                if (str2.length() > 0) {
                    queryBuilder.addQueryParameter(str, str2);
                }
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap();
            ArrayList arrayList = new ArrayList(20);
            HttpUrl url = queryBuilder.build();
            Headers headers = Headers.of((String[]) arrayList.toArray(new String[0]));
            byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
            Map tags = linkedHashMap.isEmpty() ? MapsKt.emptyMap() : Collections.unmodifiableMap(new LinkedHashMap(linkedHashMap));
            Intrinsics.checkNotNullExpressionValue(tags, "{\n    Collections.unmodi…(LinkedHashMap(this))\n  }");
            // optJSONArray returns null when results is missing or is not an array; that case
            // yields an empty list instead of an error.
            JSONArray results = appSettings.fetchJson(new Request(url, "GET", headers, null, tags)).optJSONArray("results");
            if (results == null) {
                return EmptyList.INSTANCE;
            }
            // Iterates indices 0 until length, so an empty array gives an empty list.
            // getJSONObject throws if an element is not an object.
            IntRange indices = RangesKt.until(0, results.length());
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                arrayList2.add(results.getJSONObject(((IntProgressionIterator) it).nextInt()));
            }
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                JSONObject jSONObject = (JSONObject) it2.next();
                // file_id is required, since getLong throws if it is absent or not numeric. lang
                // and name default to "", downloads to 0 and the three flags to false.
                long fileId = jSONObject.getLong("file_id");
                String lang = jSONObject.optString("lang");
                Intrinsics.checkNotNullExpressionValue(lang, "optString(...)");
                String name = jSONObject.optString("name");
                Intrinsics.checkNotNullExpressionValue(name, "optString(...)");
                arrayList3.add(new SubResult(fileId, lang, name, jSONObject.optInt("downloads"), jSONObject.optBoolean("hash_match"), jSONObject.optBoolean("machine"), jSONObject.optBoolean("hi")));
            }
            // The output order matches the array order in the reply.
            return arrayList3;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Lets checked exceptions leave invokeSuspend undeclared. It never returns; the
     * RuntimeException type only allows the throw sneakyThrow(th) form.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
