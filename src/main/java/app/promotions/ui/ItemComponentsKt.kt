/*
 * Draws one publication package as a bordered, selectable card. showListingItem builds the card
 * and hands the radio-button row to showItemAction and the promo description lines to
 * showSubItems. The package's selected flag sets the card's background, border and radio state.
 * Its disabled flag turns off taps and changes the text and icon colours, and it also feeds the
 * highlight, price and sub-item calls. A tap on the card and a tap on the radio button both call
 * the same onSelected callback with the package, and URL taps in the description lines go out
 * unchanged through onUrlClick.
 */
package app.promotions.ui

import advertisement.CartItem
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import app.common.ColorUtils
import app.descriptions.DescriptionsMetadata
import app.dialog.CustomDialog
import app.dialog.Divider
import app.theme.AppTheme
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

@Composable
fun showListingItem(
    item: CartItem.PublicationPackage,
    onSelected: (CartItem.PublicationPackage) -> Unit,
    onUrlClick: (String) -> Unit
) {

    // Both the background and the border colour come from item.selected, so selecting a package
    // changes the card frame as well as the radio button.
    CustomDialog(
        elevation = 0.dp,
        color = CustomDialogColors.background(item.selected),
        modifier = Modifier.padding(
            horizontal = AppTheme.dimensions.spacingMedium,
            vertical = AppTheme.dimensions.spacingLarge
        ),
        border = BorderStroke(AppTheme.resources.borderWidth, CustomDialogColors.border(item.selected))
    ) {
        // The whole column is the tap target; when item.disabled is true, clickable is switched
        // off and taps anywhere on the card do nothing.
        Column(
            modifier = Modifier.clickable(enabled = !item.disabled) { onSelected(item) },
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The highlight banner sits above the padded content and is drawn only when the
            // package has a non-null highlight.
            item.highlight?.let {
                renderHighlight(
                    highlightText = it,
                    item.disabled
                )
            }

            Column(modifier = Modifier.padding(AppTheme.dimensions.spacingMedium)) {

                // The radio button gets its own onClick, which also calls onSelected with the same
                // package, so a tap on the button and a tap on the card give the same result.
                showItemAction(item, item.selected, onClick = { onSelected(item) })

                Divider(
                    modifier = Modifier
                        .padding(vertical = AppTheme.dimensions.spacingLarge)
                )

                // A disabled package shows its description in the primary colour; an enabled one
                // uses the secondary text colour.
                Text(
                    text = item.description,
                    color = if (item.disabled) ColorUtils.primaryColor(MaterialTheme.colors) else ColorUtils.secondaryTextColor(
                        MaterialTheme.colors
                    ),
                    style = MaterialTheme.typography.caption,
                )

                Divider(
                    modifier = Modifier
                        .padding(vertical = AppTheme.dimensions.spacingLarge)
                )

                // The highlighted argument of renderPrice receives item.disabled, not
                // item.selected.
                renderPrice(
                    price = item.price,
                    previousPrice = item.previousPrice,
                    highlighted = item.disabled
                )

                // The description block is skipped when the list is empty, because showSubItems
                // always draws a leading divider that would otherwise stand alone.
                item.promoDescription.takeIf {
                    it.isNotEmpty()
                }?.also {
                    showSubItems(it, item.disabled, onUrlClick = onUrlClick)
                }
            }
        }
    }
}


/**
 * Draws a divider and then the given description lines. The lines use the primary colour when the
 * flag is true and the normal text colour when it is false. showListingItem passes item.disabled
 * as this flag.
 */
@Composable
fun showSubItems(
    targetingItems: List<DescriptionsMetadata>,
    selected: Boolean,
    onUrlClick:(String)->Unit
) {

    Divider(
        modifier = Modifier
            .padding(vertical = AppTheme.dimensions.spacingLarge)
    )

    renderLines(
        color = if (selected) ColorUtils.primaryColor(MaterialTheme.colors) else ColorUtils.textColor(
            MaterialTheme.colors
        ),
        lines = targetingItems,
        onUrlClick = onUrlClick
    )
}

@Composable
fun showItemAction(
    promotion: CartItem.PublicationPackage,
    selected: Boolean,
    onClick: () -> Unit
) {

    // Radio button, title, a flexible gap and the icon share one vertically centred row.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // The radio button follows the package's disabled flag, so for a disabled package neither
        // the card nor the button can be tapped.
        RadioButton(
            selected = selected,
            onClick = onClick,
            modifier = Modifier
                .size(AppTheme.resources.buttonSize),
            enabled = !promotion.disabled
        )

        Text(
            text = promotion.title,
            modifier = Modifier.padding(
                horizontal = AppTheme.dimensions.spacingLarge
            ),
            color = if (promotion.disabled) ColorUtils.primaryColor(MaterialTheme.colors) else ColorUtils.textColor(
                MaterialTheme.colors
            ),
            style = MaterialTheme.typography.h6,
        )

        // The weighted spacer takes all the row width left over, so the icon always sits at the
        // end of the row, however long the title is.
        Spacer(modifier = Modifier.weight(1F))

        // With a null contentDescription, accessibility services treat the icon as decorative.
        AsyncImage(
            model = promotion.iconUrl,
            contentDescription = null,
            modifier = Modifier
                .size(AppTheme.resources.iconSize),
            colorFilter = if (promotion.disabled) {
                val color = if (promotion.disabled) ColorUtils.primaryColor(MaterialTheme.colors) else Color.Transparent
                // SrcIn keeps the icon's shape and replaces its colours with the tint; enabled
                // packages pass a null filter and show the icon in its own colours.
                ColorFilter.tint(color, BlendMode.SrcIn)
            } else null
        )
    }
}
