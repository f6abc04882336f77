/*
 * Exception raised with a required message for an offer that cannot be edited.
 */
package draft.dialog

data class OfferNotEditableException(override val message: String): Exception()
