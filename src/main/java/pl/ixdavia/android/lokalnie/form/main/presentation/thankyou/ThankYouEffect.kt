/*
 * Effects the thank-you flow can emit: sell a similar item by source id, or dismiss.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

import app.core.flow.AccountChooserMarker

sealed class ThankYouEffect : AccountChooserMarker {
    data class SellSimilarItem(val sourceId: String) : ThankYouEffect()

    object DismissEffect : ThankYouEffect()
}
