// Stand-in for androidx.core.view.WindowInsetsCompat (scrambled name); its field a stands for the private mImpl.
package L;

import androidx.core.view.WindowInsetsCompat;

public class z0_2 extends WindowInsetsCompat {
    /** mImpl */
    public final Impl a;

    public z0_2(WindowInsetsCompat insets) {
        super(insets);
        this.a = new Impl(insets);
    }

    /** Stands for WindowInsetsCompat.Impl (package-private). */
    public static final class Impl {
        private final WindowInsetsCompat insets;

        Impl(WindowInsetsCompat insets) {
            this.insets = insets;
        }

        /** getInsets(typeMask) */
        public Sides f(int typeMask) {
            return new Sides(insets.getInsets(typeMask));
        }
    }

    /** Stands for androidx.core.graphics.Insets, whose field top is read as b. */
    public static final class Sides {
        /** top */
        public final int b;

        Sides(androidx.core.graphics.Insets insets) {
            this.b = insets.top;
        }
    }
}
