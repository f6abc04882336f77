package app.hilt.ui

import android.view.View
import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.alloffers.presentation.model.ActionData

/*
 * "Similar offer" action navigates to SellSimilarEntryDestination with sourceId and dismisses the sheet.
 */
class ActionDataClickListener(
    private val owner: OfferActionsBottomSheet,
    private val actionData: ActionData,
) : View.OnClickListener {
    /**
     * The sheet is dismissed only after navigate returns; if navigate throws, the sheet stays
     * open.
     */
    override fun onClick(view: View) {
        owner.navigator.navigate(
            NavigationDestination.SellEntryDestination.SellSimilarEntryDestination(actionData.sourceId),
            false,
        )
        owner.dismiss()
    }
}
