// Stand-in for okio.BufferedSource (scrambled name): a wrapper holding the real source; q() = inputStream().
package D4;

import java.io.InputStream;

import okio.BufferedSource;

public final class j_2 {
    public final BufferedSource source;

    public j_2(BufferedSource source) {
        this.source = source;
    }

    /** inputStream() */
    public InputStream q() {
        return source.inputStream();
    }
}
