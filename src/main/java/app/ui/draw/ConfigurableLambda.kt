/*
 * Bundles several callbacks into one function type. The captured value is fixed at construction,
 * and the receiver is the argument of each call. Each branch casts both to its own expected types
 * and returns either a new value or Unit.
 */
package app.ui.draw

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role
import chat.conversations.ChatConversationsViewState
import chat.conversations.model.ChatConversationListItem
import chat.conversation.compose.MultiCaseLambda
import app.photo.field.FormEvent
import alloffers.toolbar.AllOffersViewState
import app.stats.Offer
import app.core.tracking.TrackingCallback
import app.sorting.ChatComparator
import compose.state.AnimatedState
import compose.text.SemanticsKeys

// One class serves several unrelated callbacks, selected by [variant]
class ConfigurableLambda(
    private val captured: Any?,
    private val variant: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?): Any? = when (variant) {
        // Adds the current layout result to the list and returns true. If there is no layout yet,
        // nothing is added and it returns false.
        0 -> (captured as TextLayoutHolder).state.layoutResult?.let { (receiver as MutableList<Any?>).add(it); true } == true
        // Ignores the receiver and always returns the captured event.
        1 -> (captured as FormEvent)
        2 -> {
            val listState = receiver as ChatConversationsViewState
            val item = captured as ChatConversationListItem
            // Any existing item with the same id is removed before the new one is appended, so the
            // item is replaced rather than duplicated. The list is then re-sorted.
            val updatedOrder = (listState.items.filter { it.id != item.id } + listOf(item))
                .sortedWith(ChatComparator(1))
            listState.copy(items = updatedOrder)
        }
        3 -> {
            val state = receiver as AllOffersViewState
            val source = state.finishedOffers
            // A null offer leaves the finished offers unchanged. The returned state is built from
            // the finished offers alone.
            val activeOffer = captured as Offer?
            val updatedFinished = activeOffer?.let { source.plus(it) } ?: source
            AllOffersViewState(updatedFinished)
        }
        4 -> {
            (captured as (Boolean) -> Unit).invoke(receiver as Boolean)
            Unit
        }
        5 -> {
            (captured as TrackingCallback).dispose()
            Unit
        }
        6 -> {
            (receiver as SemanticsPropertyReceiver).role = captured as Role
            Unit
        }
        else -> {
            // Any variant above 6, or a negative one, falls through to this branch.
            val properties = receiver as SemanticsPropertyReceiver
            val interaction = captured as AnimatedState
            properties[SemanticsKeys.interaction] = MultiCaseLambda(interaction, 2)
            Unit
        }
    }
}
