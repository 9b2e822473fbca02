// Stand-in for kotlin.text.Regex (scrambled name; m = its native Pattern, a(re, s) = re.findAll(s)). The real class is final, so this holds one.
package h4;

import java.util.regex.Pattern;
import kotlin.sequences.SequencesKt;
import kotlin.text.Regex;

public final class h implements java.io.Serializable {
    private final Regex regex;
    /** Regex.nativePattern */
    public final Pattern m;

    public h(String pattern) {
        this(new Regex(pattern));
    }

    /** Regex(Pattern.compile(pattern, flags)) */
    public h(String pattern, int flags) {
        this(new Regex(Pattern.compile(pattern, flags)));
    }

    private h(Regex regex) {
        this.regex = regex;
        this.m = regex.toPattern();
    }

    /** Regex.findAll(input, 0); each MatchResult is seen as h4.e. */
    public static P3.o_2 a(h re, CharSequence input) {
        return new P3.o_2(SequencesKt.map(re.regex.findAll(input, 0), e::new));
    }

    @Override
    public String toString() {
        return regex.toString();
    }
}
