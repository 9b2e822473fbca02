// Stand-in for the List<String> that kotlin.text.MatchResult.getGroupValues() returns (scrambled name). Holds the real list.
package h4;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public class d_2 extends AbstractList<String> implements RandomAccess {
    private final List<String> values;

    public d_2(List<String> values) {
        this.values = values;
    }

    @Override
    public String get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
