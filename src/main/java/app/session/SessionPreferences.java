package app.session;

/**
 * Accessors for stored session values: tokens, user identity, expiration and raw session JSON.
 */
public interface SessionPreferences {

    void setToken(String token);
    void setRefreshToken(String refreshToken);
    String getToken();

    boolean hasToken();
    String getRefreshToken();

    String getUserId();

    void setExpiration(long duration);

    String getUsername();

    boolean isLoggedIn();

    void clear();

    void clearTokens();

    void setSessionData(String json);

    void setUsername(String username);

    long getExpiration();
}
