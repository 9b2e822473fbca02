// Stand-in for okhttp3.internal.Util (scrambled name): a = EMPTY_BYTE_ARRAY.
package r4;

import okhttp3.internal.Util;

public final class b_2 {
    public static final byte[] a = Util.EMPTY_BYTE_ARRAY;

    private b_2() {
    }
}
