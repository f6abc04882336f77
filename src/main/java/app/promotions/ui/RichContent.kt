/*
 * Renders one selectable promotion card from a Promotion item. renderItem owns the card's expanded
 * flag and hands it to three actions: a card tap selects and expands, the radio button only
 * selects, and the arrow button toggles. renderActions draws the header row, and renderBody splits
 * the description into lines that renderTextLines draws. The selected look is read from
 * item.selected and is never changed locally.
 */
package app.promotions.ui

import advertisement.AdvertisementPromotionItem
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.common.iconTint
import app.common.secondaryContent
import app.descriptions.DescriptionsMetadata
import app.dialog.CustomDialog
import app.styles.promotionBackgroundColor
import app.styles.promotionBorderColor
import app.styles.promotionCard
import coil.compose.AsyncImage
import app.state4.StateAccess as LocalDimensions
import app.state4.CacheAccess as LocalSizes

/**
 * Lays out one description line as a fixed icon on the left, followed by the line's segments drawn
 * by renderLines, which get the URL click callback.
 */
@Composable
fun renderTextLines(
    items: List<DescriptionsMetadata>,
    onUrlClick: (String) -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(2131230949),
            contentDescription = null,
            modifier = Modifier.padding(end = LocalDimensions.current.small),
            tint = MaterialTheme.colors.iconTint
        )
        renderLines(
            lines = items,
            onUrlClick = onUrlClick
        )
    }
}

/**
 * The card's background and border follow item.selected, while whether the body is open lives in a
 * local flag.
 */
@Composable
fun renderItem(
    item: AdvertisementPromotionItem.Promotion,
    onSelected: (AdvertisementPromotionItem) -> Unit,
    onUrlClick: (String) -> Unit
) {
    // Seeded from item.selected only once. Because remember has no key, later changes to
    // item.selected do not reset it; only the click and toggle actions do.
    val expandedState = remember { mutableStateOf(item.selected) }
    val selected = item.selected
    CustomDialog(
        modifier = Modifier.promotionCard().padding(
            horizontal = LocalDimensions.current.large,
            vertical = LocalDimensions.current.small
        ),
        elevation = 0.dp,
        color = promotionBackgroundColor(selected),
        border = BorderStroke(LocalSizes.current.borderWidth, promotionBorderColor(selected))
    ) {
        // Tapping anywhere on the card selects the item and forces it open, so a second tap keeps
        // it open.
        Column(
            modifier = Modifier.clickable(onClick = ItemClickAction(onSelected, item, expandedState)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            item.highlight?.let { renderHighlight(it) }
            Column(
                modifier = Modifier.padding(
                    start = LocalDimensions.current.large,
                    top = LocalDimensions.current.small,
                    end = LocalDimensions.current.small,
                    bottom = LocalDimensions.current.large
                )
            ) {
                val expanded = expandedState.value
                // Keyed on the state object, so the same toggle instance is kept across
                // recompositions, while both select actions are rebuilt each time.
                val onToggle = remember(expandedState) { ToggleExpandAction(expandedState) }
                renderActions(
                    item = item,
                    enabled = selected,
                    expanded = expanded,
                    onToggle = onToggle,
                    onClick = ItemSelectAction(onSelected, item)
                )
                renderBody(item, expanded, onUrlClick)
                renderPrice(
                    modifier = Modifier.padding(end = LocalDimensions.current.small),
                    price = item.price,
                    previousPrice = item.previousPrice
                )
                item.activeToDescription?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(top = LocalDimensions.current.small),
                        color = MaterialTheme.colors.secondaryContent,
                        style = MaterialTheme.typography.caption
                    )
                }
            }
        }
    }
}

/**
 * Splits item.description into display lines at entries whose text is exactly a newline, then
 * draws each line with a gap after it. When collapsed or empty, only spacing is drawn.
 */
@Composable
fun renderBody(
    item: AdvertisementPromotionItem.Promotion,
    expanded: Boolean,
    onUrlClick: (String) -> Unit
) {
    Spacer(Modifier.height(LocalDimensions.current.small))
    if (expanded && item.description.isNotEmpty()) {
        val lines = mutableListOf<List<DescriptionsMetadata>>()
        var currentLine = mutableListOf<DescriptionsMetadata>()
        val descriptions = item.description
        // Example: entries A, newline, B, C give the lines [A] and [B, C], and the newline entry
        // itself is dropped.
        for (i in descriptions.indices) {
            val meta = descriptions[i]
            // The last entry is checked first so the final line is always flushed, which means a
            // trailing newline entry is kept as text.
            if (i == descriptions.size - 1) {
                currentLine.add(meta)
                lines.add(currentLine)
                currentLine = mutableListOf()
            } else if (meta.text == "\n") {
                lines.add(currentLine)
                currentLine = mutableListOf()
            } else {
                currentLine.add(meta)
            }
        }
        lines.forEach { line ->
            renderTextLines(line, onUrlClick)
            Spacer(Modifier.height(LocalDimensions.current.small))
        }
    } else {
        // When collapsed, this spacer and the one above leave a fixed gap where the body would be.
        Spacer(Modifier.height(LocalDimensions.current.small))
    }
}

/**
 * Header row with the radio button, title and icon image, and the expand arrow pushed to the right
 * edge.
 */
@Composable
fun renderActions(
    item: AdvertisementPromotionItem.Promotion,
    enabled: Boolean,
    expanded: Boolean,
    onToggle: () -> Unit,
    onClick: () -> Unit
) {
    // Items without a description get extra space above the row.
    if (item.description.isEmpty()) {
        Spacer(Modifier.height(LocalDimensions.current.medium))
    }
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = enabled,
            onClick = onClick,
            modifier = Modifier.size(LocalSizes.current.radioButtonSize)
        )
        Text(
            text = item.title,
            modifier = Modifier.padding(horizontal = LocalDimensions.current.small),
            style = MaterialTheme.typography.h6
        )
        // A remote icon URL takes priority, and the resource id is used only when the URL is null.
        AsyncImage(
            model = item.iconUrl ?: item.iconResId,
            contentDescription = null,
            modifier = Modifier.size(LocalSizes.current.iconSize)
        )
        // The weighted spacer takes all leftover width, which pushes the toggle to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        if (item.description.isNotEmpty()) {
            IconButton(onClick = onToggle) { ExpandIconContent(expanded) }
        }
    }
}
