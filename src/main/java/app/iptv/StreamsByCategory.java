package app.iptv;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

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
      w2.e.L(obj);
      String string;
      ChannelType live = ChannelType.LIVE;
      ChannelType contentType = this.kind;
      if (contentType == live) {
        string = "get_live_streams";
      } else {
        string = "get_vod_streams";
      }
      ChannelGroup channelGroup = this.category;
      XtreamClient frontendClient = this.client;
      JSONArray parseArray = XtreamClient.parseArray(frontendClient.callApi(string, new kotlin.Pair("category_id", channelGroup.id)));
      e4.a_2 range = M2.d_2.L(0, parseArray.length());
      ArrayList arrayList2 = new ArrayList(P3.j_2.W(range));
      Iterator it = range.iterator();
      while (((e4.b_2) it).o) {
        arrayList2.add(parseArray.getJSONObject(((e4.b_2) it).a()));
      }
      ArrayList arrayList3 = new ArrayList(P3.j_2.W(arrayList2));
      for (Object obj2 : arrayList2) {
        Intrinsics.checkNotNull((JSONObject) obj2);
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
