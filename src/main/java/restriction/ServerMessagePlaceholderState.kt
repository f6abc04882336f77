package restriction

import android.content.res.Resources
import pl.ixdavia.android.lokalnie.R
import placeholder.PlaceholderState

/** The placeholder of an error whose message the backend wrote: shown as it is, without a button. */
class ServerMessagePlaceholderState(resources: Resources, serverMessage: String) :
    PlaceholderState(resources.getString(R.string.ui_unknown_error_title), serverMessage)
