// Stand-in for androidx.media3.ui.PlayerControlView.TrackInformation (scrambled name; private in media3-ui): one selectable track of the control view's track menus.
package x1;

public final class o_2 {
    /** tracksGroup */
    public final j0.Y_2 a;
    /** trackIndex */
    public final int b;
    /** trackName */
    public final String c;

    public o_2(j0.Y_2 tracksGroup, int trackIndex, String trackName) {
        this.a = tracksGroup;
        this.b = trackIndex;
        this.c = trackName;
    }
}
