/*
 * Supplies a DataDome SDK interceptor and a token string to callers.
 */
package app.security;

import co.datadome.sdk.DataDomeInterceptor;

public interface DataDomeProvider {
    DataDomeInterceptor getInterceptor();

    String getToken();
}
