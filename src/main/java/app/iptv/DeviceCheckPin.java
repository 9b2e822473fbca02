/*
 * Asks the backend whether a PIN is valid for a device and answers true or false. The work is in
 * j: it reads mac and key from the device settings, posts them with the device id and PIN as JSON,
 * and reports only whether the HTTP status was 2xx. g builds a fresh copy bound to a new
 * continuation, and the two-argument invoke runs j on that copy rather than on this instance.
 */
package app.iptv;

import org.json.JSONObject;

import app.settings.AppSettings;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class DeviceCheckPin extends T3.i_2 implements Function2 {
  public final AppSettings device;
  public final String deviceId;
  public final String pin;

  public DeviceCheckPin(AppSettings appSettings, String str, String str2, Continuation continuation) {
    super(continuation);
    this.device = appSettings;
    this.deviceId = str;
    this.pin = str2;
  }

  /** VerifyPinAndOpen's form, blocking: true when the backend accepts the PIN (any 2xx). */
  public DeviceCheckPin(AppSettings appSettings, String str, String str2) { this(appSettings, str, str2, null); }
  public final boolean invoke() { return (Boolean) j(Unit.INSTANCE); }

  @Override
  public final Continuation g(Continuation continuation, Object obj) {
    AppSettings appSettings = this.device;
    return new DeviceCheckPin(appSettings, this.deviceId, this.pin, continuation);
  }

  @Override
  public final Object invoke(Object coroutineScope, Object obj) {
    return ((DeviceCheckPin) g((Continuation) obj, (CoroutineScope) coroutineScope)).j(Unit.INSTANCE);
  }

  @Override
  public final Object j(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      AppSettings accountsApi = this.device;
      data.AppSettings deviceSettings = (data.AppSettings) accountsApi.deviceSettings;
      // The request body holds four keys: mac, key, id and pin. The response body is never read,
      // so only the status code decides the result.
      JSONObject put = new JSONObject().put("mac", deviceSettings.getMac()).put("key", deviceSettings.getKey()).put("id", this.deviceId).put("pin", this.pin);
      Request.Builder requestBuilder = new Request.Builder();
      requestBuilder.url(accountsApi.getBaseUrl().concat("/api/device/check-pin"));
      String jSONObject = put.toString();
      Intrinsics.checkNotNullExpressionValue(jSONObject, "toString(...)");
      requestBuilder.method("POST", RequestBody.create(jSONObject, accountsApi.jsonMediaType));
      // A network failure does not become false. It leaves j through sneakyThrow, so callers must
      // handle an exception as well as a false result.
      Response response = accountsApi.httpClient.newCall(requestBuilder.build()).execute();
      boolean e;
      try {
        e = response.isSuccessful();
      } catch (Throwable th) {
        CloseableKt.closeFinally(response, th);
        throw th;
      }
      // The response is closed on both the normal and the throwing path before the boolean is
      // returned.
      CloseableKt.closeFinally(response, null);
      return Boolean.valueOf(e);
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
