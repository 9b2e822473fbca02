// Stand-in for kotlin.collections.ArrayAsCollection(values, isVarargs) (made-up name; the real class is package-private, so this is a collection over ArraysKt.asList(values)).
package P3;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.ArraysKt;

public final class ArrayWrapper<T> extends AbstractCollection<T> {
    private final List<T> values;

    /**
     * isVarargs is ignored here, while the real class uses it in toArray.
     */
    public ArrayWrapper(T[] values, boolean isVarargs) {
        this.values = ArraysKt.asList(values);
    }

    @Override
    public Iterator<T> iterator() {
        return values.iterator();
    }

    @Override
    public int size() {
        return values.size();
    }
}
