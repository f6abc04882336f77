/*
 * One-off events from the promotion screen: errors, finishing the offer, opening a URL and
 * retrying. Events about publication packages sit in their own nested group.
 */
package advertisement

import app.core.error.AppError
import app.core.flow.AccountChooserMarker

sealed class SyvoZaEvent : AccountChooserMarker {

    data class Error(val error: AppError) : SyvoZaEvent()
    object FinishOffer : SyvoZaEvent()
    data class OpenUrl(val url: String) : SyvoZaEvent()
    object ErrorRetry : SyvoZaEvent()

    /**
     * Nesting lets package outcomes be matched as one group while still being SyvoZaEvent values.
     */
    sealed class PublicationPackageEvent : SyvoZaEvent() {
        data class Error(val error: AppError) : PublicationPackageEvent()
        object PackageUpgradeSelected : PublicationPackageEvent()
        object PackageSelected : PublicationPackageEvent()
    }

}
