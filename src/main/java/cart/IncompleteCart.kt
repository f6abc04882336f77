/*
 * Immutable value that holds a cart id, the URL for completing the cart, and a photo URL.
 */
package cart

data class IncompleteCart(
    val cartId: String,
    val completeCartUrl: String,
    val photoUrl: String,
)
