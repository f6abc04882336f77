/*
 * Draws a selectable card for one delivery parcel group and the pieces inside it: an optional
 * header banner, a carrier row with an expand arrow, a caption, a notes row and, when expanded,
 * the group's delivery options. The card does not store its own expansion state. It reads
 * isExpanded from the caller, and both the card surface and the arrow button ask the caller to
 * flip it through onExpandToggle(!isExpanded). Picking an option goes through DeliveryOptionList
 * to onDeliveryOptionChanges, tagged with the group's id. Terms links go to onUrlClick.
 */
package app.drararix

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.ripple
import pl.ixdavia.android.lokalnie.uisellform.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import app.dialog.CustomDialog
import app.delivery.DeliveryMethodItem
import app.delivery.DeliveryParcelGroupItem
import app.delivery.DeliveryParcelItem
import palette.headerBackground
import palette.textSecondary
import selection.selectBorderColor
import selection.selectColor
import styles.SizeAccess
import app.state4.StateAccess

/**
 * Card fill and border follow item.isSelected, while the arrow and the option list follow
 * isExpanded, so a card can be expanded without being selected.
 */
@Composable
fun ExpandableItem(
    item: DeliveryParcelGroupItem,
    isExpanded: Boolean,
    onExpandToggle: (Boolean) -> Unit,
    onUrlClick: (String) -> Unit,
    onDeliveryOptionChanges: (DeliveryMethodItem, String) -> Unit
) {
    val spacing = StateAccess.resolve().medium
    // Remembered so the same interaction source, and the ripple state it carries, is kept across
    // recompositions instead of being replaced on each one.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    // Padding comes before clickable in the modifier chain, so the outer margin is not part of the
    // tappable, rippling area.
    CustomDialog(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = spacing, top = spacing, end = spacing)
            .clickable(
                interactionSource = interactionSource,
                indication = ripple(radius = 250.dp),
                onClick = {
                    onExpandToggle(!isExpanded)
                }
            ),
        color = item.isSelected.selectColor(),
        border = BorderStroke(SizeAccess.resolve().borderWidth, item.isSelected.selectBorderColor()),
        content = {
            Column(
                modifier = Modifier
                    .padding(bottom = spacing),
                horizontalAlignment = Alignment.Start
            ) {

                // The banner appears only for the group flagged as selected by default, whatever
                // its current selection or expansion.
                if (item.isSelectedByDefault) {
                    ExpandableItemHeader()
                }

                // Carrier Image
                OptionRow(
                    imageUrl = item.imageUrl,
                    title = item.title,
                    isSelected = isExpanded,
                    onSelected = {
                        onExpandToggle(!isExpanded)
                    }
                )
                // Title
                Text(
                    text = item.contentDescription,
                    modifier = Modifier.padding(start = spacing, end = spacing),
                    color = MaterialTheme.colors.textSecondary,
                    style = MaterialTheme.typography.caption
                )
                // Notes
                val items = item.deliveryParcelItems
                    .filter { it.deliveryMethodItem.selected }
                    .map { it.carrierImageUrl }

                // The notes row is left out when no parcel has a selected delivery method, so an
                // empty label never shows. For example, three parcels with two selected methods
                // give a notes row with two carrier images.
                if (items.isNotEmpty()) {
                    NotesList(items = items)
                }

                // Expanded Option List
                if (isExpanded) {
                    // Options show only while expanded. Each option's callback is wrapped to add
                    // item.id, so the caller knows which group the chosen method belongs to.
                    DeliveryOptionList(
                        items = item.deliveryParcelItems,
                        onClick = { deliveryMethod ->
                            onDeliveryOptionChanges(deliveryMethod, item.id)
                        },
                        onTermsClick = onUrlClick
                    )
                }
            }
        }
    )
}

/**
 * Emits one DeliveryItem per parcel, in list order, passing both callbacks through unchanged. An
 * empty list draws nothing.
 */
@Composable
fun DeliveryOptionList(
    items: List<DeliveryParcelItem>,
    onClick: (DeliveryMethodItem) -> Unit,
    onTermsClick: (String) -> Unit
) {
    items.forEach { deliveryParcel ->
        with (receiver = deliveryParcel.deliveryMethodItem) {

            DeliveryItem(
                item = deliveryParcel.deliveryMethodItem,
                onDeliveryOptionChanges = onClick,
                onUrlClick =  onTermsClick
            )
        }
    }
}

@Composable
fun ExpandableItemHeader(){
    // Full-width strip with the label centred on the header background colour.
    Box (
        modifier = Modifier
            .background(MaterialTheme.colors.headerBackground, RectangleShape)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Kotlin's uppercase() is locale-independent, so the label's casing does not change with
        // the device language.
        val title = stringResource(R.string.buy_now_main_delivery).uppercase()
        Text(
            text = title,
            style = MaterialTheme.typography.overline,
            color = MaterialTheme.colors.onSurface
        )

    }

}

/**
 * isSelected only picks the arrow direction, up when true and down when false. onSelected fires
 * only from the arrow button.
 */
@Composable
fun OptionRow(
    imageUrl: String,
    title: String,
    isSelected: Boolean,
    onSelected: () -> Unit
) {
    val spacing = StateAccess.resolve().medium

    Row(
        modifier = Modifier
            .padding(start = spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Only the height is fixed from the shared size values. The image has no content
        // description, so accessibility services skip it.
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            modifier = Modifier.height(SizeAccess.resolve().imageHeight)
        )
        Text(
            text = title,
            modifier = Modifier.padding(horizontal = StateAccess.resolve().small),
            style = MaterialTheme.typography.subtitle1
        )
        // Pushes the expand toggle to the end of the row
        Spacer(modifier = Modifier.weight(1f))
        // The button handles its own tap, so a tap on the arrow does not also reach the card's
        // clickable, and the state toggles only once.
        IconButton(onClick = onSelected) {
            Icon(
                imageVector = if (isSelected) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
                tint = MaterialTheme.colors.textSecondary
            )
        }
    }
}

/**
 * Shows a notes label followed by one image per URL, in the order given.
 */
@Composable
fun NotesList(items: List<String>) {
    val small = StateAccess.resolve().small
    Row(
        modifier = Modifier
            .padding(top = small),
        verticalAlignment = Alignment.CenterVertically
    ) {
        val title = stringResource(R.string.buy_now_delivery_notes)
        Text(
            text = title,
            modifier = Modifier.padding(start = StateAccess.resolve().medium),
            color = MaterialTheme.colors.textSecondary,
            style = MaterialTheme.typography.caption
        )

        // ContentScale.None draws each carrier image at its own size, without scaling it to fit.
        items.forEach { url ->
            AsyncImage(
                model = url,
                contentDescription = null,
                modifier = Modifier.padding(start = StateAccess.resolve().medium),
                contentScale = ContentScale.None
            )
        }

    }
}
