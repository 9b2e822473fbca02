package app.iptv;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// If an https request fails with an SSLException, it is retried once over http,
// unless the server's certificate or host name failed verification. When that
// retry works the host is remembered, and later requests to it go straight to http.
public final class HttpFallbackInterceptor implements Interceptor {
  public static final HttpFallbackInterceptor instance = new HttpFallbackInterceptor();
  /**
   * On each addition the set is replaced by a new one instead of being changed in place, so
   * readers of this volatile field never see it mid-update. Hosts are only ever added, never
   * removed.
   */
  public static volatile Object fallbackHosts = EmptySet.INSTANCE;

  @Override
  public final Response intercept(Interceptor.Chain chain) {
    try {
      Request request = chain.request();
      // Plain http requests pass through untouched.
      if (!request.url().isHttps()) {
        return chain.proceed(request);
      }
      Set set = (Set) fallbackHosts;
      if (set.contains(request.url().host())) {
        Request.Builder builder = request.newBuilder();
        HttpUrl.Builder url = request.url().newBuilder();
        url.scheme("http");
        builder.url(url.build());
        return chain.proceed(builder.build());
      }
      try {
        return chain.proceed(request);
      } catch (SSLException e) {
        // Certificate and host-name verification failures are rethrown as they are, with no http
        // retry.
        if (e instanceof SSLPeerUnverifiedException || e.getCause() instanceof CertificateException) {
          throw e;
        }
        try {
          Request.Builder retryBuilder = request.newBuilder();
          HttpUrl.Builder retryUrl = request.url().newBuilder();
          retryUrl.scheme("http");
          retryBuilder.url(retryUrl.build());
          Response response = chain.proceed(retryBuilder.build());
          // The host is recorded only once the http retry has returned a response, whatever its
          // status.
          Set set2 = (Set) fallbackHosts;
          String host = request.url().host();
          // Sized with mapCapacity so that the copied hosts plus the new one fit without
          // rehashing.
          LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set2.size() + 1));
          linkedHashSet.addAll(set2);
          linkedHashSet.add(host);
          fallbackHosts = linkedHashSet;
          return response;
        } catch (IOException unused) {
          // If the http retry also fails, the original SSL error is reported, not the retry's
          // error.
          throw e;
        }
      }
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
