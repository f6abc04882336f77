package offerdetails.model

import gallery.GalleryPhoto
import pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model.WelviTixAcceptance
import welvitix.WelviTix

/**
 * The offer shown by the show-offer screen's native header: its photos, whether the user follows
 * it, its content restriction and the user's acceptance of that restriction.
 */
data class OfferDetails(
    val id: String,
    val photos: List<GalleryPhoto>,
    val following: Boolean,
    val welviTix: WelviTix,
    val welviTixAcceptance: WelviTixAcceptance? = null,
)
