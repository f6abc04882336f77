/*
 * Lists the two pickup point kinds, each holding its matching raw string.
 */
package pl.ixdavia.android.lokalnie.deliverymap.domain.model

enum class PickupPointType(val rawValue: String) {
    INPOST_PACZKOMAT("INPOST_PACZKOMAT"),
    INPOST_POP("INPOST_POP");
}
