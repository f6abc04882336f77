/*
 * Holds offer-screen state: offer details plus separate progress and error parts for gallery and
 * web view, from which loading and restriction flags derive.
 */
package app.showoffer

import app.core.error.AppError
import welvitix.WelviTix
import offerdetails.model.OfferDetails
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance

data class HybridShowOfferViewState(
    val offerDetails: OfferDetails? = null,
    val galleryState: SemiState = SemiState(),
    val webViewState: SemiState = SemiState()
) {
    /**
     * Null details give false; otherwise true for restricted offers not yet ACCEPTED.
     */
    val isRestrictionPending: Boolean
        get() = offerDetails?.welviTix is WelviTix.Restricted && offerDetails?.welviTixAcceptance != WelviTixAcceptance.ACCEPTED

    val isLoading: Boolean
        get() = galleryState.progress || webViewState.progress

    /**
     * Defaults start in progress, so a fresh state reports loading.
     */
    data class SemiState(
        val progress: Boolean = true,
        val error: AppError? = null
    )
}
