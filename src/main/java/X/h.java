// The app's R8-merged lambda class (scrambled name) that ChannelAdapter builds as X.h(holder, 9): the Coil coil.request.ImageRequest.Listener of a row. Its body is not in the tree, so it keeps Listener's default (empty) callbacks.
package X;

import coil.request.ImageRequest;

public final class h implements ImageRequest.Listener {
    public final Object holder;
    public final int kind;

    /**
     * No Listener callback is overridden here, so every callback keeps the interface's default.
     */
    public h(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }
}
