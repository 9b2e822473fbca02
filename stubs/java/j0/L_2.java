// Stand-in for androidx.media3.common.Player.PositionInfo (scrambled name; final): only a no-op Player.Listener method (j0.K_2) takes it, and nothing makes one.
package j0;

/**
 * Holds none of PositionInfo's fields.
 */
public final class L_2 {
    private L_2() {
    }
}
