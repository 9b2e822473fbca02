// Stand-in for androidx.media3.exoplayer.ExoPlayerImpl (scrambled name; package-private in Media3): the ExoPlayer interface under ExoPlayerImpl's member names. The app's players are s0.ExoPlayerImpl, which implements it.
package s0;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.MediaSource;

public interface y_2 extends ExoPlayer, A.m_2 {
    /** release() */
    default void N() {
        release();
    }

    /** setMediaSource(mediaSource) */
    default void R(MediaSource mediaSource) {
        setMediaSource(mediaSource);
    }

    /** prepare() */
    default void M() {
        prepare();
    }

    /** getTrackSelectionParameters() */
    default J0.k_2 H() {
        return new J0.k_2(new J0.j_2(getTrackSelectionParameters()));
    }

    /** setTrackSelectionParameters(parameters) */
    default void W(J0.k_2 parameters) {
        setTrackSelectionParameters(parameters);
    }

    /** getCurrentTracks() */
    default j0.Z_2 B() {
        return new j0.Z_2(getCurrentTracks());
    }

    /** getCurrentMediaItemIndex() */
    default int w() {
        return getCurrentMediaItemIndex();
    }

    /** stop() */
    default void Y() {
        stop();
    }

    /** setPlayWhenReady(playWhenReady) */
    default void U(boolean playWhenReady) {
        setPlayWhenReady(playWhenReady);
    }

    /** removeListener(listener) */
    default void O(Player.Listener listener) {
        removeListener(listener);
    }

    /** getPlaybackState() */
    default int F() {
        return getPlaybackState();
    }

    /** verifyApplicationThread(): private in Media3; every public call above checks the thread itself. */
    default void e0() {
    }
}
