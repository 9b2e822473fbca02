// Stand-in for kotlin.ranges.IntRange (made-up name; built with IntProgression's (first, last, step) constructor).
package ranges;

import kotlin.ranges.IntProgression;

public final class NumberRange extends IntProgression {
    public NumberRange(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
