// Stand-in for the iterator of a kotlin.sequences sequence (scrambled name; here the findAll sequence): sequence.iterator().
package g4;

import java.util.Iterator;
import kotlin.sequences.Sequence;

public final class d_2 implements Iterator<Object> {
    private final Iterator<Object> iterator;

    public d_2(Sequence<Object> sequence) {
        this.iterator = sequence.iterator();
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Object next() {
        return iterator.next();
    }
}
