package mappers

import app.graphql2.ReasonsForLordeLinQuery
import reports.ReportReason

/**
 * Maps the report reasons the server offers to the app's model (handed to LordeLinRepositoryImpl).
 */
class ReportMapper

/** One reason: the text shown to the user and the type sent back with the report. */
fun ReasonsForLordeLinQuery.ReasonForReport.mapToReason(): ReportReason = ReportReason(title = text, type = type)
