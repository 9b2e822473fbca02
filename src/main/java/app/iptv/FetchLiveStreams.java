/*
 * Loads all live streams grouped by category id, and refreshes two summaries on the shared
 * XtreamClient. j reads the get_live_streams response from a file cache or the network, maps each
 * category id to its name from the given ChannelGroup list, and builds one stream per JSON entry
 * through buildStream. It then stores the 24 newest visible streams in api.categories and a
 * StreamCounts of total and recent streams in api.cache, and returns the grouped map. invoke runs
 * j on a fresh copy made by g.
 */
package app.iptv;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class FetchLiveStreams extends T3.i_2 implements Function2 {
    public final File file;
    public final List item;

    public final XtreamClient api;

    public FetchLiveStreams(File file, XtreamClient xtreamClient, List list, Continuation continuation) {
        super(continuation);
        this.file = file;
        this.api = xtreamClient;
        this.item = list;
    }

    @Override
    public final Continuation g(Continuation continuation, Object obj) {
        return new FetchLiveStreams(this.file, this.api, this.item, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FetchLiveStreams) g((Continuation) continuation, (CoroutineScope) scope)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        try {
        String str;
        ResultKt.throwOnFailure(obj);
        File cacheFile = this.file;
        // The cached response is reused while it is less than a day old
        if (!cacheFile.exists() || cacheFile.length() <= 2 || System.currentTimeMillis() - cacheFile.lastModified() >= 86400000) {
            // The cache is also refetched when it holds 2 bytes or fewer, so a cached empty array
            // "[]" is never reused.
            str = this.api.callApi("get_live_streams");
            File cacheFile2 = this.file;
            String str2 = StringsKt.trim(str).toString();
            // Only a body that starts with "[" after trimming is cached, so an error object or
            // page is used for this run but never stored.
            if (StringsKt.startsWith(str2, "[", false)) {
                // The body goes to a .tmp sibling first and is then renamed over the cache, so a
                // write that throws leaves the old cache file in place.
                File tmpFile = new File(cacheFile2.getPath() + ".tmp");
                FilesKt.writeText(tmpFile, str, Charsets.UTF_8);
                tmpFile.renameTo(cacheFile2);
            }
        } else {
            str = FilesKt.readText(cacheFile, Charsets.UTF_8);
        }
        Iterable categories = this.item;
        // The map is sized for the category count, or for 10 when the input isn't a Collection,
        // with a floor of 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(categories, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        // A repeated group id overwrites the earlier name.
        for (Object obj2 : categories) {
            linkedHashMap.put(((ChannelGroup) obj2).id, ((ChannelGroup) obj2).name);
        }
        JSONArray streamsArray = XtreamClient.parseArray(str);
        // Keys are category_id values in first-seen order; optString reads a missing category_id
        // as the empty string.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        for (int i = 0; i < streamsArray.length(); i++) {
            JSONObject obj3 = streamsArray.getJSONObject(i);
            String strOptString = obj3.optString("category_id");
            Object arrayList = linkedHashMap2.get(strOptString);
            if (arrayList == null) {
                arrayList = new ArrayList();
                linkedHashMap2.put(strOptString, arrayList);
            }
            XtreamClient api = this.api;
            ChannelType contentType = ChannelType.LIVE;
            Object obj4 = linkedHashMap.get(strOptString);
            // A stream whose category id has no listed group gets an empty group name instead of
            // null.
            if (obj4 == null) {
                obj4 = "";
            }
            ((List) arrayList).add(XtreamClient.buildStream(api, obj3, contentType, (String) obj4));
        }
        ArrayList allStreams = new ArrayList();
        Iterator it = linkedHashMap2.values().iterator();
        while (it.hasNext()) {
            CollectionsKt.addAll(allStreams, (Iterable) it.next());
        }
        ArrayList arrayList2 = new ArrayList();
        // Names starting with # are left out of both summaries but stay in the returned map.
        for (Object obj5 : allStreams) {
            if (!StringsKt.startsWith(((Channel) obj5).name, "#", false)) {
                arrayList2.add(obj5);
            }
        }
        // Sorted by added, newest first, then cut to 24; with fewer entries take keeps them all.
        this.api.categories = CollectionsKt.take(CollectionsKt.sortedWith(arrayList2, java.util.Comparator.comparingLong((Object c) -> ((Channel) c).added).reversed()), 24);
        // Streams added within the last 30 days
        long jCurrentTimeMillis = (System.currentTimeMillis() / ((long) 1000)) - 2592000;
        // added is compared in seconds, and 2,592,000 is 30 × 86,400. With now at 1,700,000,000 s
        // the cutoff is 1,697,408,000.
        XtreamClient xtreamClient = this.api;
        int size = arrayList2.size();
        boolean isEmpty = arrayList2.isEmpty();
        int recent = 0;
        if (!isEmpty) {
            Iterator it2 = arrayList2.iterator();
            int count = 0;
            while (it2.hasNext()) {
                if (((Channel) it2.next()).added >= jCurrentTimeMillis) {
                    count++;
                    // count becomes negative only after int overflow, which is turned into an
                    // ArithmeticException.
                    if (count < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
            recent = count;
        }
        // total counts only the streams whose names don't start with #.
        xtreamClient.cache = new StreamCounts(size, recent);
        return linkedHashMap2;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, checked IOExceptions included, even though j
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it, as the sibling loaders do.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
