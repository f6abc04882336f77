/*
 * Wraps one URL string in a data class compared by value.
 */
package payment

data class PaymentUrl(val url: String)
