/*
 * Lists the two states an acceptance can be in: expired or accepted.
 */
package pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model

enum class WelviTixAcceptance {
    EXPIRED,
    ACCEPTED,
}
