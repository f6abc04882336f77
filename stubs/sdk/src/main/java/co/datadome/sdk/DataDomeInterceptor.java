// Stand-in for the DataDome Android SDK's OkHttp interceptor (co.datadome.sdk, not served by any registry): passes
// every request on unchanged.
package co.datadome.sdk;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class DataDomeInterceptor implements Interceptor {
    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
