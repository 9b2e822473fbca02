/*
 * Downloads an update package over HTTP into a given file on a coroutine and shows progress on a
 * ProgressBar from the UI thread. The constructor captures the target file, the UpdateInfo whose
 * downloadUrl is fetched, the activity and the bar. g makes a fresh copy bound to a new
 * completion, and invoke runs j on that copy with Unit. j creates parent directories and executes
 * the request synchronously on the shared AppState.httpClient. It then streams the body into the
 * file, closing the file, the stream and the response in reverse order on both normal and error
 * paths.
 */
package app.ui;

import android.app.Activity;
import android.widget.ProgressBar;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class ApkDownloader extends T3.i_2 implements Function2 {
    public final File $file;
    public final UpdateInfo $u;
    public final Activity $activity;
    public final ProgressBar $progressBar;

    public ApkDownloader(File file, UpdateInfo updateInfo, Activity activity, ProgressBar progressBar, R3.d_2 completion) {
        super(completion);
        this.$file = file;
        this.$u = updateInfo;
        this.$activity = activity;
        this.$progressBar = progressBar;
    }

    @Override
    public final R3.d_2 g(R3.d_2 completion, Object obj) {
        return new ApkDownloader(this.$file, this.$u, this.$activity, this.$progressBar, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // invoke never runs j on this instance; it runs it on the copy returned by g, so each
        // invocation works on its own object.
        ApkDownloader task = (ApkDownloader) g((R3.d_2) obj2, scope);
        Unit unit = Unit.INSTANCE;
        task.j(unit);
        return unit;
    }

    @Override
    public final Object j(Object obj) {
        try {
            // Rethrows at once if the value passed in is a failure result, before any directory or
            // network work starts.
            ResultKt.throwOnFailure(obj);
            File file = this.$file;
            File parentFile = file.getParentFile();
            if (parentFile != null) {
                // The result of mkdirs is ignored; if the directory can't be made, opening the
                // FileOutputStream below fails instead.
                parentFile.mkdirs();
            }
            OkHttpClient client = AppState.httpClient;
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url(this.$u.downloadUrl);
            // execute() blocks the calling thread until the response headers arrive.
            Response response = client.newCall(requestBuilder.build()).execute();
            Activity activity = this.$activity;
            ProgressBar progressBar = this.$progressBar;
            try {
                // Any unsuccessful status aborts with the code in the message, e.g. "HTTP 404",
                // before the target file is opened, so nothing is written.
                if (!response.isSuccessful()) {
                    throw new IllegalStateException(("HTTP " + response.code()).toString());
                }
                ResponseBody body = response.body();
                if (body == null) {
                    throw new IllegalStateException("prazno");
                }
                // OkHttp reports -1 when no length is known; progress updates are then skipped,
                // but the copy still runs to the end.
                long contentLength = body.contentLength();
                InputStream inputStream = body.source().inputStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    try {
                        // Copies in 64 KiB chunks until read returns -1 at end of stream.
                        byte[] bArr = new byte[65536];
                        long total = 0;
                        while (true) {
                            int read = inputStream.read(bArr);
                            if (read < 0) {
                                break;
                            }
                            fileOutputStream.write(bArr, 0, read);
                            total += read;
                            if (contentLength > 0) {
                                // Percent of bytes so far. For example, 32768 of 131072 bytes
                                // gives 100*32768/131072 = 25. Multiplying before dividing in long
                                // arithmetic keeps the result from truncating to 0.
                                int i = (int) ((100 * total) / contentLength);
                                // Views may only be touched on the UI thread, so one Runnable is
                                // posted per chunk, each carrying that chunk's percentage.
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public final void run() {
                                        progressBar.setProgress(i);
                                    }
                                });
                            }
                        }
                    } catch (Throwable th) {
                        CloseableKt.closeFinally(fileOutputStream, th);
                        throw th;
                    }
                    // Normal exit: the file is closed first, then the input stream, then the
                    // response, the reverse of their opening order.
                    CloseableKt.closeFinally(fileOutputStream, null);
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(inputStream, th2);
                    throw th2;
                }
                CloseableKt.closeFinally(inputStream, null);
            } catch (Throwable th3) {
                CloseableKt.closeFinally(response, th3);
                throw th3;
            }
            CloseableKt.closeFinally(response, null);
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Checked exceptions such as IOException leave j unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
