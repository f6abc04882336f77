/*
 * Builds the real one-click login stack and drives ExchangeToken.doWork against it. The repository
 * is given the app context, a package name, a Retrofit service aimed at a BackendServer started on
 * this machine, and the result mapper. Each test passes in one partner session string and casts
 * the returned SessionTokenResult to the subtype it expects. The server starts when the fields
 * initialize and stops after each test.
 */
package oneclick

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.oneclick.SessionTokenResult
import app.oneclick.data.OneClickLoginRepositoryImpl
import app.oneclick.data.OneClickTokenExchangeResultMapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import pl.ixdavia.android.lokalnie.oneclick.data.networking.OneClickTokenExchangeService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import stub.backend.BackendServer

/**
 * One-click login: the session the partner app hands over is exchanged, as a bearer token, at
 * /authentication/oauth-token/mobile/verification for the app's own session.
 */
@RunWith(RobolectricTestRunner::class)
class ExchangeTokenTest {

    /**
     * Port 0 lets the server choose a free port. The Retrofit base URL below reads baseUrl(), so
     * this field must initialize before exchangeToken.
     */
    private val backend = BackendServer.start(0)

    /**
     * Retrofit rejects a base URL that does not end in "/", which is why one is appended.
     * KotlinJsonAdapterFactory lets Moshi bind Kotlin classes by reflection.
     */
    private val exchangeToken = ExchangeToken(
        OneClickLoginRepositoryImpl(
            ApplicationProvider.getApplicationContext<Context>(),
            "pl.ixdavia.android.buyers",
            Retrofit.Builder()
                .baseUrl(backend.baseUrl() + "/")
                .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
                .build()
                .create(OneClickTokenExchangeService::class.java),
            OneClickTokenExchangeResultMapper(),
        )
    )

    @After
    fun stop() = backend.stop()

    @Test
    fun `the partner session becomes a session of the same user`() = runBlocking {
        // The cast throws, and so fails the test, if the result is not Success. The expiry check
        // compares against the current clock, so only a token that expires in the future passes.
        val result = exchangeToken.doWork(ExchangeToken.Params("allegro-anna"))
        val token = (result as SessionTokenResult.Success).sessionToken
        assertEquals("u1", token.userId)
        assertTrue(token.accessTokenExpirationMillis > System.currentTimeMillis())
    }

    @Test
    fun `an unknown partner session is rejected with the server's description`() = runBlocking {
        // The backend does not know "nobody". The !! fails the test when the mapper leaves the
        // description null.
        val result = exchangeToken.doWork(ExchangeToken.Params("nobody"))
        assertTrue((result as SessionTokenResult.InvalidToken).resultDescription!!.isNotEmpty())
    }
}
