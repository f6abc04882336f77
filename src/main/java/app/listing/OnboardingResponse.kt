/*
 * Groups an id with its ordered onboarding pages.
 */
package app.listing

data class OnboardingResponse(
        val id: String,
        val pages: List<OnboardingPage>
)
