/*
 * Implements ReportRepository over an Apollo GraphQL client. A mutation reports chat messages and
 * a query loads the available report reasons. Each response goes through unwrap before its fields
 * are read.
 */
package pl.ixdavia.android.lokalnie.chatv2.report.data

import com.apollographql.apollo3.api.Optional
import app.graphql2.ReasonsForLordeLinQuery
import app.graphql2.ReportMessagesMutation
import app.network2.ApolloHolder
import apollo3.unwrap
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import mappers.ReportMapper
import mappers.mapToReason
import repositories.ReportRepository
import reports.ReportReason
import reports.ReportReasons
import reports.ReportState

class LordeLinRepositoryImpl(
    private val lordeLinDao: ApolloHolder,
    private val reportMapper: ReportMapper,
) : ReportRepository {

    override suspend fun reportMessages(
        messagesIds: List<String>,
        reason: ReportReason,
        message: String?,
    ): ReportState {
        val reportMessage = ReportMessagesMutation(
            messagesIds = messagesIds,
            reason = reason.type,
            message = Optional.Present(message),
        )
        // Executes the mutation on the client
        val mutation = lordeLinDao.apolloClient.mutation(reportMessage)
            .execute()
        return mutation.unwrap().reportMessages.run {
            // An error branch maps to Error with its message and a success branch to EmptyState.
            // If neither is set, error throws IllegalStateException.
            when {
                onReportMessagesError != null ->
                    ReportState.Error(onReportMessagesError.message)
                onReportMessagesSuccess != null ->
                    ReportState.EmptyState
                else -> error("Result not defined")
            }
        }
    }

    override suspend fun getLordeLinReasons(): ReportReasons {
        val getReportReasons = ReasonsForLordeLinQuery()
        // Executes the query with the cache-first fetch policy
        val query = lordeLinDao.apolloClient.query(getReportReasons).fetchPolicy(FetchPolicy.CacheFirst)
            .execute()
        // Each returned reason is converted with mapToReason, keeping the server's order.
        return ReportReasons(query.unwrap().getReasonsForLordeLin.map { it.mapToReason() })
    }
}
