/*
 * Wraps a list of report reasons in a single value object.
 */
package reports

data class ReportReasons(val reasons: List<ReportReason>)
