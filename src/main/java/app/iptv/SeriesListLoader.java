/*
 * Picks one series category and returns up to $count of its series as StreamItems, as a coroutine
 * body. The chosen category is the first whose name matches a new-release pattern, or else the
 * first in the list. The series from get_series are sorted with ListComparator(10) before the
 * limit is applied. An empty category list returns an empty list without any API call, and create
 * and invoke rebuild the loader with the same arguments and run it.
 */
package app.iptv;

import coroutines.SuspendBlock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONArray;
import org.json.JSONObject;
import sorting.ListComparator;

public final class SeriesListLoader extends SuspendBlock implements Function2 {
    public final List $seriesGroups;
    /**
     * This is the maximum number of series returned. Kotlin's take throws for a negative value and
     * returns nothing for 0.
     */
    public final int $count;
    public final XtreamClient this$0;

    public SeriesListLoader(List list, XtreamClient client, int i, Continuation continuation) {
        super(continuation);
        this.$seriesGroups = list;
        this.this$0 = client;
        this.$count = i;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SeriesListLoader(this.$seriesGroups, this.this$0, this.$count, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((SeriesListLoader) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            List groups = this.$seriesGroups;
            ChannelGroup group;
            Iterator it = groups.iterator();
            // Prefer a group whose name marks new releases.
            while (true) {
                if (it.hasNext()) {
                    ChannelGroup next = (ChannelGroup) it.next();
                    // Flag 66 combines CASE_INSENSITIVE and UNICODE_CASE. find matches anywhere in
                    // the name, so "Newest" or "NOVO 2" qualify. The pattern is compiled again for
                    // each group.
                    Pattern pattern = Pattern.compile("(latest|new rel|novo|nove|new)", 66);
                    String name = next.name;
                    if (pattern.matcher(name).find()) {
                        group = next;
                        break;
                    }
                } else {
                    group = null;
                    break;
                }
            }
            // The same empty list is returned when there are no groups and is reused as each
            // series' channel list.
            List emptyList = CollectionsKt.emptyList();
            // Without a match the first group is used, so only an empty list leaves group null.
            group = group != null ? group : (ChannelGroup) CollectionsKt.firstOrNull(groups);
            if (group == null) {
                return emptyList;
            }
            Pair[] params = {new Pair("category_id", group.id)};
            JSONArray series = XtreamClient.toJsonArray(this.this$0.callApi("get_series", params));
            IntRange indices = RangesKt.until(0, series.length());
            ArrayList seriesObjs = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator indexIterator = indices.iterator();
            while (indexIterator.hasNext()) {
                seriesObjs.add(series.getJSONObject(((IntIterator) indexIterator).nextInt()));
            }
            // Sorting runs on the raw JSON objects before take, so the limit keeps the first
            // $count in ListComparator(10) order.
            List sorted = CollectionsKt.sortedWith(seriesObjs, new ListComparator(10));
            Iterable limited = CollectionsKt.take(sorted, this.$count);
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(limited, 10));
            for (JSONObject j : (Iterable<JSONObject>) limited) {
                String name = StringsKt.trim((CharSequence) j.optString("name")).toString();
                String cover = j.optString("cover");
                String seriesId = j.optString("series_id");
                String plot = j.optString("plot");
                // Every item is tagged with the chosen group's name.
                result.add(new StreamItem(name, cover, group.name, emptyList, seriesId, plot));
            }
            return result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
