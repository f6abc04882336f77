/*
 * Maps each SmartStatus value to display resources: a string resource resolved through Resources,
 * and a theme color attribute passed to the view's resolveColor.
 */
package app.selling

import pl.ixdavia.android.lokalnie.R
import android.content.res.Resources
import android.view.View
import app.ui.resolveColor
import pl.ixdavia.android.lokalnie.selling.data.model.SmartStatus

/**
 * The when has no else branch, so a new SmartStatus value fails compilation until it gets a string
 * here.
 */
fun SmartStatus.getStatusText(resources: Resources): String = resources.getString(
    when (this) {
        SmartStatus.ACTIVE -> R.string.smart_status_active
        SmartStatus.SELLING_BLOCKED -> R.string.smart_status_selling_blocked
        SmartStatus.EXPECTING_RENEW -> R.string.smart_status_expecting_renew
    }
)

fun SmartStatus.getStatusIcon(view: View) = view.resolveColor(
    when (this) {
        SmartStatus.ACTIVE -> R.attr.statusSuccess
        SmartStatus.SELLING_BLOCKED -> R.attr.statusError
        SmartStatus.EXPECTING_RENEW -> R.attr.statusWarning
    }
)
