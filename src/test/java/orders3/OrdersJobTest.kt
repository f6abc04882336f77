/*
 * Tests OrdersViewModel in three ways. First, ResultReducer is applied directly to hand-built
 * states. Second, a fake ItemRepository holds back the second page until a CompletableDeferred
 * completes. Third, the real repository runs over an Apollo client signed in at a local
 * BackendServer. The view model starts loading as soon as it is constructed, so the tests only
 * wait on its state. Tracking calls go to a proxy that records each method name in tracked, so a
 * test can check which callbacks fired.
 */
package orders3

import actions.ActionCallbacks
import android.os.Looper
import app.core.error.AppError
import app.core.result.Result
import app.usecase.SellingTrackingUseCase
import billing.PageInfo
import orders.OrdersData
import chat.signedInClient
import com.squareup.moshi.Moshi
import environment.GetEnvironmentTypeWorker
import orders.data.ApolloClientHolder
import orders.data.OrdersRepositoryImpl
import orders.mapping.OrderMapper
import orders2.OrdersPageLoader
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import remoteconfig.RemoteConfigProvider
import source.DefaultSource
import storage.LocalRemoteConfigStorage
import stub.backend.BackendServer
import java.lang.reflect.Proxy
import java.time.OffsetDateTime
import kotlinx.coroutines.CompletableDeferred
import orders.Order
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderPaymentStatus
import pl.ixdavia.android.lokalnie.orders.domain.model.OrderTransactionStatus
import repository.ItemRepository

/** The seller's orders (OrdersViewModel) against the backend stand-in: anna's orders, newest first, and a tap opening the order's page. */
@RunWith(RobolectricTestRunner::class)
class OrdersJobTest {

