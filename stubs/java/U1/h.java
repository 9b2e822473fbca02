// Stand-in for coil.request.ImageRequest.Builder (scrambled name; a final class, so a wrapper holding the real builder; the fields written directly are handed on by a() = build()).
package U1;

import android.content.Context;
import android.widget.ImageView;

import coil.request.ImageRequest;
import coil.transition.Transition;

public final class h {
    public final ImageRequest.Builder builder;
    /** data */
    public Object c;
    /** listener */
    public ImageRequest.Listener e_2;
    /** the X1.a_2 option (transitionFactory) */
    public Object g;
    /** sizeResolver */
    public V1.e n;
    /** resolvedLifecycle, resolvedSizeResolver, resolvedScale: reset to null with the size; the real builder resets them itself */
    public Object o;
    public Object p;
    public Object q;

    /** ImageRequest.Builder(context) */
    public h(Context context) {
        this.builder = new ImageRequest.Builder(context);
    }

    /** target(imageView) */
    public h b(ImageView imageView) {
        builder.target(imageView);
        return this;
    }

    /** build() */
    public ImageRequest a() {
        builder.data(c);
        if (e_2 != null) {
            builder.listener(e_2);
        }
        if (g != null) {
            builder.transitionFactory((Transition.Factory) g);
        }
        if (n != null) {
            builder.size(n);
        }
        return builder.build();
    }
}
