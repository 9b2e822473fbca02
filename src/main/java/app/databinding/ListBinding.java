/*
 * Inflates the subscription screen and looks up its two status texts and three buttons by id,
 * once, in the private constructor. Callers can only get a binding through inflate and then use
 * root as the content view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quanerix.tv.R;

/** View binding of the subscription screen (activity_subscription). */
public final class ListBinding {
    public final View root;
    public final TextView statusText;
    public final TextView detailsText;
    public final Button checkButton;
    public final Button closeButton;
    public final Button exitButton;

    private ListBinding(View root) {
        this.root = root;
        this.statusText = root.findViewById(R.id.subStatus);
        this.detailsText = root.findViewById(R.id.subDetails);
        this.checkButton = root.findViewById(R.id.subCheck);
        this.closeButton = root.findViewById(R.id.subClose);
        this.exitButton = root.findViewById(R.id.subExit);
    }

    public static ListBinding inflate(LayoutInflater inflater) {
        // With a null parent, root's own layout_* attributes only take effect once it is attached,
        // for example by setContentView.
        return new ListBinding(inflater.inflate(R.layout.activity_subscription, null));
    }
}
