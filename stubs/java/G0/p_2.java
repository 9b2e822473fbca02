// Stand-in for androidx.media3.exoplayer.source.DefaultMediaSourceFactory (scrambled name; final): a wrapper holding the real factory.
package G0;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.extractor.ExtractorsFactory;

public final class p_2 {
    public final DefaultMediaSourceFactory wrapped;

    /** DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory) */
    public p_2(DataSource.Factory dataSourceFactory, ExtractorsFactory extractorsFactory) {
        this.wrapped = new DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory);
    }

    /** createMediaSource(mediaItem) */
    public a_2 c(j0.y_2 mediaItem) {
        return new a_2(wrapped.createMediaSource(mediaItem.wrapped));
    }
}
