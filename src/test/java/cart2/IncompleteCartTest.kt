/*
 * Reads the buyer's last cart through IncompleteCartFlowUseCase over CartRepositoryImpl and a
 * signed-in Apollo client, against a backend server started for each test. After
 * GetIncompleteCartUseCase is run for the cart, the same flow gives null, and a signed-out session
 * gets null at once.
 */
package cart2

import app.cart.data.CartDao
import app.cart.data.CartRepositoryImpl
import app.session.SessionRepository
import app.state3.Session
import app.state3.SessionToken
import chat.signedInClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stub.backend.BackendServer

/** The incomplete-cart box of the home and More tabs: the buyer's last cart from the backend stand-in, until it is hidden. */
@RunWith(RobolectricTestRunner::class)
class IncompleteCartTest {
    /**
     * Port 0 lets the server pick any free port; tearDown stops it after each test.
     */
    private val backend = BackendServer.start(0)

    @After
    fun tearDown() = backend.stop()

    private fun session(user: String?) = offers.TradeSteps.session(user)

    @Test
    fun theBuyersCartShowsUntilHiddenAndNobodySignedOutGetsOne() = runBlocking {
        val client = backend.signedInClient("marek", "marek123")
        val repository = CartRepositoryImpl(CartDao(client))

        // first() takes the flow's first value; the !! fails the test if that value is null.
        val cart = IncompleteCartFlowUseCase(session("marek"), repository).execute(Unit).first()!!
        assertEquals("cart1", cart.cartId)
        assertTrue(cart.completeCartUrl, cart.completeCartUrl.endsWith("/zamowienie/macbook-air-m1"))

        GetIncompleteCartUseCase(repository).execute(GetIncompleteCartUseCase.Params("cart1"))
        // A new use case over the same repository no longer finds the cart it was just asked for.
        assertNull(IncompleteCartFlowUseCase(session("marek"), repository).execute(Unit).first())

        assertNull(IncompleteCartFlowUseCase(session(null), repository).execute(Unit).first())
        // The client is closed only after every assertion has passed.
        client.close()
    }
}
