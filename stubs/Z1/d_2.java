// Stand-in for media3's OkHttpDataSource.Factory as the obfuscated name Z1.d_2 (TvPlayerFragment):
// hands on to the app's DataSourceFactoryWrapper built on the given OkHttp client.
package Z1;

import androidx.media3.datasource.DataSource;

import app.playlist2.DataSourceFactoryWrapper;

import okhttp3.Call;

public final class d_2 implements DataSource.Factory {
    public final DataSourceFactoryWrapper factory;

    public d_2(Call.Factory callFactory) {
        this.factory = new DataSourceFactoryWrapper(callFactory);
    }

    @Override
    public DataSource createDataSource() {
        return this.factory.createDataSource();
    }
}
