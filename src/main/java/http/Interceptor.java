/*
 * An interceptor produces a response from a Chain, which exposes its call and request and proceeds
 * with a given request.
 */
package http;

import ic.RealCall;

import java.io.IOException;

public interface Interceptor {
    HttpResponse intercept(Chain chain) throws IOException;

    public interface Chain {
        HttpResponse proceed(HttpRequest httpRequest) throws IOException;

        RealCall call();

        HttpRequest request();
    }
}
