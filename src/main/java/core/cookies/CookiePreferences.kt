/*
 * Wraps the SharedPreferences that SessionCookieInterceptor reads and writes the session cookie
 * through.
 */
package core.cookies

import android.content.SharedPreferences

class CookiePreferences(val preferences: SharedPreferences)
