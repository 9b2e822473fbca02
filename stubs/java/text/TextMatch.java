// Stand-in for kotlin.text.MatcherMatchResult (made-up name; package-private in the stdlib, so this holds the same match made through the public Regex.matchAt).
package text;

import java.util.List;
import java.util.regex.Matcher;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class TextMatch {
    private final MatchResult match;

    /** the match `matcher` has just found in `input` */
    public TextMatch(Matcher matcher, CharSequence input) {
        this.match = new Regex(matcher.pattern()).matchAt(input, matcher.start());
    }

    /** MatchResult.getGroupValues */
    public List<String> getGroupValues() {
        return match.getGroupValues();
    }
}
