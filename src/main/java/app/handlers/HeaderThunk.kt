/*
 * Uses the same target-and-kind dispatch as ActionThunk with fewer cases. invoke returns a parsed
 * Content-Type for kind 1 and Unit for every other kind, and any kind above 2 is treated as the
 * homepage case.
 */
package app.handlers

import androidx.lifecycle.viewModelScope
import cache.ResponseHolder
import http.ContentType
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.chatv2.binder.presentation.ChatBinderFragment
import pl.ixdavia.android.lokalnie.homepage.presentation.HomepageFragment

class HeaderThunk(
    val target: Any,
    val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val viewModel = (target as ChatBinderFragment).viewModel
                viewModel.viewModelScope.launch { viewModel.loadChats() }
                Unit
            }
            // Gives null rather than throwing when the response has no Content-Type header.
            1 -> (target as ResponseHolder).headers.get("Content-Type")?.let { ContentType.parse(it) }
            2 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            else -> {
                (target as HomepageFragment).followingOfferViewModel.getOffers(false)
                Unit
            }
        }
    }
}
