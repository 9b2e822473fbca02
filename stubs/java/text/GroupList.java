// Stand-in for the List<String> that kotlin.text.MatchResult.getGroupValues() returns (made-up name). Holds the real list.
package text;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

public final class GroupList extends AbstractList<String> implements RandomAccess {
    private final List<String> values;

    public GroupList(List<String> values) {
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
