package app.form.ui2

import kotlinx.coroutines.flow.first
import pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouViewModel

// Stores the current time as the moment the rate popup was last shown.
suspend fun FormThankYouViewModel.setLastRatePopupShownTime() {
    // first() suspends until the flow emits once, then stops collecting.
    analytics.asFlow(System.currentTimeMillis()).first()
}
