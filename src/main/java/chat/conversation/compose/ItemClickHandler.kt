/*
 * Handles a delivery-conditions pick by storing it as the current conversation action and then
 * opening the bottom sheet.
 */
package chat.conversation.compose

import app.chat.model.ConditionsOfDelivery
import app.core.tracking.CoroutineScope
import chat.conversation.messages.ConversationAction2
import kotlin.jvm.internal.Lambda
import scope.MutableState
import ui.layout.BottomSheetState

class ItemClickHandler(
    val scope: CoroutineScope,
    val sheetState: BottomSheetState,
    val state: MutableState<ConversationAction2>,
) : Lambda<Unit>(1), Function1<ConditionsOfDelivery, Unit> {

    override fun invoke(it: ConditionsOfDelivery) {
        // The state is replaced before the sheet is shown, so this request is already set when the
        // sheet opens.
        state.value = ConversationAction2.ConditionsOfDeliveryRequest(it)
        showBottomSheet(scope, sheetState)
    }
}
