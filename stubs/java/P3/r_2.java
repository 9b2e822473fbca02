// Stand-in for kotlin.collections.EmptyList (scrambled name; m = EmptyList.INSTANCE). The real object is final, so this empty list hands every read on to it.
package P3;

import java.util.AbstractList;
import java.util.RandomAccess;
import kotlin.collections.EmptyList;

@SuppressWarnings("rawtypes")
public final class r_2 extends AbstractList implements RandomAccess, java.io.Serializable {
    /** EmptyList.INSTANCE */
    public static final r_2 m = new r_2();

    private r_2() {}

    @Override
    public Object get(int index) {
        return EmptyList.INSTANCE.get(index);
    }

    @Override
    public int size() {
        return EmptyList.INSTANCE.size();
    }

    @Override
    public String toString() {
        return EmptyList.INSTANCE.toString();
    }
}
