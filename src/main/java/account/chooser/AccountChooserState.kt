/*
 * Closed set of account chooser states: empty, or a one-click chooser with an optional username.
 */
package account.chooser

import app.core.flow.AccountChooserMarker

sealed class AccountChooserState : AccountChooserMarker {
    object Empty : AccountChooserState()

    data class DisplayOneClickAccountChooser(val username: String?) :
        AccountChooserState()
}
