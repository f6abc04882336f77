/*
 * Bundles a promotion, highlight flag and URL callback so that invoking it composes renderBody,
 * passing highlighted as its expanded argument.
 */
package app.promotions.ui

import androidx.compose.runtime.Composable
import advertisement.AdvertisementPromotionItem

class DescriptionContentWrapper(
    val content: AdvertisementPromotionItem.Promotion,
    val highlighted: Boolean,
    val onUrlClick: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        renderBody(
            item = content,
            expanded = highlighted,
            onUrlClick = onUrlClick,
        )
    }
}
