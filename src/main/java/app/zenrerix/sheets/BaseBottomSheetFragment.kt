/*
 * Gives each sheet subclass a BottomSheetDialog that expands itself on show.
 */
package app.zenrerix.sheets

import android.app.Dialog
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

// Make sure the BottomSheetDialogFragment starts expanded.
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Final, so a subclass cannot replace dialog creation and drop the expander.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener(BottomSheetExpander(dialog))
        return dialog
    }
}
