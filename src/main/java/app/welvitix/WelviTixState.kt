package app.welvitix

import pl.ixdavia.android.lokalnie.core.contenterestriction.presentation.WelviTixArg

/** The restriction the dialog shows; null until the view model applies its argument. */
data class WelviTixState(val restrictionArg: WelviTixArg?)
