// Stand-in for androidx.media3.ui.PlayerControlView.TrackSelectionAdapter (scrambled, R8-merged with its audio/text subclasses; private in media3-ui). The control-view fields it reaches are private in media3-ui, so the holders below only carry them; nothing in the app makes one.
package x1;

import android.widget.PopupWindow;

public final class f_2 {
    /** which adapter: 0 = audio, otherwise text */
    public int f;
    /** the audio adapter's outer PlayerControlView */
    public ControlView g;
    /** the adapter's outer PlayerControlView */
    public ControlView e;

    /** PlayerControlView's private settingsAdapter and settingsWindow */
    public static final class ControlView {
        public SettingsAdapter r;
        public PopupWindow w;
    }

    /** PlayerControlView.SettingsAdapter's private subTexts */
    public static final class SettingsAdapter {
        public String[] e;
    }
}
