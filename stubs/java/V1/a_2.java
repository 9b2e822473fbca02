// Stand-in for coil.size.Dimension.Pixels (scrambled name; a final class, so a wrapper holding the real dimension).
package V1;

import coil.size.Dimension;

public final class a_2 {
    public final Dimension.Pixels dimension;

    /** Dimension.Pixels(px) */
    public a_2(int px) {
        this.dimension = new Dimension.Pixels(px);
    }
}
