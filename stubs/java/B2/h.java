// Stand-in for androidx.media3.common.MediaItem.DrmConfiguration.Builder (scrambled name; its no-argument constructor is private): MediaItem.Builder's own field initialiser, made and dropped by the app, so nothing is handed on.
package B2;

public final class h {
    public h() {
    }
}
