/*
 * Lists the three transaction states an order can be in.
 */
package pl.ixdavia.android.lokalnie.orders.domain.model

enum class OrderTransactionStatus {
    WON_AT_AUCTION,
    BOUGHT,
    CANCELED
}
