// Stand-in for androidx.media3.common.Player (scrambled name).
package j0;

import androidx.media3.common.Player;

public interface M_2 extends Player {
}
