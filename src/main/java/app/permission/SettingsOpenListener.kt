/*
 * Handles the rationale dialog's positive button. It dismisses the dialog and then acts on its
 * config: Blocked opens this app's system details settings screen, and Denied passes the stored
 * request code back to the host.
 */
package app.permission

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import app.permission.PermissionRationaleConfig.Blocked
import app.permission.PermissionRationaleConfig.Denied

internal class SettingsOpenListener(
    private val rationaleDialog: PermissionRationaleDialog
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) = with(rationaleDialog) {
        dialog.dismiss()
        when (config) {
            is Blocked -> {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    // The package URI points the settings screen at this app's own entry.
                    data = Uri.fromParts("package", requireContext().packageName, null)
                }
                requireContext().startActivity(intent)
            }
            is Denied -> {
                // The host is looked up first in the parent fragment and then in the activity. If
                // neither implements PermissionHost, the click throws.
                val host: PermissionHost = (parentFragment as? PermissionHost)
                    ?: (activity as? PermissionHost)
                    ?: throw IllegalStateException("Parent does not implement PermissionHost")
                host.setRequestCode(requestCode)
            }
        }
    }
}
