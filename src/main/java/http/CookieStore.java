/*
 * Loads cookies for a request URL and saves cookies from a response; NO_COOKIES holds one shared
 * NoCookies instance.
 */
package http;

import Bb.NoCookies;

import java.util.List;

public interface CookieStore {

    public static final NoCookies NO_COOKIES = new NoCookies();

    List<Cookie> loadForRequest(HttpUrl httpUrl);

    void saveFromResponse(HttpUrl httpUrl, List<Cookie> list);
}
