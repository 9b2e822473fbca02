// Stand-in for kotlin.text.MatchResult (scrambled name; a() = getGroupValues()). Holds the real match.
package h4;

import kotlin.text.MatchResult;

public final class e {
    private final MatchResult match;

    public e(MatchResult match) {
        this.match = match;
    }

    /** MatchResult.getGroupValues */
    public d_2 a() {
        return new d_2(match.getGroupValues());
    }

    @Override
    public String toString() {
        return match.toString();
    }
}
