/*
 * Holds the four views of the archive screen's layout, found once by id in the constructor.
 * inflate builds an unattached view tree and returns the binding, whose root the screen then sets
 * as its content.
 */
package app.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanerix.tv.R;

/** The views of layout activity_catchup. */
public final class CatchupBinding {
    public final View root;
    public final TextView title;
    public final TextView message;
    public final RecyclerView dayList;
    public final RecyclerView programList;

    private CatchupBinding(View root) {
        this.root = root;
        title = root.findViewById(R.id.catchupTitle);
        message = root.findViewById(R.id.message);
        dayList = root.findViewById(R.id.dayList);
        programList = root.findViewById(R.id.programList);
    }

    public static CatchupBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the inflated root is not added to any parent
        // here.
        return new CatchupBinding(inflater.inflate(R.layout.activity_catchup, null, false));
    }
}
