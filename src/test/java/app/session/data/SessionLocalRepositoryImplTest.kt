/*
 * Checks, on Robolectric's shared preferences, that clearing the tokens flips the repository from
 * logged in to logged out and empties the access token, refresh token and user id, while the
 * allegro user id and the access-token expiry keep their values.
 */
package app.session.data

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The stored session that login writes and logout clears.
 */
@RunWith(RobolectricTestRunner::class)
class SessionLocalRepositoryImplTest {

    private val preferences = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("session", Context.MODE_PRIVATE)
    private val repository = SessionLocalRepositoryImpl(preferences)

    @Test
    fun `clearing the tokens logs out but keeps the allegro user id and the expiry`() {
        repository.saveAccessToken("at")
        repository.saveRefreshToken("rt")
        repository.saveUserId("u1")
        repository.saveAllegroUserId("42")
        repository.saveAccessTokenExpiresAt(3_600_000L)
        repository.setLoggedIn()
        assertTrue(repository.isLoggedIn())

        // The token clear is the only call between the two checks, so it alone must lower the flag
        // that setLoggedIn raised.
        repository.clearTokens()

        assertTrue(repository.isLoggedOut())
        assertNull(repository.getAccessToken())
        assertNull(repository.getRefreshToken())
        assertNull(repository.getUserId())
        assertEquals("42", repository.getAllegroUserId())
        assertEquals(3_600_000L, repository.getAccessTokenExpiresAt())
    }
}
