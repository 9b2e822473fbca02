// Stand-in for androidx.appcompat.widget.AppCompatImageView (scrambled name).
package m;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class y_2 extends AppCompatImageView {
    public y_2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
