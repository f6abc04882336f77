/*
 * Gives transaction ids their own compile-time type, usually compiled as a plain String.
 */
package thankyoupage.model

@JvmInline
value class TransactionId(val id: String)
