/*
 * Decides whether the smart feature is enabled by running SmartSubscriptionQuery through the held
 * client.
 */
package smart

import apollo3.DataUnwrapper
import app.domain.BooleanSource
import app.graphql2.SmartSubscriptionQuery

class SmartRepositoryImpl(
    val apolloHolder: SmartApolloClientHolder,
) : BooleanSource {


    override suspend fun checkEnabled(): Boolean {

        val response = apolloHolder.apolloClient
            .query(SmartSubscriptionQuery())
            .execute()

        val data = DataUnwrapper.unwrap(response) as SmartSubscriptionQuery.Data

        // Returns true only when both userSmartStatus and its subscription are non-null.
        return data.userSmartStatus?.subscription != null
    }
}
