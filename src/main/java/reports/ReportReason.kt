/*
 * A report option pairing its displayed title with a type string.
 */
package reports

data class ReportReason(val title: String, val type: String)
