// Stand-in for coil.ImageLoader (scrambled name; b(request) = enqueue(request)). Holds the real loader.
package L1;

import coil.ImageLoader;
import coil.request.Disposable;
import coil.request.ImageRequest;

public final class j_2 {
    private final ImageLoader imageLoader;

    public j_2(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    /** ImageLoader.enqueue */
    public Disposable b(ImageRequest request) {
        return imageLoader.enqueue(request);
    }
}
