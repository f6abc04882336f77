/*
 * Restart block that recomposes ScreenContent with the captured error state, the four callbacks
 * and flags; it ignores its Int argument and passes flags with bit 0 set through
 * updateChangedFlags.
 */
package chat.conversation.compose

import app.core.error.AppError
import compose.TopBarDefaults
import kotlin.jvm.internal.Lambda
import runtime.UiComposer

class ScreenContentLambda(
    val state: AppError,
    val onFirstAction: () -> Unit,
    val onSecondAction: () -> Unit,
    val onThirdAction: () -> Unit,
    val onFourthAction: () -> Unit,
    val flags: Int
) : Lambda<Unit>(2), Function2<UiComposer, Int, Unit> {
    override fun invoke(composer: UiComposer, i: Int) {
        val updatedFlags = TopBarDefaults.updateChangedFlags(flags or 1)
        ScreenContent(state, onFirstAction, onSecondAction, onThirdAction, onFourthAction, composer, updatedFlags)
    }
}
