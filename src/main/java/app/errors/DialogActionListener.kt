/*
 * Handles the error dialog's positive button by broadcasting the fragment's navigateAction
 * argument under the actionClicked key to whoever listens for that result.
 */
package app.errors

import android.content.DialogInterface
import bundles.BundleBuilder
import results.ResultBroadcaster

class DialogActionListener(private val fragment: ErrorDialogFragment) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface?, i: Int) {
        val bundle = BundleBuilder.bundleOf("navigateAction" to fragment.arguments?.getString("navigateAction"))
        ResultBroadcaster.send(bundle, fragment, "actionClicked")
    }
}
