/*
 * Closed set of report states: a singleton empty state, or an error holding its message.
 */
package reports

sealed class ReportState {
    object EmptyState : ReportState()
    data class Error(val message: String) : ReportState()
}
