// Stand-in for coil.request.ImageRequest.Builder (made-up name; a final class, so a wrapper holding the real builder; data is written as a field and handed on by build()).
package requests;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest.Builder;

public final class ImageRequest {
    public final Builder builder;
    /** data(...), written directly */
    public Object data;

    /** ImageRequest.Builder(context) */
    public ImageRequest(Context context) {
        this.builder = new Builder(context);
    }

    /** target(imageView) */
    public ImageRequest target(ImageView imageView) {
        builder.target(imageView);
        return this;
    }

    /** build() */
    public coil.request.ImageRequest build() {
        return builder.data(data).build();
    }
}
