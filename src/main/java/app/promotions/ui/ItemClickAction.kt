/*
 * Click handler for a whole promotion card: it reports the promotion through the callback, then
 * forces the card's shared expanded state open.
 */
package app.promotions.ui

import advertisement.AdvertisementPromotionItem
import androidx.compose.runtime.MutableState

internal class ItemClickAction(
    private val onSelected: (AdvertisementPromotionItem) -> Unit,
    private val item: AdvertisementPromotionItem.Promotion,
    private val expandedState: MutableState<Boolean>
): Function0<Unit> {
    override fun invoke() {
        onSelected(item)
        expandedState.value = true
    }
}
