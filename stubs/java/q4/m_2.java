// Stand-in for okhttp3.HttpUrl.Builder (scrambled name; a final class, so a wrapper holding the real builder).
package q4;

import okhttp3.HttpUrl;

public final class m_2 {
    public final HttpUrl.Builder builder;

    public m_2() {
        this(new HttpUrl.Builder());
    }

    public m_2(HttpUrl.Builder builder) {
        this.builder = builder;
    }

    /** parse$okhttp(base, input); throws IllegalArgumentException on a bad URL */
    public m_2 d(n_2 base, String input) {
        builder.parse$okhttp(base == null ? null : base.url, input);
        return this;
    }

    /** addQueryParameter(name, value) */
    public m_2 a(String name, String value) {
        builder.addQueryParameter(name, value);
        return this;
    }

    /** build() */
    public n_2 b() {
        return new n_2(builder.build());
    }
}
