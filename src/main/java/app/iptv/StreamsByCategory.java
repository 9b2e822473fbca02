/*
 * Loads the streams of one category from the server and turns each one into a Channel. j chooses
 * the API action from the content type and sends the category id with it. It then parses the reply
 * with XtreamClient.parseArray and maps every element through XtreamClient.buildStream. g rebuilds
 * the object for a new continuation, and invoke runs j on that copy.
 */
package app.iptv;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class StreamsByCategory extends T3.i_2 implements Function2 {
  public final ChannelType kind;
  public final XtreamClient client;
  public final ChannelGroup category;

  public StreamsByCategory(ChannelType contentType, XtreamClient xtreamClient, ChannelGroup channelGroup, Continuation continuation) {
    super(continuation);
    this.kind = contentType;
    this.client = xtreamClient;
    this.category = channelGroup;
  }

  @Override
  public final Continuation g(Continuation continuation, Object obj) {
    XtreamClient xtreamClient = this.client;
    return new StreamsByCategory(this.kind, xtreamClient, this.category, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object obj) {
    return ((StreamsByCategory) g((Continuation) obj, (CoroutineScope) coroutineScope)).j(Unit.INSTANCE);
  }

  @Override
  public final Object j(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      String string;
      ChannelType live = ChannelType.LIVE;
      ChannelType contentType = this.kind;
      // Only LIVE maps to get_live_streams. Every other ChannelType asks for get_vod_streams, and
      // buildStream then gives it movie-style URLs.
      if (contentType == live) {
        string = "get_live_streams";
      } else {
        string = "get_vod_streams";
      }
      ChannelGroup channelGroup = this.category;
      XtreamClient frontendClient = this.client;
      // A reply that is not a JSON array after trimming, such as an error object, becomes an empty
      // array, so the result is an empty list rather than an exception. Transport and status
      // errors from callApi still propagate.
      JSONArray parseArray = XtreamClient.parseArray(frontendClient.callApi(string, new kotlin.Pair("category_id", channelGroup.id)));
      IntRange range = RangesKt.until(0, parseArray.length());
      ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
      Iterator it = range.iterator();
      while (it.hasNext()) {
        // getJSONObject throws if an element is not an object, which aborts the whole load.
        arrayList2.add(parseArray.getJSONObject(((IntIterator) it).nextInt()));
      }
      ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
      for (Object obj2 : arrayList2) {
        Intrinsics.checkNotNull((JSONObject) obj2);
        // Each Channel gets the group's name, not its id, as its category. Output order follows
        // the server's array order.
        arrayList3.add(XtreamClient.buildStream(frontendClient, (JSONObject) obj2, contentType, channelGroup.name));
      }
      return arrayList3;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
