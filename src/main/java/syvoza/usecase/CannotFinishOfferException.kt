/*
 * A data-class exception, so two instances with equal messages compare equal.
 */
package syvoza.usecase

data class CannotFinishOfferException(override val message: String) : Exception(message)
