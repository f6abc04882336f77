/*
 * Holds one onboarding page's title and description text.
 */
package app.listing

data class OnboardingPage(
        val title: String,
        val description: String
)
