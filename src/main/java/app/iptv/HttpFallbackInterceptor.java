package app.iptv;

import java.io.IOException;
import java.security.cert.CertificateException;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.EmptySet;
import kotlin.collections.MapsKt;

// If an https request fails with an SSLException, it is retried once over http,
// unless the server's certificate or host name failed verification. When that
// retry works the host is remembered, and later requests to it go straight to http.
public final class HttpFallbackInterceptor implements q4.o_2 {
  public static final HttpFallbackInterceptor instance = new HttpFallbackInterceptor();
  public static volatile Object fallbackHosts = EmptySet.INSTANCE;

  @Override
  public final q4.v_2 a(v4.f_2 chain) {
    try {
      F2.c_2 request = chain.e;
      if (!((q4.n_2) request.b).i) {
        return chain.b(request);
      }
      Set set = (Set) fallbackHosts;
      if (set.contains(((q4.n_2) request.b).d)) {
        I.c_2 builder = request.l();
        q4.m_2 url = ((q4.n_2) request.b).f();
        url.e("http");
        builder.o = url.b();
        return chain.b(builder.d());
      }
      try {
        return proceed(chain, request);
      } catch (SSLException e) {
        if (e instanceof SSLPeerUnverifiedException || e.getCause() instanceof CertificateException) {
          throw e;
        }
        try {
          I.c_2 retryBuilder = request.l();
          q4.m_2 retryUrl = ((q4.n_2) request.b).f();
          retryUrl.e("http");
          retryBuilder.o = retryUrl.b();
          q4.v_2 response = proceed(chain, retryBuilder.d());
          Set set2 = (Set) fallbackHosts;
          String host = ((q4.n_2) request.b).d;
          LinkedHashSet linkedHashSet = new LinkedHashSet(MapsKt.mapCapacity(set2.size() + 1));
          linkedHashSet.addAll(set2);
          linkedHashSet.add(host);
          fallbackHosts = linkedHashSet;
          return response;
        } catch (IOException unused) {
          throw e;
        }
      }
    } catch (Throwable th) {
      throw sneakyThrow(th);
    }
  }

  // The chain's proceed call declares no exceptions; this one declares IOException so that TLS failures can be caught.
  private static q4.v_2 proceed(v4.f_2 chain, F2.c_2 request) throws IOException {
    return chain.b(request);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
