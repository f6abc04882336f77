/*
 * Outcome codes for the response's result field: one success and seven other outcomes.
 */
package pl.ixdavia.android.lokalnie.social.data.networking.model

enum class SocialLoginResult {
    SUCCESS,
    INVALID_SOCIAL_USER,
    ALLEGRO_USER_NOT_FOUND,
    SOCIAL_USER_NOT_FOUND,
    UNCONNECTED_TRUSTED_SOCIAL_USER,
    UNCONNECTED_UNTRUSTED_SOCIAL_USER,
    PASSWORD_CHANGE_REQUIRED,
    SECOND_FACTOR_REQUIRED
}
