// Stand-in for coil.ImageLoader (made-up name): a wrapper holding the real loader; enqueue hands on.
package images;

import coil.request.Disposable;
import coil.request.ImageRequest;

public final class ImageLoader {
    public final coil.ImageLoader loader;

    public ImageLoader(coil.ImageLoader loader) {
        this.loader = loader;
    }

    /** ImageLoader.enqueue(request) */
    public Disposable enqueue(ImageRequest request) {
        return loader.enqueue(request);
    }
}
