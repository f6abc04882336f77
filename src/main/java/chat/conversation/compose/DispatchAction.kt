/*
 * Bundles several small, unrelated callbacks into one Function0 class; the integer kind picks how
 * target is cast and which action runs.
 */
package chat.conversation.compose

import androidx.lifecycle.CoroutineLiveData
import photos2.ChatConversationPhotosViewState
import app.dialog.DialogState
import app.hilt.ui.OffersFragment
import kotlin.jvm.internal.Lambda
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment
import viewmodels.reloadOffers

// Runs one of several unrelated callbacks on [target], chosen by [kind].
class DispatchAction(val target: Any, val kind: Int) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any {
        val target = this.target

        // Any kind outside 0 to 4 falls to the homepage branch, and a target of the wrong type
        // throws ClassCastException.
        when (kind) {
            0 -> (target as DialogState).setVisible(true)
            // Only kind 1 yields a value: true while there are fewer than 15 photo items, so 14
            // gives true and 15 gives false.
            1 -> return (target as ChatConversationPhotosViewState).photoItems.size < 15
            2 -> (target as Function0<*>).invoke()
            3 -> reloadOffers((target as OffersFragment).offersViewModel)
            4 -> (target as CoroutineLiveData<*>).blockRunner = null
            else -> (target as HomepageFragment).followingOfferViewModel.setEnabled(false)
        }
        return Unit
    }
}
