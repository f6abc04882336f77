package app.mainview

import app.core.compat.ListingOutcome
import pl.ixdavia.android.lokalnie.main.MainActivity

class ReselectedHomeAction(private val activity: MainActivity) {

  suspend operator fun invoke() {
    // emit suspends until the subscribers take the event, so this call may wait.
    activity.uiEventsMiddleware.channel.emit(ListingOutcome.Empty.INSTANCE)
  }
}
