// Stand-in for androidx.media3.common.text.CueGroup (scrambled name; final): only a no-op Player.Listener method (j0.K_2) takes it, and nothing makes one.
package l0;

/**
 * Holds no cues, unlike CueGroup.
 */
public final class c_2 {
    private c_2() {
    }
}
