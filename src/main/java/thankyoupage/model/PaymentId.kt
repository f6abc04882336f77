/*
 * Gives payment ids their own compile-time type, usually compiled as a plain String.
 */
package thankyoupage.model

@JvmInline
value class PaymentId(val id: String)
