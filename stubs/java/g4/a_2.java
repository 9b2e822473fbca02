// Stand-in for kotlin.sequences.ConstrainedOnceSequence (scrambled name): SequencesKt.constrainOnce(sequence).
package g4;

import java.util.Iterator;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class a_2 implements Sequence<Object> {
    private final Sequence<Object> sequence;

    public a_2(Sequence<Object> sequence) {
        this.sequence = SequencesKt.constrainOnce(sequence);
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
