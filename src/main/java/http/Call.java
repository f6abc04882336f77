/*
 * A request call that can be run synchronously with execute or asynchronously through enqueue and
 * a Callback, and can be cancelled or cloned; Factory creates calls from requests.
 */
package http;

import ic.RealCall;
import ic.RealCall.Timeout;

import java.io.IOException;

public interface Call extends Cloneable {
    void cancel();

    RealCall clone();

    void enqueue(Callback callback);

    HttpResponse execute() throws IOException;

    boolean isCanceled();

    HttpRequest request();

    Timeout timeout();

    public interface Factory {
        RealCall newCall(HttpRequest httpRequest);
    }
}
