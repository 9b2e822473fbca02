// The app's R8-merged Function0 lambda class (made-up name): the initializers of PlayerHelper's two lazies. kind 2 = { OkHttpClient() }, kind 3 = { DefaultExtractorsFactory() }, each under the scrambled type PlayerHelper casts it to (their exact settings were not recovered).
package providers;

import androidx.media3.extractor.DefaultExtractorsFactory;

import okhttp3.OkHttpClient;

public final class LazyProvider implements Z3.a_2 {
    private final int kind;

    public LazyProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object a() {
        switch (kind) {
            case 2:
                return new OkHttpClient();
            case 3:
                return new O0.m_2(new DefaultExtractorsFactory());
            default:
                throw new IllegalStateException("LazyProvider kind " + kind);
        }
    }
}
