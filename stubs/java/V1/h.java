// Stand-in for coil.size.Size (scrambled name; a final class, so a wrapper holding the real size).
package V1;

import coil.size.Size;

public final class h {
    public final Size size;

    /** Size(width, height) */
    public h(a_2 width, a_2 height) {
        this.size = new Size(width.dimension, height.dimension);
    }
}
