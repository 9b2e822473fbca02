// Stand-in for kotlin.io.FilesKt (scrambled name; d0 = readText, f0 = writeText, both UTF-8).
package X3;

import java.io.File;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;

public final class a_2 {
    private a_2() {}

    /** FilesKt.readText(file, UTF_8) */
    public static String d0(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** FilesKt.writeText(file, text, UTF_8) */
    public static void f0(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
