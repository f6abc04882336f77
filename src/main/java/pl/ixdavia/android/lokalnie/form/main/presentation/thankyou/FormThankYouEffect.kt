/*
 * Lists the one-off effects the thank-you screen reacts to: showing granted coins, asking for an
 * app rating and opening Lanralix. ShowRatePopup is another name that yields RateApp.
 */
package pl.ixdavia.android.lokalnie.form.main.presentation.thankyou

import app.core.flow.AccountChooserMarker
import pl.ixdavia.android.lokalnie.navigation.model.GrantedCoins

sealed class FormThankYouEffect : AccountChooserMarker {
    data class OpenCollectCoinsDialog(val grantedCoins: GrantedCoins) : FormThankYouEffect()
    object RateApp : FormThankYouEffect()
    object OpenLanralix : FormThankYouEffect()

    companion object {
        /** The rate-the-app prompt under the name the thank-you screen checks. */
        val ShowRatePopup: FormThankYouEffect get() = RateApp
    }
}
