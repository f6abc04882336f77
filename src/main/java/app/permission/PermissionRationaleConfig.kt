/*
 * Describes a permission rationale dialog as string resource ids. Two parcelable variants, Blocked
 * and Denied, each fix their own title and positive button and take a message, while the cancel
 * button is shared on the base.
 */
package app.permission

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import pl.ixdavia.android.lokalnie.R

sealed class PermissionRationaleConfig(
    internal val titleRes: Int,
    internal val dialogMessageRes: Int,
    internal val positiveButtonRes: Int
) : Parcelable {

    /**
     * Only messageRes is in the parcelled constructor, so this value and the other ids are rebuilt
     * from the variant when it is unparcelled.
     */
    internal val negativeButtonRes: Int = R.string.permission_rationale_dialog_cancel

    @Parcelize
    data class Blocked(
        val messageRes: Int
    ) : PermissionRationaleConfig(
        titleRes = R.string.permission_rationale_dialog_title,
        dialogMessageRes = messageRes,
        positiveButtonRes = R.string.permission_rationale_dialog_action
    ) {
        /**
         * The no-argument form falls back to the default blocked message.
         */
        constructor() : this(R.string.permission_rationale_dialog_message_blocked)
    }

    @Parcelize
    data class Denied(
        val messageRes: Int
    ) : PermissionRationaleConfig(
        titleRes = R.string.permission_rationale_dialog_title_denied,
        dialogMessageRes = messageRes,
        positiveButtonRes = R.string.permission_rationale_dialog_confirm
    ) {
        /**
         * The no-argument form falls back to the default denied message.
         */
        constructor() : this(R.string.permission_rationale_dialog_message_denied)
    }
}
