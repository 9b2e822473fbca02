package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quanerix.tv.App;
import com.quanerix.tv.StandInServer;

import app.iptv.Channel;
import app.iptv.ChannelType;
import app.iptv.SubResult;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import lang.LanguageManager;

/** Subtitle search with the stream's hash, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest {

    @Before
    public void registerDevice() throws Exception {
        App.instance.settings().setServerUrl(StandInServer.url());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> App.instance.api.registerDevice("Test TV", cont));
    }

    @Test
    public void theHashIsComputedFromTwoRangesOfTheServedFile() throws Exception {
        String url = StandInServer.url() + "/movie/demo/demo/1001.mp4";
        byte[] file;
        try (InputStream in = new URL(url).openStream()) {
            file = in.readAllBytes();
        }
        long hash = file.length;
        ByteBuffer head = ByteBuffer.wrap(file, 0, 65536).order(ByteOrder.LITTLE_ENDIAN);
        ByteBuffer tail = ByteBuffer.wrap(file, file.length - 65536, 65536).order(ByteOrder.LITTLE_ENDIAN);
        while (head.remaining() >= 8) hash += head.getLong();
        while (tail.remaining() >= 8) hash += tail.getLong();
        assertEquals(String.format("%016x", hash), SearchRepositoryKt.computeOsHash(url));
        assertEquals(null, SearchRepositoryKt.computeOsHash(StandInServer.url() + "/movie/nobody/none/1.mp4"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theSearchListsTheResultsForTheMoviesTmdbIdInTheAppLanguages() throws Exception {
        LanguageManager.currentCode = "hr";
        Channel movie = new Channel("Fast Road", StandInServer.url() + "/movie/demo/demo/1001.mp4", "", "Action",
                ChannelType.MOVIE, "", "", "", "1001", 0, 0L, "5001", "", 0, 0);
        List<SubResult> results = (List<SubResult>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> SubtitleRepository.INSTANCE.fetchSubtitles(movie, cont));
        assertEquals(2, results.size());
        assertEquals(9001L, results.get(0).fileId);
        assertTrue(results.get(0).hashMatch);
        assertEquals("hr", results.get(1).lang);
    }
}
