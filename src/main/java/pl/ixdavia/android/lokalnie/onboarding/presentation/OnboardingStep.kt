/*
 * Models the onboarding sequence START, then STEP_1 to STEP_3, with forward and backward moves.
 * Moving past STEP_3, or back from START or STEP_1, throws IllegalStateException. START has screen
 * number -1 and no progress; steps 1 to 3 map to 0 to 2.
 */
package pl.ixdavia.android.lokalnie.onboarding.presentation

enum class OnboardingStep(private val screenNumber: Int) {

    START(-1),
    STEP_1(0),
    STEP_2(1),
    STEP_3(2);

    /**
     * Back is allowed only from STEP_2 and STEP_3, which are exactly the steps where previousStep
     * succeeds.
     */
    fun canGoBack(): Boolean = when (this) {
        START -> false
        STEP_1 -> false
        STEP_2 -> true
        STEP_3 -> true
    }

    fun isNotLastStep(): Boolean = isLastStep().not()

    fun isLastStep(): Boolean = this == STEP_3

    fun isStepWithProgress(): Boolean = this == STEP_1 || this == STEP_2 || this == STEP_3

    fun screenNumber(): Int {
        return screenNumber
    }

    fun nextStep(): OnboardingStep {
        return when (this) {
            START -> STEP_1
            STEP_1 -> STEP_2
            STEP_2 -> STEP_3
            STEP_3 -> error("You can't move on from the last step")
        }
    }

    fun previousStep(): OnboardingStep {
        return when (this) {
            START, STEP_1 -> error("You cant move back from first step")
            STEP_2 -> STEP_1
            STEP_3 -> STEP_2
        }
    }
}
