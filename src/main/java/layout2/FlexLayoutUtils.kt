/*
 * Fills accessibility collection metadata for Compose semantics nodes: writeFlexLayout describes a
 * container as a grid, and writeSizedFlexLayout gives each item its row and column. An explicit
 * CollectionInfo or CollectionItemInfo is copied as given. Otherwise the children of a
 * SelectableGroup that carry Selected are treated as items. For those, isSmallSpread decides from
 * the items' on-screen centers whether they form one row or one column, and both writers apply the
 * same rule so container and item values match.
 */
package layout2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import kotlin.math.abs

/**
 * Returns true when there are fewer than two items or when the items spread
 * further horizontally than vertically.
 *
 * The basic approach is to calculate the x and y spread of every single item
 * relative to their previous item. We then accumulate these spreads.
 */
internal fun isSmallSpread(items: MutableList<SemanticsNode>): Boolean {
    if (items.size < 2) {
        return true
    }
    // Each delta is the absolute gap between consecutive centers in list order, so a zig-zag still
    // adds up its full movement; centers (0,0), (10,2), (20,1) give (10,2) and (10,1), summing to
    // (20,3), so the result is true.
    val deltas =
        items.zipWithNext { previous, item ->
            Offset(
                abs(previous.boundsInRoot.center.x - item.boundsInRoot.center.x),
                abs(previous.boundsInRoot.center.y - item.boundsInRoot.center.y)
            )
        }
    val l =
        if (deltas.size == 1) {
            deltas.first()
        } else {
            deltas.reduce { previous, offset ->
                previous + offset
            }
        }
    // A tie, such as all items sharing one center, returns false and so counts as a column.
    return l.y < l.x
}

/**
 * True when the node carries CollectionInfo or SelectableGroup, the two keys writeFlexLayout
 * reacts to.
 */
internal fun hasFlexKey(n: SemanticsNode): Boolean =
    (n.config.getOrNull(SemanticsProperties.CollectionInfo) != null ||
        n.config.getOrNull(SemanticsProperties.SelectableGroup) != null)

internal fun writeFlexLayout(
    info: AccessibilityNodeInfoCompat,
    node: SemanticsNode
) {
    // An explicit CollectionInfo wins and ends the method, so the selectable-group scan below is
    // skipped.
    node.config.getOrNull(SemanticsProperties.CollectionInfo)?.let {
        info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(it.rowCount, it.columnCount, false))
        return
    }

    val items = mutableListOf<SemanticsNode>()
    if (node.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
        // Only children with a Selected property count as items, in the order getChildren returns
        // them.
        node.getChildren(false, true).forEach {
            if (it.config.contains(SemanticsProperties.Selected)) {
                items.add(it)
            }
        }
    }
    // With no such items, or without SelectableGroup, no collection info is written.
    if (items.isEmpty().not()) {
        val isSmallSpread = isSmallSpread(items)
        // A horizontal spread gives one row of n columns, otherwise n rows of one column; three
        // items side by side give rowCount 1, columnCount 3.
        info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(
            if (isSmallSpread) 1 else items.size,
            if (isSmallSpread) items.size else 1, false))
    }
}

internal fun writeSizedFlexLayout(
    info: AccessibilityNodeInfoCompat,
    node: SemanticsNode
) {
    // The method does not return after this, so when the parent is a selectable group the branch
    // below can replace this item info.
    node.config.getOrNull(SemanticsProperties.CollectionItemInfo)?.let {
        info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
            it.rowIndex, it.rowSpan, it.columnIndex, it.columnSpan, false,
            node.config.getOrElse(SemanticsProperties.Selected, DefaultFalseProvider)))
    }
    // A root node has no parent and keeps only what was set above.
    val parent =
        node.parent ?: return

    if (parent.config.getOrNull(SemanticsProperties.SelectableGroup) != null) {
        val element = parent.config.getOrNull(
            SemanticsProperties.CollectionInfo
        )
        if (element != null && (element.rowCount < 0 || element.columnCount < 0)) {
            // Leave the item info unset while the parent's row or column count is negative
            return
        }
        // Items without Selected are not part of the group's collection and get no position.
        if (!node.config.contains(SemanticsProperties.Selected)) {
            return
        }
        val items = mutableListOf<SemanticsNode>()
        var index = 0
        // index counts selectable siblings placed before this node by layout place order, not list
        // order; the node itself is never counted, so the first-placed item gets 0.
        parent.getChildren(false, true).forEach {
            if (it.config.contains(SemanticsProperties.Selected)) {
                items.add(it)
                if (it.layoutNode.placeOrder < node.layoutNode.placeOrder) {
                    index++
                }
            }
        }
        if (items.isEmpty().not()) {
            val isSmallSpread = isSmallSpread(items)
            // Mirrors writeFlexLayout: in a row the index becomes the column, in a column it
            // becomes the row; the third of three side-by-side items gets row 0, column 2, each
            // span 1.
            info.setCollectionItemInfo(AccessibilityNodeInfoCompat.CollectionItemInfoCompat.obtain(
                if (isSmallSpread) 0 else index, 1,
                if (isSmallSpread) index else 0, 1, false,
                node.config.getOrElse(SemanticsProperties.Selected, NoOpFalseProvider)))
        }
    }
}
