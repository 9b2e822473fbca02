// Stand-in for androidx.media3.common.MediaMetadata (scrambled name; final): only a no-op Player.Listener method (j0.K_2) takes it, and nothing makes one.
package j0;

/**
 * Holds none of MediaMetadata's fields.
 */
public final class B_2 {
    private B_2() {
    }
}
