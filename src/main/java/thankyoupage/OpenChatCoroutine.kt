/*
 * Emits an OpenChat navigation effect for the state's conversation URL, passing true as the chat
 * destination's second argument.
 */
package thankyoupage

import app.navigation.NavigationDestination
import pl.ixdavia.android.lokalnie.thankyoupage.presentation.ThankYouPageViewModel
import thankyoupage.model.NavigationEvent
import thankyoupage.model.ThankYouPageViewState

internal suspend fun ThankYouPageViewModel.openChat(state: ThankYouPageViewState) =
  setEffect {
    NavigationEvent.OpenChat(
      NavigationDestination.ChatDestination(
        state.conversationUrl,
        true,
      ),
    )
  }
