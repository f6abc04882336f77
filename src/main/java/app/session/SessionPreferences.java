/*
 * Tokens and ids are plain Strings and the access-token expiry is a long. Logged-in and logged-out
 * are reported by two separate queries. clearTokens and setLoggedIn are the only state-changing
 * calls that take no value.
 */
package app.session;

/**
 * Accessors for stored session values: tokens, user identity and expiration.
 */
public interface SessionPreferences {
    void saveAccessToken(String accessToken);
    void saveRefreshToken(String refreshToken);
    String getAccessToken();
    boolean isLoggedOut();
    String getRefreshToken();
    String getUserId();
    void saveAccessTokenExpiresAt(long accessTokenExpiresAt);
    String getAllegroUserId();
    boolean isLoggedIn();
    void clearTokens();
    void setLoggedIn();
    void saveUserId(String userId);
    void saveAllegroUserId(String userId);
    long getAccessTokenExpiresAt();
}
