// Stand-in for androidx.media3.datasource.okhttp.OkHttpDataSource.Factory (scrambled, R8-merged name; media3-datasource-okhttp is not on the classpath, so it hands on to DefaultHttpDataSource.Factory set up like the given client). The same merged name is AppCompat's TintTypedArray in AppUtils' leftovers (o = the wrapped TypedArray, M(i) = getColorStateList(i)).
package android.support.v4.media.session;

import java.util.Map;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.datasource.HttpDataSource;

public final class z_2 implements HttpDataSource.Factory {
    public final DefaultHttpDataSource.Factory factory;
    /** the user agent field, handed on when a data source is made */
    public String p;
    /** TintTypedArray's wrapped TypedArray */
    public Object o;

    /** OkHttpDataSource.Factory(callFactory): the client's timeouts and redirect policy go to the HTTP factory */
    public z_2(q4.r_2 client) {
        this.factory = new DefaultHttpDataSource.Factory()
                .setConnectTimeoutMs(client.connectTimeoutMillis())
                .setReadTimeoutMs(client.readTimeoutMillis())
                .setAllowCrossProtocolRedirects(client.followSslRedirects());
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
        return ((TypedArray) o).getColorStateList(index);
    }
}
