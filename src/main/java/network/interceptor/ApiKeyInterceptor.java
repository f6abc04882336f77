/*
 * Interceptor that copies the chain's request into a builder, gives the builder the name x-api-key
 * together with the configured key, and forwards the built request. When the key is null, the
 * original request is forwarded as it is. The chain must be a jc.f_2, or the casts throw
 * ClassCastException.
 */
package network.interceptor;

import http.D_2;
import http.u_2;
import http.y_2;

import java.io.IOException;

public final class ApiKeyInterceptor implements u_2 {
    public final String apiKey;

    public ApiKeyInterceptor(String apiKey) {
        this.apiKey = apiKey;
    }

    @Override
    public final D_2 intercept(u_2.a_2 chain) throws IOException {
        String localApiKey = apiKey;
        y_2 request;
        // With a null key no builder is created, and the request passes through untouched.
        if (localApiKey != null) {
            y_2.a_2 builder = ((jc.f_2) chain).e.b();
            builder.d(AUTHORIZATION_HEADER, localApiKey);
            request = builder.b();
        } else {
            request = ((jc.f_2) chain).e;
        }
        return ((jc.f_2) chain).a(request);
    }

    private static final String AUTHORIZATION_HEADER = "x-api-key";
}
