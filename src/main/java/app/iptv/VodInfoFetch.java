/*
 * Fetches details for one video item by calling get_vod_info with its id, and returns the "info"
 * object from the reply. g and invoke make a copy bound to the continuation and run j on it.
 */
package app.iptv;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class VodInfoFetch extends T3.i_2 implements Function2 {
  public final XtreamClient client;
  public final String vodId;

  public VodInfoFetch(XtreamClient xtreamClient, String str, Continuation continuation) {
    super(continuation);
    this.client = xtreamClient;
    this.vodId = str;
  }

  @Override
  public final Continuation g(Continuation continuation, Object obj) {
    XtreamClient xtreamClient = this.client;
    return new VodInfoFetch(xtreamClient, this.vodId, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object obj) {
    return ((VodInfoFetch) g((Continuation) obj, (CoroutineScope) coroutineScope)).j(Unit.INSTANCE);
  }

  @Override
  public final Object j(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      // The whole reply must parse as a JSON object, or new JSONObject throws. If the nested
      // "info" is missing or is not an object, an empty JSONObject is returned instead of null.
      JSONObject info = new JSONObject(this.client.callApi("get_vod_info", new kotlin.Pair("vod_id", this.vodId))).optJSONObject("info");
      if (info == null) {
        info = new JSONObject();
      }
      return info;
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
