// Stand-in for kotlin.ranges.IntProgressionIterator (scrambled name; o = its private hasNext field, a() = nextInt()). Holds the real iterator.
package e4;

import kotlin.collections.IntIterator;

public final class b_2 extends IntIterator {
    private final IntIterator iterator;
    /** IntProgressionIterator.hasNext (the field) */
    public boolean o;

    public b_2(IntIterator iterator) {
        this.iterator = iterator;
        this.o = iterator.hasNext();
    }

    /** IntProgressionIterator.nextInt */
    public int a() {
        return nextInt();
    }

    @Override
    public int nextInt() {
        int value = iterator.nextInt();
        o = iterator.hasNext();
        return value;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }
}
