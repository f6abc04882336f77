/*
 * Models the fixed order of the sell form's steps, each with a string key and a flag saying
 * whether it has a step before it. next and previous move one step along that order, index gives a
 * step's 1-based position from the steps list, and fromValue maps a stored key back to its step.
 */
package pl.ixdavia.android.lokalnie.form.step.domain.model

enum class FormStepType(val value: String, val hasPrevious: Boolean) {
	PHOTO_NAME_DESCRIPTION("PhotoNameDescription", hasPrevious = false),
	CATEGORY("Category", hasPrevious = true),
	PARAMETERS("Parameters", hasPrevious = true),
	CONDITIONS_OF_SALE("DraraRix", hasPrevious = true),
	ADVERTISEMENT_OPTIONS("SyvoZa", hasPrevious = true),
	SUMMARY("Summary", hasPrevious = true);

	fun index(): Int {
		// The steps list keeps declaration order and indexOf counts from 0, so adding 1 gives
		// PHOTO_NAME_DESCRIPTION 1 and SUMMARY 6.
		return steps.indexOf(this) + 1
	}

	/**
	 * @throws IllegalStateException when current step is [FormStepType.SUMMARY].
	 */
	fun next(): FormStepType {
		return when (this) {
			PHOTO_NAME_DESCRIPTION -> CATEGORY
			CATEGORY -> PARAMETERS
			PARAMETERS -> CONDITIONS_OF_SALE
			CONDITIONS_OF_SALE -> ADVERTISEMENT_OPTIONS
			ADVERTISEMENT_OPTIONS -> SUMMARY
			SUMMARY -> throw IllegalStateException("FormStep#Next should not be called for SUMMARY.")
		}
	}

	/**
	 * @throws IllegalStateException when current step is [FormStepType.PHOTO_NAME_DESCRIPTION] step.
	 */
	fun previous(): FormStepType {
		return when (this) {
			CATEGORY -> PHOTO_NAME_DESCRIPTION
			PARAMETERS -> CATEGORY
			CONDITIONS_OF_SALE -> PARAMETERS
			ADVERTISEMENT_OPTIONS -> CONDITIONS_OF_SALE
			SUMMARY -> ADVERTISEMENT_OPTIONS
			// Only PHOTO_NAME_DESCRIPTION throws here, as it has no previous step.
			PHOTO_NAME_DESCRIPTION -> throw IllegalStateException("FormStep#Previous should not be called for PHOTO_NAME_DESCRIPTION step.")
		}
	}

	companion object {
		val steps: List<FormStepType> = entries.toList()
		fun fromValue(value: String): FormStepType {
			// Any string that matches none of the first five keys falls through to SUMMARY. That
			// includes an unknown key, so a bad stored value never throws here.
			return when (value) {
				PHOTO_NAME_DESCRIPTION.value -> PHOTO_NAME_DESCRIPTION
				CATEGORY.value -> CATEGORY
				PARAMETERS.value -> PARAMETERS
				CONDITIONS_OF_SALE.value -> CONDITIONS_OF_SALE
				ADVERTISEMENT_OPTIONS.value -> ADVERTISEMENT_OPTIONS
				else -> SUMMARY
			}
		}
	}
}
