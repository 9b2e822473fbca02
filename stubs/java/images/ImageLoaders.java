// Stand-in for coil.Coil (made-up name): get(context) = Coil.imageLoader(context).
package images;

import android.content.Context;

import coil.Coil;

public final class ImageLoaders {
    private ImageLoaders() {
    }

    /** Coil.imageLoader(context) */
    public static ImageLoader get(Context context) {
        return new ImageLoader(Coil.imageLoader(context));
    }
}
