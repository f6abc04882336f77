/*
 * Defines the one-off signals the form screen emits: lifecycle points, dialogs to show, errors and
 * the outcomes of editing or creating an offer. Stateless cases are singleton objects compared by
 * identity. Cases that carry a payload are plain classes with hand-written equals, hashCode and
 * toString, so two instances with equal payloads compare equal in the way data classes would.
 */
package app.photo.field

import app.core.error.AppError
import app.core.flow.AccountChooserMarker
import app.form.SubmitFormSuccessMetadata

sealed class FormEvent : AccountChooserMarker {
    object Loaded : FormEvent()
    object Refreshed : FormEvent()
    object Cancelled : FormEvent()
    object FormSubmitted : FormEvent()

    /**
     * The title may be null. hashCode then resolves to Kotlin's nullable hashCode extension, which
     * returns 0, so it does not throw.
     */
    class DisplayDraftRestoredDialog(val offerTitle: String?) : FormEvent() {
        override fun equals(other: Any?) = this === other || other is DisplayDraftRestoredDialog &&
            other.offerTitle == offerTitle

        override fun hashCode() = offerTitle.hashCode()

        override fun toString() = "DisplayDraftRestoredDialog(offerTitle=$offerTitle)"
    }

    object Dismissed : FormEvent()

    class ShowCloseFormDialog(val isEdit: Boolean) : FormEvent() {
        override fun equals(other: Any?) = this === other || other is ShowCloseFormDialog &&
            other.isEdit == isEdit

        /**
         * Equal flags give equal hashes, as the equals contract requires. Only two hash values are
         * possible.
         */
        override fun hashCode() = if (isEdit) 1 else 0

        override fun toString() = "ShowCloseFormDialog(isEdit=$isEdit)"
    }

    class Error(val error: AppError) : FormEvent() {
        /**
         * Equality is delegated to AppError's own equals, so two Error events match only as far as
         * their errors do.
         */
        override fun equals(other: Any?) = this === other || other is Error && other.error == error

        override fun hashCode() = error.hashCode()

        override fun toString() = "Error(error=$error)"
    }

    class EditionFailed(val errorMessage: String) : FormEvent() {
        override fun equals(other: Any?) = this === other || other is EditionFailed &&
            other.errorMessage == errorMessage

        override fun hashCode() = errorMessage.hashCode()

        override fun toString() = "EditionFailed(errorMessage=$errorMessage)"
    }

    class EditionCompleted(val successMessage: String) : FormEvent() {
        override fun equals(other: Any?) = this === other || other is EditionCompleted &&
            other.successMessage == successMessage

        override fun hashCode() = successMessage.hashCode()

        override fun toString() = "EditionCompleted(successMessage=$successMessage)"
    }

    /**
     * Equality and hash follow the metadata object's own equals and hashCode.
     */
    class OfferCreated(val metadata: SubmitFormSuccessMetadata) : FormEvent() {
        override fun equals(other: Any?) = this === other || other is OfferCreated && other.metadata == metadata

        override fun hashCode() = metadata.hashCode()

        override fun toString() = "OfferCreated(metadata=$metadata)"
    }
}
