// Stand-in for kotlin.sequences.Sequence classes merged by R8 (scrambled name): new o_2(reader, 1) = LinesSequence(reader) (TextStreamsKt.lineSequence); h4.h.a also returns one, for Regex.findAll.
package P3;

import java.io.BufferedReader;
import java.util.Iterator;
import kotlin.io.TextStreamsKt;
import kotlin.sequences.Sequence;

public final class o_2 implements Sequence<Object> {
    private final Sequence<?> sequence;

    /** LinesSequence(reader); kind is the merged class's selector (1 = lines). */
    public o_2(BufferedReader reader, int kind) {
        this(TextStreamsKt.lineSequence(reader));
    }

    public o_2(Sequence<?> sequence) {
        this.sequence = sequence;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        return (Iterator<Object>) sequence.iterator();
    }
}
