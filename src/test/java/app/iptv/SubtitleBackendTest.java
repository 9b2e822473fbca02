package app.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quanerix.tv.App;
import com.quanerix.tv.StandInServer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/** Subtitle search and download through the backend, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SubtitleBackendTest {
    private app.settings.AppSettings api;

    @Before
    public void registerDevice() throws Exception {
        api = App.instance.api;
        App.instance.settings().setServerUrl(StandInServer.url());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> api.registerDevice("Test TV", cont));
    }

    @Test
    public void searchReturnsTheMatchingSubtitles() {
        HashMap<String, String> params = new HashMap<>();
        params.put("languages", "hr,en");
        params.put("moviehash", "");
        params.put("type", "movie");
        params.put("tmdb_id", "5001");
        List<SubResult> results = SubtitleLoader.search(api, params);
        assertEquals(2, results.size());
        assertEquals(9001L, results.get(0).fileId);
        assertEquals("hr", results.get(1).lang);
        assertTrue(results.get(1).machine);
    }

    @Test
    public void downloadWritesTheFileAndARefusalRaisesTheBackendsError() throws Exception {
        File dst = new File(App.instance.getCacheDir(), "subs/9001.srt");
        SubtitleDownloadKt.downloadSubtitle(api, 9001L, "en", dst);
        assertTrue(new String(Files.readAllBytes(dst.toPath()), StandardCharsets.UTF_8).contains("Start your engines."));
        ApiException refused = assertThrows(ApiException.class,
                () -> SubtitleDownloadKt.downloadSubtitle(api, 9004L, "en", new File(App.instance.getCacheDir(), "subs/9004.srt")));
        assertEquals("Ovaj prevod više nije dostupan.", refused.getMessage());
    }
}
