package app.permission

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import app.permission.PermissionRationaleConfig.Blocked
import app.permission.PermissionRationaleConfig.Denied

/**
 * A class to simplify permission handling in UI. It provides rationale dialog.
 */
class PermissionRequester(
    private val permissionHost: PermissionHost,
    private val permissionRequest: PermissionFilter,
    private val permissionGrantedCallback: () -> Unit = {},
    private val permissionDeniedCallback: () -> Unit = {}
) {

    /**
     * Extra check if current stat of permissions allow executing further code
     */
    fun hasAllPermissions(): Boolean = permissionRequest.getFilteredPermissions().map {
        // True only when every filtered permission is granted; an empty list folds to true.
        ContextCompat.checkSelfPermission(permissionHost.hostContext, it) ==
            PackageManager.PERMISSION_GRANTED
    }.fold(true) { acc, granted -> acc && granted }

    /**
     * Has to be called on callback receive from Android. Will check for all needed
     * permissions. Executes [handleResult]
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results whose request code is not targetSdk are ignored; the same value is used as the
        // request code when asking.
        if (requestCode != permissionRequest.targetSdk) return
        // An empty grantResults array, which Android delivers when the request is interrupted, is
        // never treated as granted.
        if (!grantResults.isEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            handleResult(PermissionResult.GRANTED)
            return
        }
        val shouldShowRequestPermissionRationaleAll =
            permissionRequest.getFilteredPermissions().map {
                permissionHost.shouldShowRequestPermissionRationale(it)
            }
        // With no filtered permissions the rationale flag is null, which falls through to BLOCKED.
        val shouldShowRequestPermissionRationale = if (shouldShowRequestPermissionRationaleAll.isEmpty()) {
            null
        } else {
            shouldShowRequestPermissionRationaleAll.any { it }
        }
        // Android reports a rationale only after a plain denial; false after a denial usually
        // means the user chose not to be asked again, hence BLOCKED.
        if (shouldShowRequestPermissionRationale == true) {
            handleResult(PermissionResult.DENIED)
        } else {
            handleResult(PermissionResult.BLOCKED)
        }
    }

    /**
     * Launching a permission request or executes
     * [permissionGrantedCallback] if already granted [hasAllPermissions]
     */
    fun requestPermissions() {
        // Already granted permissions call the granted callback directly, without any system
        // dialog.
        if (hasAllPermissions()) {
            permissionGrantedCallback()
            return
        } else {
            permissionHost.requestPermissions(
                permissionRequest.getFilteredPermissions().toTypedArray(),
                permissionRequest.targetSdk
            )
        }
    }

    /**
     * Executes [permissionGrantedCallback], or [permissionDeniedCallback] followed by a rationale dialog.
     */
    private fun handleResult(result: PermissionResult) = when (result) {
        PermissionResult.GRANTED -> permissionGrantedCallback()
        PermissionResult.DENIED -> {
            permissionDeniedCallback()
            showRationaleDialog(Denied(permissionRequest.minSdk))
        }
        PermissionResult.BLOCKED -> {
            permissionDeniedCallback()
            showRationaleDialog(Blocked(permissionRequest.maxSdk))
        }
    }

    /**
     * Shows the rationale dialog configured with [params]
     */
    private fun showRationaleDialog(params: PermissionRationaleConfig) {
        // The request code goes into the dialog's arguments so a Denied retry can hand it back to
        // the host.
        val requestCode = permissionRequest.targetSdk
        val dialog = PermissionRationaleDialog()
        val arguments = Bundle()
        arguments.putParcelable(PermissionRationaleDialog.KEY_CONFIG, params)
        arguments.putInt(PermissionRationaleDialog.KEY_REQUEST_CODE, requestCode)
        dialog.arguments = arguments
        dialog.show(permissionHost.hostFragmentManager, "ui_permission_rationale_dialog")
    }


    /**
     * All results of the permission request from Android OS:
     */
    private enum class PermissionResult {
        GRANTED, DENIED, BLOCKED
    }
}
