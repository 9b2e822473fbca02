// Stand-in for okhttp3.ResponseBody (scrambled name): a wrapper holding the real body; m = its cached character reader.
package q4;

import java.io.Closeable;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

public final class x_2 implements Closeable {
    public final ResponseBody body;
    /** the reader field (charStream() caches its BomAwareReader here) */
    public w_2 m;

    public x_2(ResponseBody body) {
        this.body = body;
    }

    /** contentLength() */
    public long e() {
        return body.contentLength();
    }

    /** source() */
    public D4.j_2 h() {
        return new D4.j_2(body.source());
    }

    /** contentType() */
    public p_2 g() {
        MediaType type = body.contentType();
        return type == null ? null : new p_2(type);
    }

    /** string() */
    public String j() {
        try {
            return body.string();
        } catch (IOException e) {
            throw v_2.sneakyThrow(e);
        }
    }

    /** bytes() */
    public byte[] a() {
        try {
            return body.bytes();
        } catch (IOException e) {
            throw v_2.sneakyThrow(e);
        }
    }

    @Override
    public void close() {
        body.close();
    }
}
