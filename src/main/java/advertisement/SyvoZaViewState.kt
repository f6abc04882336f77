/*
 * Holds the immutable state of the promotion and publication package screen, and each change makes
 * a new value with copy. fromDraft takes the selections and validation errors from a form draft.
 * The ensure methods return the error set with one section's error removed. The factory extension
 * pulls the promotion and package messages out of an error set for display.
 */
package advertisement

import advertisement.options.SyvoZaServerData
import app.core.error.AppError
import app.core.error.FormatterBase
import app.descriptions.DescriptionsMetadata
import app.form.FormError
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

data class SyvoZaViewState(
    val isProgress: Boolean = false,
    val error: AppError? = null,
    val selectedPromotionId: String? = null,
    val alreadyBoughtPromotionId: String? = null,
    val promotionsVisible: Boolean = false,
    val publicationPackagesVisible: Boolean = false,
    val publicationPackageFieldSubtitle: String? = null,
    val isOfferEdition: Boolean = false,
    val isNoPromotionSelected: Boolean = false,
    val selectedPublicationPackageId: String? = null,
    val selectedPublicationPackageUpgrades: List<String> = emptyList(),
    val promotions: List<SyvoZaServerData.Promotion> = emptyList(),
    val promotionsDescriptionTermsMetadata: List<DescriptionsMetadata>? = null,
    val publicationPackagesData: SyvoZaServerData.PublicationPackagesData? = null,
    val validationErrors: Set<FormatterBase> = emptySet()
) {

    // Validation errors without the promotion error, if there is one.
    fun ensurePromotionError(): Set<FormatterBase> {
        // Only the first FormError.Promotion found is removed, so any second one stays. For
        // example, {Email, Promotion} becomes {Email}.
        val promotionError = validationErrors.firstOrNull { it is FormError.Promotion }
        return if (promotionError != null) validationErrors - promotionError else validationErrors
    }

    // Validation errors without the publication package error, if there is one.
    fun ensurePublicationPackageError(): Set<FormatterBase> {
        val publicationPackageError = validationErrors.firstOrNull { it is FormError.PublicationPackage }
        return if (publicationPackageError != null) validationErrors - publicationPackageError else validationErrors
    }

    fun fromDraft(draft: Draft): SyvoZaViewState {
        // copy keeps progress, visibility and server data as they were. Upgrades become an empty
        // list when the draft has none, and setOfNotNull drops each field without an error
        // message, so a draft with no errors gives an empty set.
        return copy(
            selectedPromotionId = draft.promotion.effectiveId,
            selectedPublicationPackageId = draft.publicationPackage.id,
            selectedPublicationPackageUpgrades = draft.publicationPackage.upgrades.orEmpty(),
            validationErrors = setOfNotNull(
                draft.offerType.errorMessage?.let { FormError.Type2(it) },
                draft.contact.phoneNumber.errorMessage?.let { FormError.PhoneNumber( it) },
                draft.contact.email.errorMessage?.let { FormError.Email(it) },
                draft.promotion.errorMessage?.let { FormError.Promotion(it) },
                draft.publicationPackage.errorMessage?.let { FormError.PublicationPackage(it) }
            )
        )
    }

    /**
     * Pairs the two section messages, each null when that section has no error.
     */
    data class ValidationMetadata(
        val promotionErrorMessage: String?,
        val publicationPackageErrorMessage: String?,
    )

    object ValidationMetadataFactory {

        /**
         * Only the first matching error of each kind is described; for example, {Promotion, Email}
         * gives a promotion message and a null package message.
         */
        fun Set<FormatterBase>.fromValidationErrors(): ValidationMetadata =
            ValidationMetadata(
                promotionErrorMessage = this
                    .firstOrNull { it is FormError.Promotion }
                    ?.describe(),
                publicationPackageErrorMessage = this
                    .firstOrNull { it is FormError.PublicationPackage }
                    ?.describe(),
            )
    }
}
