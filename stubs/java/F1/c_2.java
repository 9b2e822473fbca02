// Stand-in for kotlin.NoWhenBranchMatchedException (scrambled name).
package F1;

import kotlin.NoWhenBranchMatchedException;

public class c_2 extends NoWhenBranchMatchedException {
    public c_2() {
        super();
    }
}
