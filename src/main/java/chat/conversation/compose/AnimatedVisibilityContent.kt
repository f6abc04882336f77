/*
 * Content lambda for an AnimatedVisibility block that shows the message limit dialog; its reset
 * click sets visibleState to false through ActionLambda2 kind 0.
 */
package chat.conversation.compose

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Suppress("unused")
class AnimatedVisibilityContent(val visibleState: MutableState<Boolean>) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        // remember keyed on visibleState keeps one callback object across recompositions and
        // builds a new one only when a different state instance is passed.
        MessageLimitDialog.ShowMessageLimitDialog(onResetVisibleClick = remember(visibleState) { ActionLambda2(visibleState, 0) })
    }
}
