// Stand-in for androidx.media3.datasource.okhttp.OkHttpDataSource.Factory (scrambled, R8-merged name; a final class, so a wrapper holding the real factory). The same merged name is AppCompat's TintTypedArray in AppUtils' leftovers (o = the wrapped TypedArray, M(i) = getColorStateList(i)).
package android.support.v4.media.session;

import java.util.Map;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import okhttp3.OkHttpClient;

public final class z_2 implements HttpDataSource.Factory {
    public final OkHttpDataSource.Factory factory;
    /** the user agent field, handed on when a data source is made */
    public String p;
    /** TintTypedArray's wrapped TypedArray */
    public Object o;

    /** OkHttpDataSource.Factory(callFactory) */
    public z_2(OkHttpClient client) {
        this.factory = new OkHttpDataSource.Factory(client);
    }

    /** setDefaultRequestProperties(properties) */
    @Override
    public z_2 setDefaultRequestProperties(Map<String, String> properties) {
        factory.setDefaultRequestProperties(properties);
        return this;
    }

    /** createDataSource(), with setUserAgent(p) */
    @Override
    public HttpDataSource createDataSource() {
        factory.setUserAgent(p);
        return factory.createDataSource();
    }

    /** TintTypedArray.getColorStateList(index) */
    public ColorStateList M(int index) {
        // This reads the TypedArray directly, while the real TintTypedArray first resolves a
        // resource id through AppCompatResources.
        return ((TypedArray) o).getColorStateList(index);
    }
}
