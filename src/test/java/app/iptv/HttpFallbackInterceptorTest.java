/*
 * Tests HttpFallbackInterceptor through real OkHttp calls. The first sends an https request to the
 * plain-http server at StandInServer.url() and expects the answer to come from the http URL, with
 * the host added to the static fallbackHosts set. The second runs a TLS server with an untrusted
 * certificate and expects the handshake failure to reach the caller after one connection. Because
 * the set is shared static state, the second test empties it first.
 */
package app.iptv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.quanerix.tv.StandInServer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

/** A host that speaks no TLS is retried over http, and remembered; one whose certificate fails is not. */
@RunWith(RobolectricTestRunner.class)
public class HttpFallbackInterceptorTest {
    @Test
    public void httpsFallsBackToHttp() throws Exception {
        // a client as PlaylistDownloader and the update check build theirs
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(HttpFallbackInterceptor.instance).build();
        String https = StandInServer.url().replace("http://", "https://") + "/download/version.json";
        try (Response response = client.newCall(new Request.Builder().url(https).build()).execute()) {
            // The response's request is the one finally sent, so its http scheme shows the
            // interceptor rewrote the URL.
            assertEquals("http", response.request().url().scheme());
            assertEquals("1.21.0", new JSONObject(response.body().string()).getString("versionName"));
        }
        assertTrue(((Set<?>) HttpFallbackInterceptor.fallbackHosts).contains("127.0.0.1"));
    }

    @Test
    public void aCertificateThatFailsIsNotRetriedOverHttp() throws Exception {
        HttpFallbackInterceptor.fallbackHosts = java.util.Collections.emptySet();
        HeldCertificate untrusted = new HeldCertificate.Builder().addSubjectAlternativeName("127.0.0.1").build();
        ServerSocket server = new HandshakeCertificates.Builder().heldCertificate(untrusted).build().sslContext()
                .getServerSocketFactory().createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        AtomicInteger connections = new AtomicInteger();
        Thread tls = new Thread(() -> {
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    connections.incrementAndGet();
                    ((SSLSocket) socket).startHandshake();
                } catch (IOException ignored) {
                }
            }
        });
        tls.start();
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(HttpFallbackInterceptor.instance).build();
        try {
            client.newCall(new Request.Builder().url("https://127.0.0.1:" + server.getLocalPort() + "/get.php").build()).execute();
            fail("an untrusted certificate was accepted");
        } catch (SSLHandshakeException expected) {
        } finally {
            server.close();
        }
        // Exactly one accepted connection shows no second attempt was made; an http retry to the
        // same port would have connected again.
        assertEquals(1, connections.get());
    }
}
