/*
 * Loads the full programme guide for one stream as a coroutine body. It requests
 * get_simple_data_table with the stream id, turns each listing into an EpgItem and returns the
 * items sorted with ListComparator(8). Entries without numeric start and stop timestamps are
 * skipped, and a reply without epg_listings yields an empty list. create and invoke only rebuild
 * the loader with the same client and stream id and run it.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okio.ByteString;
import org.json.JSONArray;
import org.json.JSONObject;
import sorting.ListComparator;

public final class EpgListingsLoader extends SuspendBlock implements Function2 {
    public final String $streamId;
    public final XtreamClient this$0;

    public EpgListingsLoader(XtreamClient client, String streamId, Continuation completion) {
        super(completion);
        this.this$0 = client;
        this.$streamId = streamId;
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        // The passed value is ignored; only the captured client and stream id carry over.
        return new EpgListingsLoader(this.this$0, this.$streamId, completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        return ((EpgListingsLoader) create((Continuation) continuation, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        try {
            ResultKt.throwOnFailure($result);
            String streamId = this.$streamId;
            Pair[] params = {new Pair("stream_id", streamId)};
            // If the reply is not a JSON object, the constructor throws and the exception reaches
            // the caller unchanged through the catch below.
            JSONObject json = new JSONObject(this.this$0.callApi("get_simple_data_table", params));
            JSONArray listings = json.optJSONArray("epg_listings");
            if (listings == null) {
                return CollectionsKt.emptyList();
            }
            IntRange indices = RangesKt.until(0, listings.length());
            ArrayList listingObjs = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
            Iterator it = indices.iterator();
            while (it.hasNext()) {
                // getJSONObject throws if any element is not an object, so one malformed entry
                // fails the whole load instead of being skipped.
                listingObjs.add(listings.getJSONObject(((IntIterator) it).nextInt()));
            }
            ArrayList items = new ArrayList();
            for (JSONObject j : (ArrayList<JSONObject>) listingObjs) {
                Long start = StringsKt.toLongOrNull(j.optString("start_timestamp"));
                EpgItem item = null;
                // Both timestamps must parse as longs. An entry missing either one leaves item
                // null and is dropped below.
                if (start != null) {
                    long startSeconds = start;
                    Long stop = StringsKt.toLongOrNull(j.optString("stop_timestamp"));
                    if (stop != null) {
                        long stopSeconds = stop;
                        String title = j.optString("title");
                        long millisPerSecond = 1000;
                        // Timestamps arrive in seconds and are stored in milliseconds, so 1500
                        // becomes 1,500,000.
                        long startMillis = startSeconds * millisPerSecond;
                        long stopMillis = stopSeconds * millisPerSecond;
                        // The decoded title replaces the raw one when decoding succeeds.
                        ByteString decoded = ByteString.decodeBase64(title);
                        if (decoded != null) {
                            title = decoded.utf8();
                        }
                        // Trimming happens after decoding, so leading and trailing whitespace in
                        // the decoded text is removed as well.
                        String cleanTitle = StringsKt.trim((CharSequence) title).toString();
                        // Only the exact string "1" marks an archived programme. The raw start
                        // text is kept next to the millisecond values.
                        boolean hasArchive = Intrinsics.areEqual(j.optString("has_archive"), "1");
                        String startText = j.optString("start");
                        item = new EpgItem(startMillis, stopMillis, cleanTitle, hasArchive, startText);
                    }
                }
                if (item != null) {
                    items.add(item);
                }
            }
            // The items are returned in ListComparator(8) order, not in the order the server sent.
            return CollectionsKt.sortedWith(items, new ListComparator(8));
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
