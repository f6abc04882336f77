/*
 * Holds one form step's display state and its list of summary values. Equality compares both
 * fields, so a change to either one makes the step count as different.
 */
package app.photo.field

import pl.ixdavia.android.lokalnie.form.main.presentation.views.StepLayout

class FormStepData(
    val state: StepLayout.StepState = StepLayout.StepState.DISABLED,
    val stepSummary: List<FieldValue> = emptyList()
) {

    override fun equals(other: Any?) = this === other || other is FormStepData && other.state == state &&
        other.stepSummary == stepSummary

    /**
     * Mixes the state hash and the list hash with the usual factor of 31, consistent with equals.
     */
    override fun hashCode() = state.hashCode() * 31 + stepSummary.hashCode()

    override fun toString() = "FormStepData(state=$state, stepSummary=$stepSummary)"
}
