/*
 * Loads a short programme guide for one stream as a coroutine body. It calls get_short_epg with
 * the stream id and limit, converts the listings into EpgItems, and returns only those that have
 * not yet ended. Unlike EpgListingsLoader, it sets no archive flag or start text and does not
 * sort, so the server's order is kept. create and invoke rebuild the loader with the same client,
 * stream id and limit and run it.
 */
package app.iptv;

import coroutines.SuspendBlock;
import java.util.ArrayList;
import java.util.Iterator;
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
import okio.ByteString;
import org.json.JSONArray;
import org.json.JSONObject;

public final class ShortEpgLoader extends SuspendBlock implements Function2 {
    public final int $limit;
    public final String $streamId;
    public final XtreamClient this$0;

    public ShortEpgLoader(XtreamClient client, String streamId, int i, Continuation continuation) {
        super(continuation);
        this.this$0 = client;
        this.$streamId = streamId;
        this.$limit = i;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        ShortEpgLoader loader = new ShortEpgLoader(this.this$0, this.$streamId, this.$limit, completion);
        return loader;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((ShortEpgLoader) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            // The limit is sent as text, so 4 becomes "4", and the server decides how many
            // listings come back.
            Pair[] params = {new Pair("stream_id", this.$streamId), new Pair("limit", String.valueOf(this.$limit))};
            JSONObject json = new JSONObject(this.this$0.callApi("get_short_epg", params));
            JSONArray listings = json.optJSONArray("epg_listings");
            if (listings == null) {
                return CollectionsKt.emptyList();
            }
            // The clock is read once, so every listing is compared against the same instant.
            long now = System.currentTimeMillis();
            IntRange indices = RangesKt.until(0, listings.length());
            ArrayList listingObjs = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                // getJSONObject throws on a non-object element, which aborts the whole load.
                listingObjs.add(listings.getJSONObject(((IntIterator) it).nextInt()));
            }
            ArrayList items = new ArrayList();
            for (JSONObject j : (ArrayList<JSONObject>) listingObjs) {
                Long start = StringsKt.toLongOrNull(j.optString("start_timestamp"));
                EpgItem item = null;
                // Listings without parseable start and stop timestamps leave item null and are
                // skipped.
                if (start != null) {
                    long startSeconds = start;
                    Long stop = StringsKt.toLongOrNull(j.optString("stop_timestamp"));
                    if (stop != null) {
                        long stopSeconds = stop;
                        String title = j.optString("title");
                        // The decoded title replaces the raw one when decoding succeeds.
                        ByteString decoded = ByteString.decodeBase64(title);
                        if (decoded != null) {
                            title = decoded.utf8();
                        }
                        long millisPerSecond = 1000;
                        long startMillis = startSeconds * millisPerSecond;
                        // Seconds become milliseconds, the unit now is measured in, so 1500
                        // becomes 1,500,000.
                        long stopMillis = stopSeconds * millisPerSecond;
                        String cleanTitle = StringsKt.trim((CharSequence) title).toString();
                        // Here the archive flag is always false and the start text is empty.
                        item = new EpgItem(startMillis, stopMillis, cleanTitle, false, "");
                    }
                }
                if (item != null) {
                    items.add(item);
                }
            }
            ArrayList upcoming = new ArrayList();
            for (Object element : items) {
                // A listing is kept only if it ends strictly after now. One ending exactly now is
                // dropped, while one that has not yet started stays.
                if (((EpgItem) element).end > now) {
                    upcoming.add(element);
                }
            }
            return upcoming;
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
