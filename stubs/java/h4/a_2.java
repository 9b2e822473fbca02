// Stand-in for kotlin.text.Charsets (scrambled name; a = UTF_8).
package h4;

import java.nio.charset.Charset;
import kotlin.text.Charsets;

public final class a_2 {
    private a_2() {}

    /** Charsets.UTF_8 */
    public static final Charset a = Charsets.UTF_8;
}
