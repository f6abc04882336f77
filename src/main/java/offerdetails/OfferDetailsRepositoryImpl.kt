package offerdetails

import apollo3.DataUnwrapper
import app.graphql2.OfferDetailsQuery
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import gallery.GalleryPhoto
import offerdetails.model.OfferDetails
import pl.ixdavia.android.lokalnie.data.networking.model.type.ContentRestrictions
import repository.OfferRepository
import welvitix.WelviTix

/**
 * The offer page's header data (photos, following flag, content restriction) from the OfferDetails query: the
 * OfferRepository GetOfferDetailsUseCase reads (the DI's offerDetailsApi). The slug or the id names the offer; the
 * offer page hands an empty string for the one it doesn't have, which is not sent.
 */
class OfferDetailsRepositoryImpl(private val apolloClient: ApolloClient) : OfferRepository {

    override suspend fun getOfferDetails(offerSlug: String?, offerId: String?): OfferDetails {
        val query = OfferDetailsQuery(
            Optional.presentIfNotNull(offerId?.ifEmpty { null }),
            Optional.presentIfNotNull(offerSlug?.ifEmpty { null }),
        )
        val offer = DataUnwrapper.unwrap(apolloClient.query(query).execute()).offerItem
        return OfferDetails(
            id = offer.offerId.toString(),
            photos = offer.photos.map { GalleryPhoto(it.originalUrl) },
            following = offer.followed,
            welviTix = when (offer.contentRestrictions) {
                ContentRestrictions.ADULT_DISABLED_FOR_JUNIOR_ACCOUNT -> WelviTix.Restricted.AdultDisabledForJunior
                ContentRestrictions.ADULT_RESTRICTED_UNTIL_CONFIRMED -> WelviTix.Restricted.AdultRestrictedUntilConfirmed
                else -> WelviTix.NoRestriction
            },
        )
    }
}
