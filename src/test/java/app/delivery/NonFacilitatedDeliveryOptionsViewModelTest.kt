/*
 * Drives the non-facilitated delivery options view model under Robolectric. Items are selected
 * through updateDeliveryMethodItem, and the main looper is idled so that state updates land. The
 * result of submitDeliveryMethods is read as the first view effect. The test checks the
 * above-maximum error text and the order of the returned items.
 */
package app.delivery

import android.os.Looper
import java.math.BigDecimal
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NonFacilitatedDeliveryOptionsViewModelTest {

    /**
     * Only the id, title and current price vary between items. The eighth argument, 20, acts as
     * the limit: an item at 30 is flagged, while items at 10 and 15 are not.
     */
    private fun item(id: String, price: String) = DeliveryMethodItem(
        id, emptySet(), "title $id", BigDecimal(price), true, false, "above max", BigDecimal("20"),
        null, emptyList(), false, false, BigDecimal.ZERO, null, null
    )

    @Test
    fun selectingFlagsPriceAboveMaxAndSubmitReturnsModifiedItemsInLastSelectedOrder() {
        val a = item("a", "30")
        val b = item("b", "10")
        val viewModel = NonFacilitatedDeliveryOptionsViewModel(
            NonFacilitatedDeliveryOptionsViewState(listOf(a, b), emptyList())
        )

        viewModel.updateDeliveryMethodItem(a)
        viewModel.updateDeliveryMethodItem(b)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("above max", viewModel.state.value.deliveryMethodItems[0].errorMessage)
        assertNull(viewModel.state.value.deliveryMethodItems[1].errorMessage)

        // Lowering the price below the maximum clears the error; reselecting moves the item last.
        viewModel.updateDeliveryMethodItem(a.copy(currentPrice = BigDecimal("15")))
        viewModel.submitDeliveryMethods()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(viewModel.state.value.deliveryMethodItems[0].errorMessage)

        // The CloseWithResult effect is read after idling. Its items list b before a because a was
        // passed to updateDeliveryMethodItem last.
        val effect = runBlocking { viewModel.effectsFlow().first() } as ViewEffect.CloseWithResult
        assertEquals(listOf("b", "a"), effect.result.selectedDeliveryMethodsItems.map { it.id })
    }
}
