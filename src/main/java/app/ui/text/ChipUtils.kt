/*
 * Builds chip rows in a ChipGroup and lays out child views by their margins. inflateChip tags each
 * chip with its id, and updateChips matches shown chips by that tag, read through ViewTagGetter,
 * to decide what to remove and what to add. setChipCheckedSilently, and setHighlighted through it,
 * change a chip's checked look while leaving it non-checkable.
 */
package app.ui.text

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

object ChipUtils {
    fun inflateChip(inflater: LayoutInflater, id: String, layoutRes: Int, parent: ViewGroup?): IdChip<String> {
        // Inflated with attachToRoot false, so parent only supplies the layout params and the chip
        // is not added until updateChips places it.
        val chip = inflater.inflate(layoutRes, parent, false) as Chip
        chip.tag = id
        return IdChip(id, chip)
    }

    /**
     * Measured height plus vertical margins; the unchecked cast throws ClassCastException when the
     * layout params are not MarginLayoutParams, unlike layoutInParentWithMargins, which treats
     * missing margins as 0.
     */
    val View.outerHeight: Int
        get() = measuredHeight + (this.layoutParams as ViewGroup.MarginLayoutParams).topMargin +
                (this.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin

    val View.outerWidth: Int
        get() = measuredWidth + (this.layoutParams as ViewGroup.MarginLayoutParams).leftMargin +
                (this.layoutParams as ViewGroup.MarginLayoutParams).rightMargin

    fun View.layoutInParentWithMargins(left: Int, top: Int, right: Int) {
        val view = this
        // With layout direction 1 the view is placed from the right edge: left 0, right 500,
        // marginStart 8 and width 100 give x 392; otherwise x is left + marginStart, here 8, and
        // right is not read.
        val layoutLeft = if (ViewCompat.getLayoutDirection(view) == 1)
            right - left - ((view.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.marginStart ?: 0) - view.measuredWidth
        else
            left + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.marginStart ?: 0)

        val layoutTop = top + ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        view.layout(layoutLeft, layoutTop, layoutLeft + view.measuredWidth, layoutTop + view.measuredHeight)
    }

    fun setChipCheckedSilently(tab: Chip, value: Boolean) {
        // Checkable is on only for the assignment and off again afterwards, so the chip shows the
        // state but stays non-checkable.
        tab.isCheckable = true
        tab.isChecked = value
        tab.isCheckable = false
    }

    // Removes chips that are no longer listed, then inserts the missing ones at their list position.
    fun updateChips(targetGroup: ChipGroup, chips: List<IdChip<String>>) {
        // An empty list clears the group up front, and the steps below then find nothing to remove
        // or add.
        if (chips.isEmpty())
            targetGroup.removeAllViews()
        // children.map gives a lazy sequence, so each none check below reads the group's current
        // children, including chips added earlier in the loop.
        val oldChipsId = targetGroup.children.map(ViewTagGetter)
        val newChips = chips.map(IdChip<String>::id)
        targetGroup.children
            .filter { child -> child.tag !in newChips }
            .toList()
            .forEach { it: View -> targetGroup.removeView(it) }
        chips.toList().forEachIndexed { index, chipData ->
            if (oldChipsId.none { it == chipData.id }) {
                // A listed chip whose id is already shown is not re-added, so its existing view
                // stays where it is.
                targetGroup.addView(chipData.chip, index)
            }
        }
    }

    /** Shows a filter chip as set (checked) or not, without letting the user toggle it. */
    fun setHighlighted(chip: Chip, highlighted: Boolean) = setChipCheckedSilently(chip, highlighted)

    /** Puts exactly these chips into the group, keeping the ones already there. */
    fun replaceChips(targetGroup: ChipGroup, chips: List<IdChip<String>>) = updateChips(targetGroup, chips)
}
