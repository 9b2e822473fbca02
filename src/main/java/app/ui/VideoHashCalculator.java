/*
 * Computes a 64-bit hash of a remote video without downloading the whole file. It adds the total
 * size to the first and last 64 KiB, which are read with HTTP Range requests. fetchRange makes one
 * request with the given user agent and returns the body with the total length from Content-Range,
 * or null unless the server answers 206. j runs the two fetches in order, because the tail offset
 * depends on the size learned from the first one, and returns a 16-digit hex string or null.
 */
package app.ui;

import com.quanerix.tv.App;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;
import kotlin.Pair;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Calculates an OpenSubtitles movie hash from remote video byte ranges.
 */
public final class VideoHashCalculator extends T3.i_2 implements Z3.p_2 {
    /**
     * Set by g; j reads it back as a CoroutineScope.
     */
    public Object scope;
    public final String url;

    public VideoHashCalculator(String url, R3.d_2 continuation) {
        super(continuation);
        this.url = url;
    }

    /**
     * Fetches an HTTP byte range and returns bytes plus total content length.
     */
    public static Pair fetchRange(String url,
            String userAgent, String range) throws IOException {
        // Uses the shared client in SubtitleRepository.httpClient instead of building one per
        // request.
        OkHttpClient client = SubtitleRepository.httpClient.getValue();
        Request.Builder request = new Request.Builder();
        request.url(url);
        request.header("User-Agent", userAgent);
        // Range ends are inclusive, so "0-65535" asks for exactly 65536 bytes.
        request.header("Range", "bytes=" + range);
        Response response = client.newCall(request.build()).execute();
        Pair result = null;
        try {
            // Only 206 Partial Content is accepted. A 200 would carry the whole file, and without
            // a Content-Range header the total size is unknown.
            if (response.code() == 206) {
                String contentRange = response.header("Content-Range");
                if (contentRange != null) {
                    // Takes the text after the slash as the total, e.g. "bytes 0-65535/1048576"
                    // gives 1048576. A "*" or any other non-number gives null.
                    Long totalLength = StringsKt.toLongOrNull(StringsKt.substringAfter(contentRange, '/', contentRange));
                    if (totalLength != null) {
                        ResponseBody body = response.body();
                        if (body != null) {
                            byte[] bytes = body.bytes();
                            result = new Pair(bytes, totalLength);
                        }
                    }
                }
            }
        } catch (Throwable th) {
            // The response is closed with the failure attached and the exception is rethrown, so
            // the connection is released on any error.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(response, th);
            }
        }
        // The normal path also closes the response, including when the result is null.
        CloseableKt.closeFinally(response, null);
        return result;
    }

    @Override
    public final R3.d_2 g(R3.d_2 continuation, Object value) {
        // Each g call makes a new instance, so separate runs never share their scope.
        VideoHashCalculator videoHashCalculator = new VideoHashCalculator(url, continuation);
        videoHashCalculator.scope = value;
        return videoHashCalculator;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        // Builds a fresh instance bound to the given continuation and runs j on it with Unit.
        return ((VideoHashCalculator) g((R3.d_2) obj2, coroutineScope)).j(Unit.INSTANCE);
    }

    @Override
    public final Object j(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String streamUrl = url;
        try {
            String userAgent = App.instance.settings().userAgent();
            // An empty configured user agent falls back to a fixed string.
            if (userAgent.length() == 0) {
                userAgent = "VLC/3.0.20 LibVLC/3.0.20";
            }
            Pair first = fetchRange(streamUrl, userAgent, "0-65535");
            if (first == null) {
                return null;
            }
            byte[] firstBytes = (byte[]) first.getFirst();
            long totalSize = ((Number) first.getSecond()).longValue();
            // Files under 128 KiB are rejected so the head and tail windows never overlap. A short
            // first read means the server sent less than was asked for.
            if (totalSize < 131072 || firstBytes.length < 65536) {
                return null;
            }
            // For example, a totalSize of 1000000 gives the tail range 934464-999999, the final
            // 65536 bytes.
            long tailStart = totalSize - 65536;
            Pair last = fetchRange(streamUrl, userAgent, tailStart + "-" + (totalSize - 1));
            if (last == null) {
                return null;
            }
            byte[] lastBytes = (byte[]) last.getFirst();
            if (lastBytes.length < 65536) {
                return null;
            }
            // The sum starts at the file size and adds every 8-byte little-endian word of both
            // windows, 8192 words per window. Long overflow wraps, and the wrapped value is the
            // result.
            long hash = totalSize;
            // Wrapping exactly 65536 bytes ignores any extra bytes the server sent.
            ByteBuffer buffer = ByteBuffer.wrap(firstBytes, 0, 65536).order(ByteOrder.LITTLE_ENDIAN);
            while (buffer.remaining() >= 8) {
                hash += buffer.getLong();
            }
            buffer = ByteBuffer.wrap(lastBytes, 0, 65536)
                    .order(ByteOrder.LITTLE_ENDIAN);
            while (buffer.remaining() >= 8) {
                hash += buffer.getLong();
            }
            // %016x prints the long as unsigned hex padded to 16 digits, so a negative sum still
            // gives 16 digits; for example, -1 becomes ffffffffffffffff.
            return String.format("%016x", Arrays.copyOf(new Object[]{Long.valueOf(hash)}, 1));
        } catch (Throwable th) {
            Object failure = ResultKt.createFailure(th);
            // createFailure always returns a Result.Failure, so any exception, including a network
            // error, ends as null.
            return !(failure instanceof kotlin.Result.Failure) ? failure : null;
        }
    }
}
