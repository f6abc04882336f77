/*
 * Builds the promotions section: a headline, an instruction caption, optional description lines
 * and an optional note, then every promotion item, then bottom spacing. showPromotionItems draws
 * the items in list order through renderItem. It turns a "no promotion" entry into a placeholder
 * Promotion so that both kinds of item use the same renderer. The selection and URL callbacks pass
 * unchanged from the section down to each item.
 */
package app.promotions.ui

import pl.ixdavia.android.lokalnie.R
import advertisement.AdvertisementPromotionItem
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.common.ColorUtils
import app.core.result.getResourceString
import app.descriptions.DescriptionsMetadata
import app.theme.AppTheme
import java.math.BigDecimal

@Composable
fun showPromotionItems(
    promotions: List<AdvertisementPromotionItem>,
    onPromotionItemSelected: (AdvertisementPromotionItem) -> Unit,
    onUrlClick: (String) -> Unit
) {

    // Each entry gives one renderItem call, in list order; an empty list draws nothing between the
    // note and the bottom spacer.
    promotions.forEach {
        when (it) {
            is AdvertisementPromotionItem.Promotion -> {
               renderItem (item = it, onPromotionItemSelected, onUrlClick = onUrlClick)
            }

            is AdvertisementPromotionItem.NoPromotionItem -> {
                // The placeholder has an empty id, zero price and no icon URL, description,
                // highlight or previous price, and its icon is a local drawable; only the selected
                // state comes from the original entry. Its onSelected lambda ignores the
                // placeholder and reports the original NoPromotionItem, so callers never see the
                // built Promotion.
                renderItem(
                    item = AdvertisementPromotionItem.Promotion(
                        id = "",
                        title = getResourceString(R.string.no_promotion),
                        iconUrl = null,
                        iconResId = R.drawable.default_promotion,
                        activeToDescription = null,
                        description = emptyList(),
                        price = BigDecimal.ZERO,
                        highlight = null,
                        selected = it.isSelected,
                        previousPrice = null
                    ),
                    onSelected = { _ ->
                        onPromotionItemSelected(it)
                    },
                    onUrlClick = onUrlClick
                )
            }
        }
    }

}

@Composable
fun showPromotionsSection(
    promotionsItems: List<AdvertisementPromotionItem>,
    descriptions: List<DescriptionsMetadata>?,
    note: String?,
    onPromotionItemSelected: (AdvertisementPromotionItem) -> Unit,
    onUrlClick: (String) -> Unit
) {

    // The headline and the caption below it are always drawn, even when there are no promotion
    // items.
    Text(
        text = getResourceString(R.string.promo_headline),
        modifier = Modifier.padding(horizontal = AppTheme.dimensions.spacingMedium),
        style = MaterialTheme.typography.h6,
    )
    Text(
        text = getResourceString(R.string.choose_promo),
        modifier = Modifier.padding(
            start = AppTheme.dimensions.spacingMedium,
            top = AppTheme.dimensions.spacingSmall,
            end = AppTheme.dimensions.spacingMedium,
            bottom = AppTheme.dimensions.spacingLarge
        ),
        style = MaterialTheme.typography.caption,
    )

    // Description lines are drawn only when the list is non-null; an empty list is still passed to
    // renderLines.
    descriptions?.let { lines ->
        renderLines(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.spacingMedium),
            color = ColorUtils.secondaryTextColor(MaterialTheme.colors),
            lines, onUrlClick
        )
    }

    // The note is drawn only when non-null and uses the theme's primaryVariant colour, unlike the
    // captions above it.
    note?.let {
        Text(
            text = it,
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.spacingMedium),
            color = MaterialTheme.colors.primaryVariant,
            style = MaterialTheme.typography.caption,
        )
    }

    showPromotionItems(promotionsItems, onPromotionItemSelected, onUrlClick)

    // The spacer adds large spacing after the last item so the section is set apart from what
    // follows it.
    Spacer(modifier = Modifier.height(AppTheme.dimensions.spacingLarge))

}
