// Stand-in for the List<String> that kotlin.text.MatchResult.getGroupValues() returns (made-up name); the same list as its scrambled name h4.d_2.
package text;

import java.util.List;

public final class GroupList extends h4.d_2 {
    public GroupList(List<String> values) {
        super(values);
    }
}
