// Stand-in for androidx.media3.common.TrackSelectionParameters as a Player.Listener argument (probably; scrambled name): only a no-op listener method (j0.K_2) takes it, and nothing makes one.
package j0;

public final class X_2 {
    private X_2() {
    }
}
