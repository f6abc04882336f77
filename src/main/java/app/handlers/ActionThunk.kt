/*
 * Packs a target object and an integer kind into one no-argument callable, so a single class can
 * serve as several different callbacks. invoke casts the target to the type its kind expects and
 * runs the matching action. Kinds that only cause side effects return Unit, and the lookup kinds
 * return their value. Any kind outside 0 to 5 falls to the last branch, and a mismatched target
 * throws ClassCastException only when invoke runs.
 */
package app.handlers

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.viewModelScope
import cache.ResponseHolder
import app.following.ui.FollowingListingFragment
import http.CachePolicy
import kotlinx.coroutines.launch
import org.phoenixframework.Channel
import paging.PagingAction
import pl.ixdavia.android.lokalnie.chatv2.binder.presentation.ChatBinderFragment
import app.push.PreferenceProvider

class ActionThunk(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = (target as ChatBinderFragment).viewModel
                // Starts loadChats without waiting, so invoke returns before the chats arrive.
                viewModel.viewModelScope.launch { viewModel.loadChats() }
                Unit
            }
            1 -> (target as Context).getSharedPreferences("lokalnie_user_profile_database", Context.MODE_PRIVATE)
            2 -> CachePolicy.parse((target as ResponseHolder).headers)
            3 -> {
                val channel = target as Channel
                channel.i.a()
                // Only an errored channel is triggered again
                if (channel.a == Channel.State.ERRORED) {
                    Channel.d(channel)
                }
                Unit
            }
            4 -> {
                val viewModel = (target as FollowingListingFragment).viewModel
                viewModel.launchAction(viewModel.viewModelScope, PagingAction(viewModel, 2))
                Unit
            }
            5 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            else -> (target as PreferenceProvider).sharedPreferences.invoke() as SharedPreferences
        }
    }
}