    private val backend = BackendServer.start(0)
    private val tracked = mutableListOf<String>()
    /**
     * The proxy appends the name of every method called on it and returns null.
     */
    private val tracker = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ActionCallbacks::class.java)) { _, method, _ -> tracked += method.name; null } as ActionCallbacks

    private fun waitFor(condition: () -> Boolean) = offers.TradeSteps.waitFor(condition)

    @After
    fun tearDown() {
        backend.stop()
        // The system properties set in sellerSeesHerOrdersAndOpensOne are cleared here so they
        // cannot leak into later tests in the same JVM.
        System.clearProperty("lokalnie.api.url")
        System.clearProperty("lokalnie.api.wsUrl")
    }

    /**
     * Each call builds a new view model with a fresh signed-in client. No load call is needed
     * because loading begins on construction.
     */
    private fun viewModel() = OrdersViewModel(
        OrdersPageLoader(OrdersRepositoryImpl(ApolloClientHolder(backend.signedInClient("anna", "anna123")), OrderMapper)),
        tracker,
        GetEnvironmentTypeWorker(DefaultSource(), RemoteConfigProvider.createRepository(Moshi.Builder().build(), LocalRemoteConfigStorage())),
        SellingTrackingUseCase(tracker),
    )

    /** A next page goes after the orders shown; a failed load keeps them and records the error. */
    @Test
    fun nextPageAppendsAndAFailureKeepsTheOrders() {
        val viewModel = viewModel()
        // The backend serves two orders for this seller. The destructuring on the next line needs
        // at least two.
        waitFor { viewModel.state.value.orders.size == 2 }
        val (first, second) = viewModel.state.value.orders
        // The reducer is applied to states built by hand, separate from the view model's own
        // state.
        val reducer = ResultReducer(viewModel)
        val shown = OrdersViewState(orders = listOf(first))
        // PageInfo arguments are positional: hasNextPage false, hasPreviousPage true, no cursor.
        // Reducing a page of [second] onto a state showing [first] appends it, giving [first,
        // second].
        val paged = reducer(shown, Result.Right(OrdersData(listOf(second), PageInfo(false, true, null))))
        assertEquals(listOf(first, second), paged.orders)
        // A Failure keeps the orders already shown and only records the error.
        val failed = reducer(paged, Result.Failure(AppError.NoNetworkError))
        assertEquals(listOf(first, second), failed.orders)
        assertEquals(AppError.NoNetworkError, failed.error)
    }

    /** The list asks for the next page on every scroll step near its end: a page asked for again while it loads is fetched once. */
    @Test
    fun aNextPageAskedForWhileItLoadsIsFetchedOnce() {
        // Records the cursor of every loadItem call, in the order the calls arrive.
        val asked = mutableListOf<String?>()
        // The second-page request suspends on this gate until the test completes it.
        val gate = CompletableDeferred<Unit>()
        fun order(id: String) = Order(id, OffsetDateTime.now(), "Marek", OrderTransactionStatus.BOUGHT, OrderPaymentStatus("", OrderPaymentStatus.PaymentStatusKind.FINISHED), emptyList())
        val pages = object : ItemRepository {
            override suspend fun loadItem(cursor: String?): OrdersData {
                asked += cursor
                // The first page, requested with a null cursor, returns at once and hands back
                // cursor "c1".
                if (cursor == null) return OrdersData(listOf(order("o1")), PageInfo(hasNextPage = true, hasPreviousPage = false, nextPageCursor = "c1"))
                gate.await()
                return OrdersData(listOf(order("o2")), PageInfo(hasNextPage = false, hasPreviousPage = true, nextPageCursor = null))
            }
        }
        val environment = GetEnvironmentTypeWorker(DefaultSource(), RemoteConfigProvider.createRepository(Moshi.Builder().build(), LocalRemoteConfigStorage()))
        val viewModel = OrdersViewModel(OrdersPageLoader(pages), tracker, environment, SellingTrackingUseCase(tracker))
        // Waits until the first page is shown and progress is off, so the next-page requests
        // cannot overlap the initial load.
        waitFor { viewModel.state.value.orders.size == 1 && !viewModel.state.value.progress }
        // Two next-page requests are made back to back while the second page is still held by the
        // gate. Each returns a job whose completion is awaited below.
        val loads = listOf(viewModel.onLoadNextPage(), viewModel.onLoadNextPage())
        // Running the main looper until idle lets both requests reach their fetch or skip decision
        // before the gate opens.
        shadowOf(Looper.getMainLooper()).idle()
        gate.complete(Unit)
        waitFor { loads.all { it.isCompleted } }
        // Cursor "c1" appears once, so the second request did not start another fetch.
        assertEquals(listOf(null, "c1"), asked)
        // o2 is appended exactly once after o1.
        assertEquals(listOf("o1", "o2"), viewModel.state.value.orders.map { it.id })
    }

    @Test
    fun sellerSeesHerOrdersAndOpensOne() {
        // Set before the view model is built. tearDown clears both properties.
        System.setProperty("lokalnie.api.url", backend.baseUrl())
        System.setProperty("lokalnie.api.wsUrl", backend.subscriptionsUrl())
        val viewModel = viewModel()
        waitFor { viewModel.state.value.orders.isNotEmpty() && !viewModel.state.value.progress }
        val orders = viewModel.state.value.orders
        // Compared as a set because the order is checked on its own below.
        assertEquals(setOf("t2", "t3"), orders.map { it.id }.toSet())
        // Each neighbouring pair must have the earlier entry not before the later one, so the list
        // is newest first. Equal times pass.
        assertTrue(orders.zipWithNext().all { (a, b) -> !a.dateTime.isBefore(b.dateTime) })
        assertEquals(false, viewModel.state.value.pageInfo?.hasNextPage)
        // The load must have called onDismiss on the tracker.
        assertTrue("onDismiss" in tracked)

        viewModel.onClickOrder("t2")
        waitFor { viewModel.effectsView.value.lastOrNull() is OrdersEffect.OpenOrderDetails }
        // The expected URL is ApiEnvironment.fromSettings().webUrl followed by the transaction
        // path and the order id.
        assertEquals(OrdersEffect.OpenOrderDetails(ApiEnvironment.fromSettings().webUrl + "/konto/oferty/transakcja/t2"), viewModel.effectsView.value.last())
    }
}
