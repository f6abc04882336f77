/*
 * Outcome of deleting an offer, with raw strings matching the names.
 */
package pl.ixdavia.android.lokalnie.alloffers.domain.model

enum class DeleteOfferResult(val rawValue: String) {
    SUCCESS("SUCCESS"),
    ERROR("ERROR"),
}
