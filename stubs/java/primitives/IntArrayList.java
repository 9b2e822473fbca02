// Stand-in for Guava's Ints.IntArrayAsList (made-up name; private in Guava, so this is the list Ints.asList(array).subList(start, end) with the class's public fields).
package primitives;

import com.google.common.primitives.Ints;
import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class IntArrayList extends AbstractList<Integer> implements RandomAccess, java.io.Serializable {
    public final int[] array;
    public final int start;
    public final int end;
    private final List<Integer> list;

    public IntArrayList(int start, int end, int[] array) {
        this.array = array;
        this.start = start;
        this.end = end;
        this.list = Ints.asList(array).subList(start, end);
    }

    @Override
    public Integer get(int index) {
        return list.get(index);
    }

    @Override
    public Integer set(int index, Integer element) {
        return list.set(index, element);
    }

    @Override
    public int size() {
        return list.size();
    }
}
