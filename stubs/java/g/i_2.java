// Stand-in for androidx.appcompat.app.AlertController (package-private; scrambled name): holds the dialog's list view (AlertDialog.getListView()).
package g;

import android.widget.ListView;

public class i_2 {
    /** mListView */
    public final ListView f_3;

    public i_2(ListView listView) {
        this.f_3 = listView;
    }
}
