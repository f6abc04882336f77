/*
 * Lists delivery filters; SMART, with rawValue "SMART", is the only one.
 */
package pl.ixdavia.android.lokalnie.filters.domain.model

enum class DeliveryFilter(
    val rawValue: String
) {
    SMART("SMART");
}
