package app.conversation

import brironor.ReduxViewModel

/**
 * The conversations screen's view model for its remove-conversation dialog.
 */
class RemoveConversationViewModel : ReduxViewModel<RemoveConversationViewState, RemoveConversationEvent>(
    initialState = RemoveConversationViewState()
)
