// Stand-in for androidx.media3.common.Format (scrambled name; final): a wrapper holding the real format.
package j0;

import androidx.media3.common.Format;

public final class p_2 {
    public final Format wrapped;
    /** label */
    public final String b;
    /** language */
    public final String d;

    public p_2(Format format) {
        this.wrapped = format;
        this.b = format.label;
        this.d = format.language;
    }
}
