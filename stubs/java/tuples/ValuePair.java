// Stand-in for kotlin.Pair (made-up name). The real class is final, so this holds one.
package tuples;

import kotlin.Pair;

public final class ValuePair implements java.io.Serializable {
    /** the real Pair */
    public final Pair<Object, Object> pair;

    public ValuePair(Object first, Object second) {
        this.pair = new Pair<>(first, second);
    }

    @Override
    public String toString() {
        return pair.toString();
    }
}
