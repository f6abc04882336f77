/*
 * Predicates on a host string, a byte string, and a code paired with text, plus a nested Handler2
 * that maps a request and a codec to a Response.
 */
package http;

import app.core.flow.AbstractSerialCodec;
import bytestream.ByteString;
import rc.Response;

public interface UrlFilter {

    boolean acceptsHost(String str);

    boolean acceptsRequest(ByteString byteString);

    boolean handlesCode(int i, String str);

    public interface Handler2 {
        Response handle(HttpRequest httpRequest, AbstractSerialCodec abstractSerialCodec);
    }
}
