package com.quanerix.tv;

import java.io.File;

import app.iptv.Playlist;
import app.iptv.PlaylistLoaderKt;
import app.iptv.PlaylistRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Starts stubs/server/server.py once per test JVM on a free port, and stops it at exit. */
public final class StandInServer {
    private static String url;

    private StandInServer() {}

    /** The server's base URL, e.g. http://127.0.0.1:34567 */
    public static synchronized String url() {
        // The URL is cached, so the server starts only once per JVM. synchronized keeps two
        // callers from starting two processes.
        if (url != null) return url;
        try {
            // A temp file gives a unique path. Deleting it means its later existence signals that
            // the server has written the port.
            File portFile = File.createTempFile("standin", ".port");
            portFile.delete();
            // Port 0 makes the server choose a free port. Output is merged and discarded so a full
            // pipe cannot block the process.
            Process process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "0", "--port-file", portFile.getPath())
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            // Kills the server when the JVM exits.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
            // Waits at most 200 × 50 ms, 10 s. If the file never appears, the read below throws
            // and the error is wrapped.
            for (int i = 0; i < 200 && !portFile.exists(); i++) Thread.sleep(50);
            String port = new String(Files.readAllBytes(portFile.toPath()), StandardCharsets.UTF_8).trim();
            url = "http://127.0.0.1:" + port;
            return url;
        } catch (Exception e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    /** A playlist URL of the stand-in provider, Xtream (player_api.php) or M3U (get.php). */
    public static String playlistUrl(boolean xtream, String user, String password) {
        return url() + (xtream ? "/player_api.php?username=" + user + "&password=" + password
                : "/get.php?username=" + user + "&password=" + password + "&type=m3u_plus&output=ts");
    }

    /**
     * Loads the playlist at the URL as the app does (PlaylistLoader.loadPlaylist, which also makes
     * it the current one), pointing the app at the stand-in server first.
     */
    public static PlaylistRepository load(String playlistUrl) throws InterruptedException {
        App.instance.settings().setServerUrl(url());
        Playlist playlist = new Playlist("test", "Test", playlistUrl, "", false, true);
        // runBlocking returns Object, so the result is cast to the repository type the loader
        // produces.
        return (PlaylistRepository) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) ->
                PlaylistLoaderKt.loadPlaylist(playlist, App.instance.settings(), App.instance, true, (Continuation) cont));
    }
}
