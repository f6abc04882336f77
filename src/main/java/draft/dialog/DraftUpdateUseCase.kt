/*
 * Rebuilds a draft so that each section carries the validation message from a set of form errors,
 * then saves it through the repository. For each section, the first error of the matching
 * FormError subtype supplies its describe() text; a section with no matching error gets a null
 * message. Parameters also receive a per-parameter error map. Before saving, the visited steps may
 * be widened to cover every step.
 */
package draft.dialog

import app.core.flow.SuspendUseCase
import app.form.FormError
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class DraftUpdateUseCase(
    private val draftRepository: DraftRepository
) : SuspendUseCase<DraftUpdateUseCase.Params>() {

    /**
     * Each lookup scans the whole set with firstOrNull, so if the set held several errors of one
     * subtype, only the first one met in iteration order would supply the message.
     */
    override suspend fun execute(params: Params) {
        val draft = params.draft
        val errors = params.errors
        // When no Photos error exists, photosErrorMessage is null, so the saved photos section
        // carries no message even if the incoming draft had one; every section below follows the
        // same pattern.
        val photosError = errors.firstOrNull { it is FormError.Photos } as? FormError
        val photosErrorMessage = photosError?.describe()
        val photos = draft.photos.copy(errorMessage = photosErrorMessage)
        val nameError = errors.firstOrNull { it is FormError.Name } as? FormError
        val nameErrorMessage = nameError?.describe()
        val name = draft.name.copy(errorMessage = nameErrorMessage)
        val descriptionError = errors.firstOrNull { it is FormError.Description } as? FormError
        val descriptionErrorMessage = descriptionError?.describe()
        val description = draft.description.copy(errorMessage = descriptionErrorMessage)
        val conditionError = errors.firstOrNull { it is FormError.Condition } as? FormError
        val conditionErrorMessage = conditionError?.describe()
        val condition = draft.condition.copy(errorMessage = conditionErrorMessage)
        val parametersError = errors.firstOrNull { it is FormError.Parameters } as? FormError
        val parametersErrorMessage = parametersError?.describe()
        // The map comes only from a FormError.Parameters error. When there is none, it stays null
        // and is replaced by an empty map, so the per-parameter errors of the incoming draft are
        // dropped rather than kept.
        var parametersErrors = (parametersError as? FormError.Parameters)?.errors
        if (parametersErrors == null) {
            parametersErrors = emptyMap()
        }
        val parameters = draft.parameters.copy(parametersErrorMessage = parametersErrorMessage, parametersErrors = parametersErrors)
        val typeError = errors.firstOrNull { it is FormError.Type } as? FormError
        val typeErrorMessage = typeError?.describe()
        val type = draft.offerType.copy(errorMessage = typeErrorMessage)
        val priceError = errors.firstOrNull { it is FormError.Price } as? FormError
        val priceErrorMessage = priceError?.describe()
        val price = draft.price.copy(errorMessage = priceErrorMessage)
        val quantityError = errors.firstOrNull { it is FormError.Quantity } as? FormError
        val quantityErrorMessage = quantityError?.describe()
        val quantity = draft.quantity.copy(errorMessage = quantityErrorMessage)
        val deliveryMethodsError = errors.firstOrNull { it is FormError.DeliveryMethods } as? FormError
        val deliveryMethodErrorMessage = deliveryMethodsError?.describe()
        val deliveryOptions = draft.deliveryOptions.copy(errorMessage = deliveryMethodErrorMessage)
        val locationError = errors.firstOrNull { it is FormError.Location } as? FormError
        val locationErrorMessage = locationError?.describe()
        val location = draft.location.copy(errorMessage = locationErrorMessage)
        // Phone number and email sit inside contact rather than on the draft itself, so both are
        // copied first and then placed into a copy of the contact.
        val draftContact = draft.contact
        val phoneNumberError = errors.firstOrNull { it is FormError.PhoneNumber } as? FormError
        val phoneErrorMessage = phoneNumberError?.describe()
        val phoneNumber = draftContact.phoneNumber.copy(errorMessage = phoneErrorMessage)
        val emailError = errors.firstOrNull { it is FormError.Email } as? FormError
        val emailErrorMessage = emailError?.describe()
        val email = draftContact.email.copy(errorMessage = emailErrorMessage)
        val contact = draftContact.copy(phoneNumber = phoneNumber, email = email)
        val promotionError = errors.firstOrNull { it is FormError.Promotion } as? FormError
        val promotionErrorMessage = promotionError?.describe()
        val promotion = draft.promotion.copy(errorMessage = promotionErrorMessage)
        val publicationPackageError = errors.firstOrNull { it is FormError.PublicationPackage } as? FormError
        val errorMessage = publicationPackageError?.describe()
        val publicationPackage = draft.publicationPackage.copy(errorMessage = errorMessage)
        // Only these thirteen sections are replaced; every other draft property, including
        // visitedSteps and category, passes through from the incoming draft.
        val updatedDraft = draft.copy(
            photos = photos,
            name = name,
            description = description,
            condition = condition,
            parameters = parameters,
            offerType = type,
            price = price,
            quantity = quantity,
            deliveryOptions = deliveryOptions,
            location = location,
            contact = contact,
            promotion = promotion,
            publicationPackage = publicationPackage
        )
        // Mark every step as visited once the parameters step was reached or no category is set
        val draftToSave: Draft
        // The check reads the incoming draft's visitedSteps, which the copy above leaves
        // untouched. A draft whose category id is null or an empty string gets every FormStepType
        // step, while one with a category id set and PARAMETERS not yet visited is saved with its
        // steps unchanged.
        if (draft.visitedSteps.steps.contains(FormStepType.PARAMETERS) || draft.category.id.isNullOrEmpty()) {
            draftToSave = updatedDraft.copy(visitedSteps = Draft.VisitedSteps(FormStepType.steps.toSet()))
        } else {
            draftToSave = updatedDraft
        }
        draftRepository.update(draftToSave)
    }

    /**
     * The errors set may be empty; every section then ends up with a null message and an empty
     * parameter error map.
     */
    data class Params(val draft: Draft, val errors: Set<FormError>)
}
