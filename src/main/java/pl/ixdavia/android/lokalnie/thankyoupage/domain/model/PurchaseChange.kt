/*
 * Lists the purchase status changes that PurchaseEvent.FromSocket carries.
 */
package pl.ixdavia.android.lokalnie.thankyoupage.domain.model

enum class PurchaseChange {
    ERROR, ERROR_TIMEOUT, EXTERNAL_PAYMENT, IN_PROGRESS, SUCCESS
}
