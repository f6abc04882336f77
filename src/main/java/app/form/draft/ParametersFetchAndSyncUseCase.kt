/*
 * Loads the parameter data for the draft's category and title from the server, reconciles the
 * draft with that response, and returns both sides together. Execute first calls loadSummary, then
 * reads the draft from the form component, fetches the metadata, rewrites allParameters through
 * the related-parameters mapper, and passes the draft through three extension steps. Each of those
 * steps saves to the draft repository only when it changes the draft. An analytics event is sent
 * only when products are offered.
 */
package app.form.draft

import app.analytics.form.FormEventTracker
import app.analytics.form.FormEvent.ShowProductSuggestions
import app.core.usecase.SerialUseCase
import form.FormComponentHost
import form.draft.DraftRepository
import form.draft.FormRepository
import form.extendedparameter.DraftInfoMapper
import form.extendedparameter.GetUpdatedParametersWithRelatedUseCase
import offer.parameters.OfferProduct
import offer.parameters.ParametersFromDraft
import offer.parameters.ParametersResponse
import offer.parameters.ParametersSyncData
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft.ProductSelection
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class ParametersFetchAndSyncUseCase(
    private val repository: FormRepository,
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost,
    private val stepUpdater: FormEventTracker,
    private val parametersLoader: DraftInfoMapper,
    private val parameterMapper: GetUpdatedParametersWithRelatedUseCase,
) : SerialUseCase<Unit, ParametersSyncData>() {

    override suspend fun execute(params: Unit): ParametersSyncData {
        parametersLoader.loadSummary()

        val draft = formComponentHolder.resolveComponent().loadDraft()
        // Throws IllegalArgumentException before any fetch if the draft has no category id; the
        // title is checked the same way.
        val categoryId = requireNotNull(draft.category.id)

        val response = repository.fetchParametersMetadata(
            categoryId = categoryId,
            offerTitle = requireNotNull(draft.name.name),
        )

        val parametersResponse = ParametersResponse(
            conditionDefault = response.conditionDefault,
            conditionFieldTitle = response.conditionFieldTitle,
            offerProducts = response.offerProducts,
            parametersFieldTitle = response.parametersFieldTitle,
            conditions = response.conditions,
            allParameters = parameterMapper.doWork(
                params = GetUpdatedParametersWithRelatedUseCase.Param(
                    parameters = response.allParameters,
                ),
            ),
            parameterSectionAlertBannerText = response.parameterSectionAlertBannerText,
            safetyDocumentUploadEnabled = response.safetyDocumentUploadEnabled,
            energyEfficiencyClassParameter = response.energyEfficiencyClassParameter,
        )

        // Each step gets the previous step's result, so a save in a later step also persists
        // earlier edits such as the added visited step.
        val updatedDraft = draft
            .setDefaultCondition(response.conditionDefault)
            .clearMissingCondition(response.offerProducts)
            .updateHasConditions(response.offerProducts)

        // Tracked against the reconciled draft, so a product selection dropped above is already
        // unselected in the event.
        if (response.offerProducts.isNotEmpty()) {
            ShowProductSuggestions(
                draft = updatedDraft,
                offerProductsIds = response.offerProducts.map { it.id },
            ).track(stepUpdater.analyticsTracker)
        }

        return ParametersSyncData(
            fromServer = parametersResponse,
            fromDraft = ParametersFromDraft(
                formAction = updatedDraft.formAction,
                condition = updatedDraft.condition,
                parameters = updatedDraft.parameters,
                productId = updatedDraft.productId,
            ),
        )
    }

    private suspend fun Draft.setDefaultCondition(conditionDefault: String): Draft {
        // Built for both branches, so the parameters step is recorded whether or not a condition
        // already exists.
        val newStep = Draft.VisitedSteps(visitedSteps.steps + FormStepType.PARAMETERS)
        // Only the branch that fills in the default condition saves; otherwise the copy carrying
        // the new step is returned unsaved.
        return if (condition.condition == null) {
            copy(
                visitedSteps = newStep,
                condition = condition.copy(condition = conditionDefault),
            ).also {
                draftRepository.save(it)
            }
        } else {
            copy(
                visitedSteps = newStep,
            )
        }
    }

    private suspend fun Draft.updateHasConditions(products: List<OfferProduct>): Draft {
        val hasProducts = products.isNotEmpty()
        // Example: productsVisible false with two offered products gives Metadata(true), which is
        // saved; when the flags already agree, the same draft comes back with no save.
        return if (metadata.productsVisible == hasProducts) {
            this
        } else {
            copy(
                metadata = Draft.Metadata(hasProducts),
            ).also {
                draftRepository.save(it)
            }
        }
    }

    // Unselects a chosen product that is not among the offered products
    private suspend fun Draft.clearMissingCondition(products: List<OfferProduct>): Draft {
        val currentUserProductSelection = productId

        // Example: a selection with product id a and offered ids [b] becomes Unselected and is
        // saved; an unselected draft, or one whose id is offered, passes through unchanged.
        return if (currentUserProductSelection is ProductSelection.Selected &&
            products.none { it.id == currentUserProductSelection.productId }
        ) {
            copy(productId = ProductSelection.Unselected).also {
                draftRepository.save(it)
            }
        } else {
            this
        }
    }
}
