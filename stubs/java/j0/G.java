// Stand-in for androidx.media3.common.PlaybackException (scrambled name): a wrapper holding the error the player reported.
package j0;

import androidx.media3.common.PlaybackException;

/**
 * Not throwable, unlike PlaybackException.
 */
public final class G {
    public final PlaybackException wrapped;
    /** errorCode */
    public final int m;

    public G(PlaybackException error) {
        this.wrapped = error;
        this.m = error.errorCode;
    }
}
