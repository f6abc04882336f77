/*
 * Declares three delivery option values in a fixed declaration order.
 */
package pl.ixdavia.android.lokalnie.thankyoupage.presentation.model

enum class DeliveryOption {
    FACILITATED,
    SELF_DELIVERY,
    OTHER
}
