package app.welvitix

import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.model.WelviTixEffect

/** The restriction dialog's effects under the name the view model's reducers use. */
typealias ConversationEffect = WelviTixEffect
