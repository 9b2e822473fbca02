// Stand-in for androidx.media3.datasource.DefaultDataSource.Factory (scrambled, R8-merged name; final): a DataSource.Factory handing on to the real one.
package androidx.mediarouter.app;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

public final class h implements DataSource.Factory {
    public final DefaultDataSource.Factory wrapped;

    /** DefaultDataSource.Factory(context, baseDataSourceFactory) */
    public h(Context context, DataSource.Factory baseDataSourceFactory) {
        this.wrapped = new DefaultDataSource.Factory(context, baseDataSourceFactory);
    }

    @Override
    public DataSource createDataSource() {
        return wrapped.createDataSource();
    }
}
