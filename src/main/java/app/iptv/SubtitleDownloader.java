/*
 * Downloads one subtitle file from the device backend into a given File. j builds a GET request
 * carrying the device's mac and key plus the file id and language, and runs it on the settings'
 * HTTP client. On success it streams the body into a sibling .tmp file, which is then renamed onto
 * the target. On a non-2xx reply it throws ApiException carrying the server's "error" text, or a
 * localized message with the status code. g copies the object for a new continuation and stores
 * its second argument in scope. invoke runs j and always returns Unit.
 */
package app.iptv;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

import app.settings.AppSettings;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class SubtitleDownloader extends T3.i_2 implements Function2 {
  public Object scope;
  public final File file;
  public final String lang;
  public final long fileId;
  public final AppSettings device;

  public SubtitleDownloader(AppSettings appSettings, long j, String str, File file, Continuation continuation) {
    super(continuation);
    this.device = appSettings;
    this.fileId = j;
    this.lang = str;
    this.file = file;
  }

  @Override
  public final Continuation g(Continuation continuation, Object obj) {
    long j = this.fileId;
    String str = this.lang;
    File file = this.file;
    SubtitleDownloader subtitleDownloader = new SubtitleDownloader(this.device, j, str, file, continuation);
    subtitleDownloader.scope = obj;
    return subtitleDownloader;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    SubtitleDownloader subtitleDownloader = (SubtitleDownloader) g((Continuation) obj2, (CoroutineScope) obj);
    Unit unit = Unit.INSTANCE;
    subtitleDownloader.j(unit);
    return unit;
  }

  @Override
  public final Object j(Object obj) {
    try {
      ResultKt.throwOnFailure(obj);
      CoroutineScope coroutineScope = (CoroutineScope) this.scope;
      // The numeric id becomes its decimal text; for example, 123 becomes "123".
      String str = this.fileId + "";
      AppSettings appSettings = this.device;
      String url = appSettings.getBaseUrl().concat("/api/device/subs/download");
      Intrinsics.checkNotNullParameter(url, "<this>");
      q4.m_2 parser = new q4.m_2();
      parser.d(null, url);
      q4.m_2 builder = parser.b().f();
      data.AppSettings appSettings2 = (data.AppSettings) appSettings.deviceSettings;
      builder.a("mac", appSettings2.getMac());
      builder.a("key", appSettings2.getKey());
      builder.a("file_id", str);
      builder.a("lang", this.lang);
      q4.n_2 requestUrl = builder.b();
      Map map = new LinkedHashMap();
      ArrayList list = new ArrayList(20);
      // The list is empty, so no headers are sent. Unlike XtreamClient.callApi, no User-Agent is
      // set here.
      Headers headers = Headers.of((String[]) list.toArray(new String[0]));
      Map tags;
      if (map.isEmpty()) {
        tags = MapsKt.emptyMap();
      } else {
        tags = Collections.unmodifiableMap(new LinkedHashMap(map));
        Intrinsics.checkNotNullExpressionValue(tags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
      }
      F2.c_2 request = new F2.c_2(requestUrl, "GET", headers, null, tags);
      // The response is closed on both the success and the failure path by the closeFinally calls
      // that follow.
      Response response = appSettings.httpClient.newCall(request.request).execute();
      File file = this.file;
      try {
        boolean ok = response.isSuccessful();
        ResponseBody body = response.body();
        if (!ok) {
          String str2 = "";
          Object error;
          try {
            String text = body != null ? body.string() : null;
            // Any problem reading or parsing the error body is captured as a failure instead of
            // escaping, so the fallback message is used. This includes an empty body, where new
            // JSONObject("") throws.
            error = new JSONObject(text == null ? "" : text).optString("error");
          } catch (Throwable th) {
            error = ResultKt.createFailure(th);
          }
          String message = (String) (!(error instanceof Result.Failure) ? error : null);
          if (message != null) {
            str2 = message;
          }
          // optString returns "" when the key is missing, so a missing "error" and an unreadable
          // body both arrive here. For example, a 503 reply with body "{}" produces the localized
          // message formatted with 503.
          if (str2.length() == 0) {
            str2 = app.i18n.LocalizedStrings.translateFormat("Gre\u0161ka servera (%s)", Integer.valueOf(response.code()));
          }
          throw new ApiException(str2);
        }
        // mkdirs creates any missing parent directories and does nothing if they already exist.
        File parentFile = file.getParentFile();
        if (parentFile != null) {
          parentFile.mkdirs();
        }
        // Written to a temporary file first and renamed once complete
        File file2 = new File(file.getPath() + ".tmp");
        Intrinsics.checkNotNull(body);
        InputStream inputStream = body.byteStream();
        try {
          FileOutputStream fileOutputStream = new FileOutputStream(file2);
          try {
            // Copies in 8192-byte chunks. The output stream is closed before the input stream, and
            // both are closed before the response.
            ByteStreamsKt.copyTo(inputStream, fileOutputStream, 8192);
          } catch (Throwable th) {
            CloseableKt.closeFinally(fileOutputStream, th);
            throw th;
          }
          CloseableKt.closeFinally(fileOutputStream, null);
        } catch (Throwable th) {
          CloseableKt.closeFinally(inputStream, th);
          throw th;
        }
        CloseableKt.closeFinally(inputStream, null);
        // The rename happens only after the copy has finished. A download that fails partway
        // leaves at most the .tmp file, never a partial file under the target name.
        file2.renameTo(file);
      } catch (Throwable th) {
        CloseableKt.closeFinally(response, th);
        throw th;
      }
      CloseableKt.closeFinally(response, null);
      return Unit.INSTANCE;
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
