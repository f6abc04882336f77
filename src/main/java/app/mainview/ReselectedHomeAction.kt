package app.mainview

import app.core.compat.ListingOutcome
import pl.ixdavia.android.lokalnie.main.MainActivity

class ReselectedHomeAction(private val activity: MainActivity) {

  suspend operator fun invoke() {
    // send suspends until the channel accepts the event, so this call may wait.
    activity.uiEventsMiddleware.channel.send(ListingOutcome.Empty)
  }
}
