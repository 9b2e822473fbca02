// Stand-in for androidx.media3.common.BasePlayer (scrambled name): an interface over Player, so the app's players (s0.ExoPlayerImpl) can be cast to it.
package A;

public interface m_2 extends j0.M_2 {
    /** isCommandAvailable(command) */
    default boolean g(int command) {
        return isCommandAvailable(command);
    }

    /** seekTo(mediaItemIndex, positionMs); the last argument (isRepeatingCurrentItem) is BasePlayer's own. */
    default void l(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
        seekTo(mediaItemIndex, positionMs);
    }
}
