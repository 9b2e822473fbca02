/*
 * Picks one movie category and returns up to $count of its streams, each built by
 * XtreamClient.buildStream, as a coroutine body. The chosen category is the first whose name
 * matches a new-release pattern, or else the first in the list. The get_vod_streams reply is
 * sorted with ListComparator(9) before the limit is applied. An empty category list returns an
 * empty list with no API call, and create and invoke rebuild the loader with the same arguments
 * and run it.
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
import kotlinx.coroutines.CoroutineScope;
import org.json.JSONArray;
import org.json.JSONObject;
import sorting.ListComparator;

public final class VodStreamsLoader extends SuspendBlock implements Function2 {
    public final List $vodGroups;
    public final int $count;
    public final XtreamClient this$0;

    public VodStreamsLoader(List list, XtreamClient client, int i, Continuation continuation) {
        super(continuation);
        this.$vodGroups = list;
        this.this$0 = client;
        this.$count = i;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new VodStreamsLoader(this.$vodGroups, this.this$0, this.$count, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((VodStreamsLoader) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            List groups = this.$vodGroups;
            ChannelGroup group;
            Iterator it = groups.iterator();
            // Prefer a group whose name marks new releases.
            while (true) {
                if (it.hasNext()) {
                    ChannelGroup next = (ChannelGroup) it.next();
                    // The alternatives are those of SeriesListLoader in another order. With find
                    // and flag 66 (CASE_INSENSITIVE | UNICODE_CASE), the order does not change
                    // which group matches.
                    Pattern pattern = Pattern.compile("(new rel|latest|novo|nove|new)", 66);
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
            // Without a match the first group is used, and an empty list leaves group null.
            group = group != null ? group : (ChannelGroup) CollectionsKt.firstOrNull(groups);
            if (group == null) {
                return CollectionsKt.emptyList();
            }
            Pair[] params = {new Pair("category_id", group.id)};
            XtreamClient client = this.this$0;
            JSONArray streams = XtreamClient.toJsonArray(client.callApi("get_vod_streams", params));
            IntRange indices = RangesKt.until(0, streams.length());
            ArrayList streamObjs = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator indexIterator = indices.iterator();
            while (indexIterator.hasNext()) {
                // getJSONObject throws on any non-object element and aborts the load.
                streamObjs.add(streams.getJSONObject(((IntIterator) indexIterator).nextInt()));
            }
            List sorted = CollectionsKt.sortedWith(streamObjs, new ListComparator(9));
            // take keeps the first $count sorted streams; a negative count makes it throw.
            Iterable limited = CollectionsKt.take(sorted, this.$count);
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(limited, 10));
            for (JSONObject j : (Iterable<JSONObject>) limited) {
                // Each stream is built as a MOVIE and tagged with the chosen group's name.
                result.add(XtreamClient.buildStream(client, j, ChannelType.MOVIE, group.name));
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
