/*
 * Holds the immutable UI state for a name-and-description form step, and converts draft validation
 * messages to and from a set of typed errors. applyDraft reads the error messages on a Draft's
 * name and description. It wraps each message that is present as FormError.Name or
 * FormError.Description and returns a copy whose validationErrors is that set, with every other
 * field left as it was. ValidationMetadataFactory later finds those entries by type to rebuild one
 * message per field.
 */
package app.form.state2

import app.core.error.AppError
import app.core.error.FormatterBase
import app.form.FormError
import app.form.SuggestedCategoriesLimit
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

data class NameDescriptionViewState(
    val name: String? = null,
    val descriptionPlainText: String? = null,
    val descriptionHtml: String? = null,
    val nameMetadata: NameMetadata = NameMetadata(),
    val isProgress: Boolean = false,
    val error: AppError? = null,
    val nameMaxLengthLimit: SuggestedCategoriesLimit = SuggestedCategoriesLimit.NoLimit,
    val nameMinLengthLimit: SuggestedCategoriesLimit = SuggestedCategoriesLimit.NoLimit,
    val nameMaxLengthErrorMessage: String? = null,
    val nameMinLengthErrorMessage: String? = null,
    val validationErrors: Set<FormatterBase> = emptySet(),
) {

    fun applyDraft(draft: Draft): NameDescriptionViewState {

        val preNameError = draft.name.errorMessage?.let { FormError.Name(it) }

        val preDescriptionError =
            draft.description.errorMessage?.let { FormError.Description(it) }

        // The set replaces the old one rather than merging with it, so a draft with no messages
        // clears any earlier errors.
        val validationError = listOfNotNull(
            preNameError,
            preDescriptionError
        ).toSet()

        return this.copy(
            validationErrors = validationError
        )
    }

    data class NameMetadata(
        val nameFieldTitle: String? = null,
        val nameFieldHint: String? = null,
        val nameMaxLength: Int? = null,
        val nameMinLength: Int? = null,
    )

    data class ValidationMetadata(
        val nameErrorMessage: String?,
        val descriptionErrorMessage: String?
    )

    object ValidationMetadataFactory {
        /**
         * Sets the method name that Java callers and the bytecode see for this extension function.
         */
        @JvmName("fromSetOfErrorMessage")
        fun Set<FormatterBase>.toErrorMessages(): ValidationMetadata {
            // find returns the first Name entry in the set's iteration order and ignores any
            // others; with none present, the message is null.
            val nameErrorMessage = this.find { formatErrorBase ->
                formatErrorBase is FormError.Name
            }?.describe()

            val descriptionErrorMessage = this.find { formatErrorBase ->
                formatErrorBase is FormError.Description
            }?.describe()

            return ValidationMetadata(
                nameErrorMessage = nameErrorMessage,
                descriptionErrorMessage = descriptionErrorMessage
            )
        }
    }
}
