package tracking

/**
 * The Facebook app id and client token the social login screen hands to the Facebook SDK before
 * a login (SocialLoginFragment: facebookTrackingSecrets, fallbackTrackingSecrets).
 */
data class FacebookTrackingSecrets(val applicationId: String, val clientToken: String)
