// Stand-in for kotlin.ranges.IntRange (scrambled name; R8 gave it IntProgression's (first, last, step) constructor).
package e4;

public final class c_2 extends a_2 {
    public c_2(int start, int endInclusive, int step) {
        super(start, endInclusive, step);
    }
}
