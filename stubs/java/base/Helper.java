// Stand-in for com.google.android.gms.common.images.ImageManager (made-up name; its constructor is private, so this holds the one ImageManager.create(context) makes).
package base;

import android.content.Context;
import com.google.android.gms.common.images.ImageManager;

public final class Helper {
    private final ImageManager imageManager;

    /** ImageManager(context, false), as ImageManager.create(context) builds it. */
    public Helper(Context context, boolean unused) {
        this.imageManager = ImageManager.create(context);
    }
}
