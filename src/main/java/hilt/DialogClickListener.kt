package hilt

import android.content.DialogInterface
import androidx.fragment.app.DialogFragment
import login.LoginFragment
import subcategories.SubcategoriesAction

class DialogClickListener(
    private val dialog: DialogFragment,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // Kind 0 must come with a ChangeSubcategoryDialog. Any other kind is cast to
        // LoginFragment, and a mismatch throws ClassCastException.
        when (kind) {
            0 -> {
                dialog as ChangeSubcategoryDialog
                with(dialog.viewModel) {
                    val categoryActionData = dialog.categoryActionData
                    launchSetEffect { SubcategoriesAction.Select(categoryActionData) }
                }
            }

            else -> {
                dialog as LoginFragment
                // The content view is rebuilt before any pending login request is resumed.
                dialog.createView(false).let { dialog.dialog?.setContentView(it) }
                dialog.pendingRequest?.let { dialog.startLogin(it) }
            }
        }
    }
}
