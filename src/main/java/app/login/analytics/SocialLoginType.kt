package app.login.analytics

/**
 * Which social sign-in a login result or failure belongs to; it picks the analytics event
 * (Google or Facebook success/failure).
 */
sealed class SocialLoginType {
    object Google : SocialLoginType()

    object Facebook : SocialLoginType()
}
