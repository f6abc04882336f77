/*
 * Draws the conversation's offer actions: a collapsible header with a title and body, then one
 * outlined button for each action. The header keeps its expanded flag in saveable state, so it
 * starts collapsed and survives configuration changes. Tapping the title row or the chevron flips
 * the flag, and the body is shown only while it is true. Each button passes its action to the
 * caller's submit callback and, while that action is in progress, is disabled and shows loading.
 */
package chat.conversation.compose

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import app.chat.offeractions.ChatConversationOfferActionsViewState
import pl.ixdavia.android.lokalnie.chatv2.conversation.domain.model.ConversationAction
import dimens.outlinedButton
import androidx.compose.ui.res.painterResource
import app.dialog.lightSurface
import pl.ixdavia.android.lokalnie.R
import theme.iconColor
import app.state4.StateAccess

@Composable
fun ConversationActionsList(
    conversationActions: ChatConversationOfferActionsViewState.ConversationActions,
    onConversationActionSubmit: (ConversationAction) -> Unit
) {
    val modifier = Modifier
    val verticalArrangement = Arrangement.Top
    val horizontalAlignment = Alignment.Start
    Column(
        modifier,
        verticalArrangement,
        horizontalAlignment
    ) {

        ActionHeader(conversationActions.title, conversationActions.body)
        val actions = conversationActions.actions

        // Spacers go between buttons only, never after the last one. With three actions, spacers
        // follow indexes 0 and 1 but not 2, and a single action gets none.
        actions.forEachIndexed { index, action ->
            val modifier1 = Modifier
                .background(MaterialTheme.colors.lightSurface(), RectangleShape)
                .padding(
                    StateAccess.resolve().contentPadding,
                    StateAccess.resolve().itemSpacing,
                    StateAccess.resolve().contentPadding,
                    StateAccess.resolve().itemSpacing
                )
                .fillMaxWidth()
            // Passes the action's domain value to the caller, not the view-state item.
            val onClick = {
                val conversationAction = action.conversationAction

                onConversationActionSubmit(conversationAction)
            }
            // Both values come from the same progress flag, so a button is never enabled while it
            // is loading.
            val enabled = !action.progress
            val text = action.conversationAction.ctaButton.text
            val loading = action.progress
            outlinedButton(text, modifier1, enabled, loading, onClick)
            val size = actions.size

            // The empty branch means no spacer: either there is at most one action, or this is the
            // last one.
            if (size <= 1 || size == index + 1) {
            }
            else {
                val modifier2 = Modifier
                val height = StateAccess.resolve().itemSpacing
                val modifier3 = modifier2.height(height)

                Spacer(modifier3)
            }
        }
    }
}

@Composable
fun ActionHeader(title: String?, body: String?) {
    // Expanded flag, created false by MutableStateFactory and restored through saveable state.
    val mutableState = rememberSaveable(init = MutableStateFactory)

    // Surface background with horizontal padding only; animateContentSize animates the height
    // change when the body appears or disappears.
    val modifier = Modifier
        .background(MaterialTheme.colors.lightSurface(), RectangleShape)
        .padding(
            start = StateAccess.resolve().contentPadding,
            end = StateAccess.resolve().contentPadding
        )
        .animateContentSize()

    Column(modifier) {
        // Without a title nothing can toggle the flag, so the body keeps whatever state the flag
        // already holds, collapsed at first.
        if (title != null) {
            // A remembered interaction source with indication null lets the whole row react to
            // taps without a ripple.
            val interactionSource = remember { MutableInteractionSource() }

            // Toggles whether the body text is shown
            val onToggleClick = {
                val currentValue = mutableState.value
                mutableState.value = !currentValue
            }

            val horizontalArrangement = Arrangement.Start
            val verticalAlignment = Alignment.CenterVertically

            Row(
                Modifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = onToggleClick
                ),
                horizontalArrangement,
                verticalAlignment
            ) {
                val text = title
                val style = MaterialTheme.typography.subtitle1

                Text(
                    text = text,
                    style = style
                )

                // The weighted spacer takes the remaining width, which pushes the chevron to the
                // end of the row.
                Spacer(Modifier.weight(1f))

                // The icon button calls the same toggle as the row.
                IconButton(
                    onClick = onToggleClick,
                    modifier = Modifier
                ) {
                    val severity1 = mutableState.value
                    // The chevron points up while expanded and down while collapsed.
                    val painter =
                        painterResource(if (severity1) R.drawable.ic_chevron_up else R.drawable.ic_chevron_down)

                    Icon(
                        painter,
                        null,
                        tint = iconColor(MaterialTheme.colors)
                    )
                }
            }
        }
        if (body != null) {

            // The flag is read on each recomposition, so flipping it adds or removes this text.
            if (mutableState.value) {
                val text1 = body
                val style1 = MaterialTheme.typography.caption

                Text(
                    text = text1,
                    modifier = Modifier.padding(bottom = StateAccess.resolve().contentPadding),
                    style = style1
                )


            }
        }
    }
}

/**
 * Named initializer for rememberSaveable. Structural equality means writing the same Boolean again
 * does not count as a change.
 */
object MutableStateFactory : () -> MutableState<Boolean> {
    override fun invoke(): MutableState<Boolean> {
        return mutableStateOf(false, structuralEqualityPolicy())
    }
}
