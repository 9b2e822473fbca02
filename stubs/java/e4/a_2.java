// Stand-in for kotlin.ranges.IntProgression (scrambled name; n = last, iterator() = the scrambled IntProgressionIterator).
package e4;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntProgression;

public class a_2 extends IntProgression {
    /** IntProgression.last */
    public final int n;

    public a_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
        this.n = getLast();
    }

    @Override
    public IntIterator iterator() {
        return new b_2(super.iterator());
    }
}
