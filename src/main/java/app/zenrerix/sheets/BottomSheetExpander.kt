/*
 * Expands a bottom sheet dialog once it is shown, through the BottomSheetBehavior of its sheet
 * container.
 */
package app.zenrerix.sheets

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetExpander(
    val dialog: BottomSheetDialog,
) : DialogInterface.OnShowListener {

    override fun onShow(di: DialogInterface) {
        // This runs on show because the container is laid out by then; a null lookup leaves the
        // sheet unchanged.
        dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)?.let {
            // Shows the sheet expanded
            BottomSheetBehavior.from(it).apply {
                // Dragging down hides the sheet instead of stopping at peek height.
                skipCollapsed = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }
}
