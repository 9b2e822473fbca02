/*
 * Talks to a server's player_api.php endpoint with a host, username and password, and converts the
 * replies into app models. callApi is the request path: it sends the credentials and User-Agent,
 * and returns the body text or throws IOException on a non-2xx status. parseArray, loadCategories
 * and buildStream turn that text into ChannelGroup and Channel objects. buildStream also derives
 * playback URLs from the same credentials and streamExtension. categories and cache are volatile,
 * so a value written by one thread is seen by the others.
 */
package app.iptv;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;
import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class XtreamClient {
  public final String host;
  public final String username;
  public final String password;
  public final String userAgent;
  public final OkHttpClient httpClient;
  public volatile List categories;
  public volatile StreamCounts cache;
  public AccountInfo account;
  /**
   * Used only for live URLs in buildStream and starts as "ts". VOD URLs use each item's own
   * container_extension.
   */
  public String streamExtension;

  public XtreamClient(String str, String str2, String str3, String str4) {
    Intrinsics.checkNotNullParameter(str, "host");
    this.host = str;
    this.username = str2;
    this.password = str3;
    this.userAgent = str4;
    // Each instance has its own client: up to 15 seconds to connect, 60 seconds per read, and
    // redirects followed.
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    TimeUnit timeUnit = TimeUnit.SECONDS;
    builder.connectTimeout(15L, timeUnit);
    builder.readTimeout(60L, timeUnit);
    builder.followRedirects(true);
    this.httpClient = builder.build();
    this.categories = EmptyList.INSTANCE;
    this.streamExtension = "ts";
  }

  /**
   * Any failure from callApi, network or HTTP status alike, is treated as "[]", so this returns an
   * empty list instead of throwing. A malformed array or a non-object element still throws.
   */
  public static final ArrayList loadCategories(XtreamClient xtreamClient, String str) {
    try {
      Object result;
      try {
        result = xtreamClient.callApi(str);
      } catch (Throwable th) {
        result = ResultKt.createFailure(th);
      }
      if (result instanceof Result.Failure) {
        result = "[]";
      }
      JSONArray parseArray = XtreamClient.parseArray((String) result);
      IntRange range = RangesKt.until(0, parseArray.length());
      ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
      Iterator it = range.iterator();
      while (it.hasNext()) {
        arrayList.add(parseArray.getJSONObject(((IntIterator) it).nextInt()));
      }
      ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
      for (Object obj : arrayList) {
        JSONObject jSONObject = (JSONObject) obj;
        String optString = jSONObject.optString("category_name");
        Intrinsics.checkNotNullExpressionValue(optString, "optString(...)");
        // Each group gets the trimmed name, the category_id text as its id, an empty channel list
        // and false. A missing key gives "", which is optString's default.
        String name = StringsKt.trim(optString).toString();
        EmptyList emptyList = EmptyList.INSTANCE;
        String id = jSONObject.optString("category_id");
        Intrinsics.checkNotNullExpressionValue(id, "optString(...)");
        arrayList2.add(new ChannelGroup(name, emptyList, id, false));
      }
      return arrayList2;
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  public static final Channel buildStream(XtreamClient xtreamClient, JSONObject jSONObject, ChannelType contentType, String str) {
    xtreamClient.getClass();
    String optString = jSONObject.optString("stream_id");
    ChannelType live = ChannelType.LIVE;
    String str2 = xtreamClient.host;
    String str3 = xtreamClient.username;
    String str4 = xtreamClient.password;
    if (contentType == live) {
      str2 = str2 + "/live/" + str3 + "/" + str4 + "/" + optString + "." + xtreamClient.streamExtension;
    } else {
      // Non-live items use their own container extension, falling back to mp4 when that field is
      // empty or missing.
      String optString2 = jSONObject.optString("container_extension");
      if (optString2.length() == 0) {
        optString2 = "mp4";
      }
      str2 = str2 + "/movie/" + str3 + "/" + str4 + "/" + optString + "." + optString2;
    }
    String str5 = str2;
    // The archive length is 0 unless tv_archive is exactly "1". When it is "1" but the duration is
    // not an integer, 1 is used.
    boolean isArchive = Intrinsics.areEqual(jSONObject.optString("tv_archive"), "1");
    int i = 0;
    if (isArchive) {
      String optString3 = jSONObject.optString("tv_archive_duration");
      Intrinsics.checkNotNullExpressionValue(optString3, "optString(...)");
      Integer archiveDuration = StringsKt.toIntOrNull(optString3);
      if (archiveDuration != null) {
        i = archiveDuration.intValue();
      } else {
        i = 1;
      }
    }
    int i2 = i;
    String optString4 = jSONObject.optString("name");
    Intrinsics.checkNotNullExpressionValue(optString4, "optString(...)");
    String name = StringsKt.trim(optString4).toString();
    String optString5 = jSONObject.optString("stream_icon");
    Intrinsics.checkNotNullExpressionValue(optString5, "optString(...)");
    String optString6 = jSONObject.optString("epg_channel_id");
    Intrinsics.checkNotNullExpressionValue(optString6, "optString(...)");
    Intrinsics.checkNotNull(optString);
    String optString7 = jSONObject.optString("added");
    Intrinsics.checkNotNullExpressionValue(optString7, "optString(...)");
    // A missing or non-numeric "added" value becomes 0.
    Long added = StringsKt.toLongOrNull(optString7);
    long j;
    if (added != null) {
      j = added.longValue();
    } else {
      j = 0L;
    }
    String optString8 = jSONObject.optString("tmdb");
    if (optString8.length() == 0) {
      optString8 = jSONObject.optString("tmdb_id");
    }
    Intrinsics.checkNotNull(optString8);
    // Only an all-digit id is kept
    int i3 = 0;
    while (true) {
      int length = optString8.length();
      if (i3 >= length) {
        break;
      }
      if (!Character.isDigit(optString8.charAt(i3))) {
        optString8 = null;
        break;
      }
      i3++;
    }
    // An empty id passes through the loop unchanged. An id like "12a" is nulled at the "a" and
    // then becomes "", so the result is either all digits or empty.
    if (optString8 == null) {
      optString8 = "";
    }
    return new Channel(name, str5, optString5, str, contentType, optString6, null, null, optString, i2, j, optString8, null, 0, 0, 28864);
  }

  public static JSONArray parseArray(String str) throws JSONException {
    String trimmed = StringsKt.trim(str).toString();
    // Any text that does not start with "[" after trimming, such as an error object or an empty
    // reply, yields an empty array. Text that starts with "[" but is malformed still throws
    // JSONException.
    return StringsKt.startsWith(trimmed, "[", false) ? new JSONArray(trimmed) : new JSONArray();
  }

  /** The loaders' name for {@link #parseArray}. */
  public static JSONArray toJsonArray(String str) throws JSONException {
    return parseArray(str);
  }

  public final String callApi(String str, kotlin.Pair... extras) throws IOException {
    String str2 = this.host + "/player_api.php";
    Intrinsics.checkNotNullParameter(str2, "<this>");
    q4.n_2 url = null;
    // If building the base URL throws IllegalArgumentException, url stays null and the
    // checkNotNull below throws instead.
    try {
      q4.m_2 parser = new q4.m_2();
      parser.d(null, str2);
      url = parser.b();
    } catch (IllegalArgumentException unused) {
    }
    Intrinsics.checkNotNull(url);
    q4.m_2 builder = url.f();
    builder.a("username", this.username);
    builder.a("password", this.password);
    // username and password are always passed first, then action only when it is non-null, then
    // each extra pair in the order given, with both parts cast to String.
    if (str != null) {
      builder.a("action", str);
    }
    for (kotlin.Pair extra : extras) {
      builder.a((String) extra.getFirst(), (String) extra.getSecond());
    }
    Map map = new LinkedHashMap();
    Headers.Builder headersBuilder = new Headers.Builder();
    q4.n_2 requestUrl = builder.b();
    headersBuilder.set("User-Agent", this.userAgent);
    Headers headers = headersBuilder.build();
    Map tags;
    if (map.isEmpty()) {
      tags = MapsKt.emptyMap();
    } else {
      tags = Collections.unmodifiableMap(new LinkedHashMap(map));
      Intrinsics.checkNotNullExpressionValue(tags, "{\n    Collections.unmodi\u2026(LinkedHashMap(this))\n  }");
    }
    F2.c_2 request = new F2.c_2(requestUrl, "GET", headers, null, tags);
    Response response = this.httpClient.newCall(request.request).execute();
    String text;
    try {
      // A non-2xx status becomes an IOException whose message is the localized text formatted with
      // the code. A 2xx reply with no body returns "".
      if (!response.isSuccessful()) {
        String message = app.i18n.LocalizedStrings.translateFormat("Server je vratio gre\u0161ku %s", Integer.valueOf(response.code()));
        throw new IOException(message);
      }
      ResponseBody body = response.body();
      if (body != null) {
        text = body.string();
      } else {
        text = null;
      }
    } catch (Throwable th) {
      CloseableKt.closeFinally(response, th);
      throw th;
    }
    String result = text == null ? "" : text;
    CloseableKt.closeFinally(response, null);
    return result;
  }

  /**
   * Runs AccountLoginChecker on the IO dispatcher. If withContext suspends, the
   * COROUTINE_SUSPENDED marker is passed up so the caller suspends too. Otherwise the work has
   * finished, its result is discarded and Unit is returned.
   */
  public final Object prefetch(LoadContinuation continuation) {
    AccountLoginChecker accountDetails = new AccountLoginChecker(this, null);
    Object result = BuildersKt.withContext(Dispatchers.getIO(), accountDetails, continuation);
    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    }
    return Unit.INSTANCE;
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
