// Stand-in for coil.size.RealSizeResolver (scrambled name): a SizeResolver handing on to the real one for the given size.
package V1;

import coil.size.Size;
import coil.size.SizeResolver;
import coil.size.SizeResolvers;

import kotlin.coroutines.Continuation;

public final class e implements SizeResolver {
    private final SizeResolver resolver;

    /** RealSizeResolver(size), i.e. SizeResolvers.create(size) */
    public e(h size) {
        this.resolver = SizeResolvers.create(size.size);
    }

    @Override
    public Object size(Continuation<? super Size> continuation) {
        return resolver.size(continuation);
    }
}
