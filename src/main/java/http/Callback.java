/*
 * Receives the outcome of an enqueued call: either an IOException or a response.
 */
package http;

import java.io.IOException;

public interface Callback {
    void onFailure(Call call, IOException iOException);

    void onResponse(Call call, HttpResponse httpResponse) throws IOException;
}
