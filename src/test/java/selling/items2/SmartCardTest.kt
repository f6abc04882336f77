/*
 * Inflates the Smart card holder and binds a business statistics item with a given savings amount
 * in cents. It then reads whether the savings line is shown: hidden for zero, shown for a nonzero
 * amount.
 */
package selling.items2

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.lanralix.Subscription
import orders.list.SummaryListItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import pl.ixdavia.android.lokalnie.R
import pl.ixdavia.android.lokalnie.selling.data.model.SmartStatus
import price.fromCents
import selling.items.SellingStatistics

/** The Sell tab's Smart! card of a business seller: the savings line only when something was saved (amounts come in cents). */
@RunWith(RobolectricTestRunner::class)
class SmartCardTest {

    /**
     * A new holder is built on each call, so the two checks share no views.
     */
    private fun savingsInfo(cents: Int): Int {
        // The app theme lets the layout's themed attributes resolve when it is inflated.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Lokalnie_Main)
        val holder = SmartInflater({}, {})(LayoutInflater.from(context), FrameLayout(context))
        holder.bind(SummaryListItem.StatisticsWithBusinessSmartItem(
            SellingStatistics("Twoje statystyki", "30 dni", 1, 2, 3), Subscription.Business(SmartStatus.ACTIVE, 12, cents.fromCents(), null)))
        return holder.binding.content.infoOnUseOfSmart.visibility
    }

    @Test
    fun noSavingsShowNoSavingsLine() {
        assertEquals(View.GONE, savingsInfo(0))
        // 4590 cents is a nonzero saving, so the line shows.
        assertEquals(View.VISIBLE, savingsInfo(4590))
    }
}
