/*
 * Supported social providers, each with its lowercase name for the social_type path segment.
 */
package pl.ixdavia.android.lokalnie.social.domain.model

enum class SocialLoginType(val value: String) {
    GOOGLE("google"),
    FACEBOOK("facebook")
}
