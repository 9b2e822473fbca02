/*
 * Process-wide static state, plus a shared HTTP client, for downloading playlist files.
 * downloadPlaylist cleans the URL with normalizeUrl and fetches it through codecs. It streams the
 * body into a .tmp sibling of dest and renames that file onto dest only when the copy finished and
 * is not empty. The static initializer builds codecs with a 15 s connect timeout, a 60 s read
 * timeout, redirects followed and HttpFallbackInterceptor added. It also creates the lazy
 * memoryCache and an IO-dispatcher scope for background work.
 */
package app.iptv;

import app.i18n.LocalizedStrings;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class PlaylistDownloader {
    public static final HashSet allowed = new HashSet();

    public static Channel status;
    public static Function0 listener;

    public static int counter;
    public static Playlist account;

    public static final CoroutineScope backgroundScope;
    /**
     * Starts as the shared empty list until another list is assigned.
     */
    public static List playlist = EmptyList.INSTANCE;

    public static final Lazy<android.os.Handler> memoryCache;

    public static PlaylistRepository settings;
    public static final OkHttpClient codecs;

    public static void downloadPlaylist(String url, File dest, String ua) throws IOException {
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(normalizeUrl(url));
        // An empty user agent falls back to the built-in VLC string.
        if (ua.length() == 0) {
            ua = "VLC/3.0.20 LibVLC/3.0.20";
        }
        requestBuilder.header("User-Agent", ua);
        Response response = codecs.newCall(requestBuilder.build()).execute();
        try {
            if (!response.isSuccessful()) {
                throw new IOException(LocalizedStrings.translateFormat("Server liste je vratio gre\u0161ku %s", response.code()));
            }
            ResponseBody body = response.body();
            // contentLength is -1 when the size is unknown, so such a body passes the size check
            // below.
            long contentLength = body != null ? body.contentLength() : -1L;
            // Very large lists are rejected instead of being loaded as M3U
            if (contentLength > 120000000L) {
                // The size in the message uses integer division by 1,000,000, so 150,500,000 bytes
                // reports 150.
                throw new IOException(LocalizedStrings.translateFormat("Lista je prevelika (%s MB) za u\u010ditavanje kao M3U. Dodajte je kao Xtream (host, korisnik, lozinka).", contentLength / 1000000));
            }
            // Writing to dest.tmp means dest is replaced only after a complete, non-empty copy.
            File file = new File(dest.getPath() + ".tmp");
            // The null check runs after the size check, so a missing body throws here.
            Intrinsics.checkNotNull(body);
            InputStream stream = body.source().inputStream();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                try {
                    // The nested handlers close the file, then the stream, then the response, and
                    // rethrow the first failure.
                    ByteStreamsKt.copyTo(stream, fileOutputStream, 8192);
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileOutputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(fileOutputStream, null);
            } catch (Throwable th) {
                CloseableKt.closeFinally(stream, th);
                throw th;
            }
            CloseableKt.closeFinally(stream, null);
            // An empty download is rejected before the rename, so dest keeps its previous
            // contents.
            if (file.length() == 0) {
                throw new IOException(LocalizedStrings.translate("Lista je prazna"));
            }
            file.renameTo(dest);
        } catch (Throwable th) {
            CloseableKt.closeFinally(response, th);
            throw th;
        }
        CloseableKt.closeFinally(response, null);
    }

    /**
     * Trims the URL, turns HTML-escaped "&amp;" back into "&" and encodes spaces as %20, in that
     * order.
     */
    public static String normalizeUrl(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        // For example, " a?x=1&amp;y=b c " becomes "a?x=1&y=b%20c".
        return StringsKt.replace(StringsKt.replace(StringsKt.trim(url).toString(), "&amp;", "&", false), " ", "%20", false);
    }

    static {
        // memoryCache is created from L1.e(1) only on first access.
        L1.e lazyInitializer = new L1.e(1);
        memoryCache = LazyKt.lazy((Function0) lazyInitializer);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(15L, unit);
        clientBuilder.readTimeout(60L, unit);
        clientBuilder.followRedirects(true);
        clientBuilder.addInterceptor(HttpFallbackInterceptor.instance);
        codecs = clientBuilder.build();
        // SupervisorJob keeps one failed child from cancelling the others in backgroundScope, and
        // the IO dispatcher keeps blocking calls off the main thread.
        backgroundScope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
    }
}
