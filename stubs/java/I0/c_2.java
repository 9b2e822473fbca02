// Stand-in for okhttp3.Headers.Builder (scrambled, R8-merged name; the int is the merged class's kind and is not used).
package I0;

import okhttp3.Headers;

public final class c_2 {
    public final Headers.Builder builder = new Headers.Builder();

    public c_2(int kind) {
    }

    /** set(name, value) (as Request.Builder.header does) */
    public c_2 l(String name, String value) {
        builder.set(name, value);
        return this;
    }

    /** build() */
    public q4.l_2 h() {
        return new q4.l_2(builder.build());
    }
}
