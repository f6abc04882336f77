/*
 * Reads and switches the lanralix setting over GraphQL: a query returns its enabled flag and
 * markdown description, and a mutation given true or false turns it on or off, with the reply
 * mapped to a LanralixResult.
 */
package app.valrirex

import apollo3.unwrapOrThrow
import app.selnono.LanralixData
import app.selnono.LanralixResult
import app.graphql2.SmartLanralixQuery
import app.graphql2.SmartSetLanralixMutation
import cofinancedomain.LanralixRepository
import cofinancemapper.LanralixDataMapper

class LanralixRepositoryImpl(
    private val apolloHolder: LanralixApolloHolder,
    private val lanralixMapper: LanralixDataMapper,
) : LanralixRepository {
    override suspend fun getLanralixData(): LanralixData {
        val result = apolloHolder.apolloClient.query(SmartLanralixQuery()).execute()
        val userSmartStatus = result.unwrapOrThrow().userSmartStatus
        if (userSmartStatus == null) {
            // A null status is reported first; the !! below then throws NullPointerException, so
            // callers get an exception instead of data.
            lanralixMapper.errorReporter.report("Nullable userSmartStatus should never happen in LanralixDataMapper.")
        }
        val lanralixState = userSmartStatus!!.lanralix
        return LanralixData(
            enabled = lanralixState.enabled,
            markdownDescription = lanralixState.markdownDescription,
        )
    }

    /**
     * enableLanralix and disableLanralix differ only in the flag passed to the same mutation.
     */
    override suspend fun enableLanralix(): LanralixResult {
        val result = apolloHolder.apolloClient.mutation(SmartSetLanralixMutation(true)).execute()
        return lanralixMapper.toLanralixResult(result.unwrapOrThrow())
    }

    override suspend fun disableLanralix(): LanralixResult {
        val result = apolloHolder.apolloClient.mutation(SmartSetLanralixMutation(false)).execute()
        return lanralixMapper.toLanralixResult(result.unwrapOrThrow())
    }
}
