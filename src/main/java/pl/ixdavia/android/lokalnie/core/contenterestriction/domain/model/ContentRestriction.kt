package pl.ixdavia.android.lokalnie.core.contenterestriction.domain.model

/**
 * NO_RESTRICTION is the only constant here that WelviTixArg has no counterpart for.
 */
enum class ContentRestriction {
    ADULT_DISABLED_FOR_JUNIOR_ACCOUNT,
    ADULT_RESTRICTED_UNTIL_CONFIRMED,
    NO_RESTRICTION,
}
