/*
 * Implements OfferApi over GraphQL through the client in ApolloHolder, unwrapping each response
 * before turning it into domain results. The listing methods fetch pages of thirty offers from a
 * cursor and map each node with OfferMapper. The mutation methods convert the server's result into
 * DeleteOfferResult or EndOfferResult. No state is kept between calls.
 */
package offers

import apollo3.unwrap
import app.graphql2.ActiveOffersQuery
import app.graphql2.ArchivalOffersQuery
import app.graphql2.DeleteOfferMutation
import app.graphql2.EndOfferMutation
import app.remote.api.OfferApi
import app.stats.ActiveOffersResult
import app.stats.EndOfferResult
import billing.EuRestriction
import billing.PageInfo
import com.apollographql.apollo3.api.Optional
import offers.mapping.OfferMapper
import pl.ixdavia.android.lokalnie.alloffers.domain.model.DeleteOfferResult

class OffersRepositoryImpl(private val apolloHolder: ApolloHolder, private val offerMapper: OfferMapper) :
    OfferApi {

    override suspend fun getActiveOffers(after: String?): ActiveOffersResult {
        // The first argument is the page size
        val query = ActiveOffersQuery(Optional.Present(30), Optional.Present(after))
        val unwrapped = apolloHolder.apolloClient.query(query).execute().unwrap()
        val offerItems = unwrapped.activeOfferItems
        // Null edges, nodes or offers are skipped, so 30 edges with 2 null nodes give 28 offers,
        // and missing edges give an empty list.
        val activeOffers = offerItems?.edges?.mapNotNull { edge ->
            edge?.node?.myOffer?.let { offer ->
                offerMapper.mapOffer(offer)
            }
        } ?: emptyList()
        // endCursor becomes the cursor for the next call, and missing page info sets both flags to
        // false.
        val offerPageInfo = offerItems?.pageInfo?.pageInfo
        val pageInfo = PageInfo(
            nextPageCursor = offerPageInfo?.endCursor,
            hasNextPage = offerPageInfo?.hasNextPage ?: false,
            hasPreviousPage = offerPageInfo?.hasPreviousPage ?: false,
        )
        // The restriction banner is optional and stays null when the server omits it.
        val restriction = unwrapped.euTaxResidencyRestriction?.euTaxResidencyRestriction?.let {
            EuRestriction(
                title = it.title,
                description = it.description,
                linkTitle = it.linkTitle,
                linkUrl = it.linkUrl,
            )
        }
        return ActiveOffersResult(restriction, activeOffers, pageInfo)
    }

    override suspend fun deleteOffer(offerId: String): DeleteOfferResult {
        // The server's raw value is looked up with valueOf, which throws if it matches no
        // DeleteOfferResult name.
        return DeleteOfferResult.valueOf(
            apolloHolder.apolloClient.mutation(DeleteOfferMutation(Optional.Present(listOf(offerId))))
                .execute()
                .unwrap()
                .hideEndedOffers
                .rawValue
        )
    }

    /**
     * Pages and maps archival items the same way as getActiveOffers, but never returns an EU
     * restriction.
     */
    override suspend fun getFinishedOffers(after: String?): ActiveOffersResult {
        // The first argument is the page size
        val query = ArchivalOffersQuery(Optional.Present(30), Optional.Present(after))
        val unwrapped = apolloHolder.apolloClient.query(query).execute().unwrap()
        val offerItems = unwrapped.archivalOfferItems
        val activeOffers = offerItems?.edges?.mapNotNull { edge ->
            edge?.node?.myOffer?.let { offer ->
                offerMapper.mapOffer(offer)
            }
        } ?: emptyList()

        val offerPageInfo = offerItems?.pageInfo?.pageInfo
        val pageInfo = PageInfo(
            nextPageCursor = offerPageInfo?.endCursor,
            hasNextPage = offerPageInfo?.hasNextPage ?: false,
            hasPreviousPage = offerPageInfo?.hasPreviousPage ?: false,
        )

        return ActiveOffersResult(null, activeOffers, pageInfo)
    }

    override suspend fun endOffer(offerId: String): EndOfferResult {
        val result = apolloHolder.apolloClient.mutation(
            EndOfferMutation(offerId = offerId)
        ).execute().unwrap().endOffer
        // The success branch is checked first; if neither branch is present, error throws
        // IllegalStateException naming the result.
        val success = result.onEndOfferSuccess
        return if (success != null) {
            EndOfferResult.Success(success.successMessage)
        } else {
            val unavailable = result.onEndOfferUnavailable ?: error("Unhandled end offer type $result")
            EndOfferResult.Failure(unavailable.errorMessage)
        }
    }
}
