/*
 * Routes a click by kind. Kind 0 treats owner as OfferActionsBottomSheet and payload as
 * ActionData, opens the edit screen for sourceId, then dismisses the sheet. Any other kind passes
 * payload, cast to String, to a PhotoItemDelegate's onClickUrl.
 */
package app.hilt.ui

import android.view.View
import app.navigation.NavigationDestination
import app.ui.photo.PhotoItemDelegate
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.ActionData

/*
 * Click listener shared by the offer actions sheet and photo tiles; kind selects the action.
 */
class ActionClickListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // An owner or payload that does not match the kind throws ClassCastException at
                // click time, not at construction.
                val bottomSheet = owner as OfferActionsBottomSheet
                val actionData = payload as ActionData
                bottomSheet.navigator.navigate(
                    NavigationDestination.SellEntryDestination.EditSellEntryDestination(actionData.sourceId),
                    false,
                )
                bottomSheet.dismiss()
            }
            else -> {
                val delegate = owner as PhotoItemDelegate
                delegate.onClickUrl(payload as String)
            }
        }
    }
}
