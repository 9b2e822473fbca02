// Stand-in for kotlin.collections.IndexedValue (scrambled name; a = index, b = value). The real class is final, so this holds its two values.
package P3;

import kotlin.collections.IndexedValue;

public final class u_2 {
    /** IndexedValue.index */
    public final int a;
    /** IndexedValue.value */
    public final Object b;

    public u_2(IndexedValue<?> indexedValue) {
        this.a = indexedValue.getIndex();
        this.b = indexedValue.getValue();
    }

    @Override
    public String toString() {
        return new IndexedValue<>(a, b).toString();
    }
}
