/*
 * Shows an alert titled with the app name and a message taken from arguments. With a
 * navigateAction, the positive button reads Close and broadcasts through DialogActionListener, and
 * a listenerless Cancel is added. Otherwise a single OK button just dismisses. newInstance writes
 * both arguments.
 */
package app.errors

import pl.ixdavia.android.lokalnie.R
import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class ErrorDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireActivity())
            .apply {
                setTitle(R.string.app_name)
                // A missing message fails when the dialog is created, not when the fragment is
                // constructed.
                setMessage(arguments?.getString("message") ?: throw IllegalArgumentException("Message must be provided"))

                val (positiveBtn, positiveListener) = if (arguments?.getString("navigateAction") != null)
                    R.string.btn_close to DialogActionListener(this@ErrorDialogFragment)
                else
                    R.string.btn_ok to null

                setPositiveButton(positiveBtn, positiveListener)

                if (arguments?.getString("navigateAction") != null) {
                    setNegativeButton(R.string.btn_cancel, null)
                }
            }
            .create()

    companion object {
        /** The message is required; a navigateAction adds Close/Cancel that report it. */
        fun newInstance(message: String, navigateAction: String?): ErrorDialogFragment =
            ErrorDialogFragment().apply {
                // Keeping the values in the arguments Bundle lets onCreateDialog read them again
                // after the fragment is recreated.
                arguments = Bundle().apply {
                    putString("message", message)
                    putString("navigateAction", navigateAction)
                }
            }
    }
}
