/*
 * Lists every series in one category as a coroutine body. It calls get_series with the category
 * id, turns each array element into a StreamItem tagged with the category name, and returns the
 * items in server order without sorting or limiting. create and invoke rebuild the loader with the
 * same client and category and run it.
 */
package app.iptv;

import coroutines.SuspendBlock;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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

public final class SeriesByCategoryLoader extends SuspendBlock implements Function2 {
    public final ChannelGroup $category;
    public final XtreamClient this$0;

    public SeriesByCategoryLoader(XtreamClient client, ChannelGroup channelGroup, Continuation continuation) {
        super(continuation);
        this.this$0 = client;
        this.$category = channelGroup;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        return new SeriesByCategoryLoader(this.this$0, this.$category, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((SeriesByCategoryLoader) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            ChannelGroup category = this.$category;
            Pair[] params = {new Pair("category_id", category.id)};
            // toJsonArray converts the raw reply. The loop below reads each element with
            // getJSONObject, which throws on a non-object entry and aborts the whole list.
            JSONArray series = XtreamClient.toJsonArray(this.this$0.callApi("get_series", params));
            IntRange indices = RangesKt.until(0, series.length());
            ArrayList seriesObjs = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator indexIterator = indices.iterator();
            while (indexIterator.hasNext()) {
                seriesObjs.add(series.getJSONObject(((IntIterator) indexIterator).nextInt()));
            }
            // One StreamItem is produced per array element, so on success the result size equals
            // the array length.
            ArrayList result = new ArrayList(CollectionsKt.collectionSizeOrDefault(seriesObjs, 10));
            for (JSONObject j : (ArrayList<JSONObject>) seriesObjs) {
                // Only the name is trimmed. Cover, series_id and plot are passed on as sent, and
                // optString gives an empty string for a missing key.
                String name = StringsKt.trim((CharSequence) j.optString("name")).toString();
                String cover = j.optString("cover");
                // Series carry no channels at this stage, so each item gets an empty list.
                List emptyList = CollectionsKt.emptyList();
                String seriesId = j.optString("series_id");
                String plot = j.optString("plot");
                result.add(new StreamItem(name, cover, category.name, emptyList, seriesId, plot));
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
