/*
 * Builds a request from a route and a response; DEFAULT holds one shared UtilsKt instance.
 */
package http;

import app.common.UtilsKt;

import java.io.IOException;

public interface RequestHandler {

    public static final UtilsKt DEFAULT = new UtilsKt();

    HttpRequest handle(Route route, HttpResponse httpResponse) throws IOException;
}
