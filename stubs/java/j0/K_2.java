// Stand-in for androidx.media3.common.Player.Listener (scrambled name): the scrambled callbacks the app overrides, with the real callbacks it acts on handed on to them.
package j0;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import java.util.List;

public interface K_2 extends Player.Listener {
    @Override
    default void onTracksChanged(Tracks tracks) {
        B(new Z_2(tracks));
    }

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        b(playbackState);
    }

    @Override
    default void onRenderedFirstFrame() {
        n();
    }

    @Override
    default void onPlayerError(PlaybackException error) {
        // Only onPlayerError is forwarded, so a cleared error (onPlayerErrorChanged with null)
        // never reaches the app.
        q(new G(error));
    }

    @Override
    default void onVideoSizeChanged(VideoSize videoSize) {
        u(new c0_2(videoSize));
    }

    /** onTracksChanged(tracks) */
    default void B(Z_2 tracks) {
    }

    /** onPlaybackStateChanged(playbackState) */
    default void b(int playbackState) {
    }

    /** onRenderedFirstFrame() */
    default void n() {
    }

    /** onPlayerError(error) */
    default void q(G error) {
    }

    /** onVideoSizeChanged(videoSize) */
    default void u(c0_2 videoSize) {
    }

    // The callbacks below are Player.Listener's other default (no-op) methods under their
    // scrambled names; the app's overrides do nothing, so nothing is handed on to them.

    /** onPositionDiscontinuity(oldPosition, newPosition, reason) */
    default void A(int reason, L_2 oldPosition, L_2 newPosition) {
    }

    /** onCues(cueGroup) */
    default void C(l0.c_2 cueGroup) {
    }

    default void D(D_2 value) {
    }

    default void E(boolean value) {
    }

    default void F(I_2 value) {
    }

    default void a(int value) {
    }

    /** onPlayerErrorChanged(error) */
    default void c(G error) {
    }

    default void d(int value) {
    }

    /** onMediaMetadataChanged(mediaMetadata) */
    default void f(B_2 mediaMetadata) {
    }

    default void g(J_2 value) {
    }

    default void i(boolean value) {
    }

    /** onSurfaceSizeChanged(width, height) */
    default void j(int width, int height) {
    }

    default void k(X_2 value) {
    }

    default void l(int value) {
    }

    default void m(boolean value) {
    }

    default void p(boolean value) {
    }

    default void r(H_2 value) {
    }

    /** onCues(cues) */
    default void v(List cues) {
    }

    default void w(int value, boolean flag) {
    }

    /** onMediaItemTransition(mediaItem, reason) */
    default void y(y_2 mediaItem, int reason) {
    }

    default void z(int value, boolean flag) {
    }
}
