// Stand-in for kotlin.Pair (made-up name; fields first/second). The same thing as O3.d_2, so it is one.
package O3;

public class Pair extends d_2 {
    public Pair(Object first, Object second) {
        super(first, second);
    }
}
