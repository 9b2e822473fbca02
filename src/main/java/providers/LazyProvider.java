// The app's R8-merged Function0 lambda class (made-up name): the initializers of PlayerHelper's two lazies. kind 2 = { OkHttpClient() }, kind 3 = { DefaultExtractorsFactory() }, with the libraries' default settings.
package providers;

import androidx.media3.extractor.DefaultExtractorsFactory;

import kotlin.jvm.functions.Function0;
import okhttp3.OkHttpClient;

public final class LazyProvider implements Function0 {
    private final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Each call builds a fresh instance. A Kotlin lazy runs its initializer only once, so one
        // client and one factory end up shared.
        switch (kind) {
            case 2:
                return new OkHttpClient();
            case 3:
                return new DefaultExtractorsFactory();
            default:
                // Only kinds 2 and 3 are valid here.
                throw new IllegalStateException("LazyProvider kind " + kind);
        }
    }
}
