/*
 * Shows the permission rationale as an alert dialog fragment. onCreate reads the config and
 * request code from the arguments bundle, and it must run before onCreateDialog uses the config.
 * The positive button hands off to SettingsOpenListener, which reads both fields back from this
 * fragment, and the negative button only dismisses.
 */
package app.permission

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager

internal class PermissionRationaleDialog() : androidx.appcompat.app.AppCompatDialogFragment() {

    internal lateinit var config: PermissionRationaleConfig
    internal var requestCode: Int = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing config, or one of the wrong type, fails fast with IllegalStateException.
        val newConfig = arguments?.getParcelable<PermissionRationaleConfig>(KEY_CONFIG) as? PermissionRationaleConfig
            ?: throw IllegalStateException("PermissionRationaleDialog has to be created with provided config")
        config = newConfig
        // getInt returns 0 for a missing key rather than null, so this throw is reached only when
        // the arguments bundle itself is null. The value -1 lasts only until onCreate runs.
        requestCode = arguments?.getInt(KEY_REQUEST_CODE) ?: throw IllegalStateException(
            "PermissionRationaleDialog has to be created with request code"
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to the base dialog when the fragment has no context.
        return context?.let { context ->
            AlertDialog.Builder(context).also { builder ->
                builder.setTitle(config.titleRes)
                builder.setMessage(config.dialogMessageRes)
                builder.setPositiveButton(config.positiveButtonRes, SettingsOpenListener(this))
                builder.setNegativeButton(config.negativeButtonRes, DismissOnClickListener())
            }.create()
        } ?: super.onCreateDialog(savedInstanceState)
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Adds the fragment with a plain commit and logs an IllegalStateException instead of
        // rethrowing it, for example one raised by a commit after the host's state was saved. In
        // that case the dialog is not shown.
        try {
            val transaction = manager.beginTransaction()
            transaction.add(this, tag)
            transaction.commit()
        } catch (e: IllegalStateException) {
            timber.log.Timber.e(e)
        }
    }

    companion object {
        internal const val KEY_CONFIG = "ui_config_permission_rationale_dialog"
        internal const val KEY_REQUEST_CODE = "ui_request_code_permission_rationale_dialog"
    }
}
