package form.extendedparameter

import app.core.usecase.UseCaseCoroutine
import app.form.Parameter
import app.form.RelatedParameters
import app.form.draft.GetRelatedParametersUseCase
import form.FormComponentHost
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

// After a parameter is selected, sub-parameters associated with that parameter's options
// may also become relevant. This use case fetches all related (sub/extended) parameters
// and merges them into the main parameter list.
class GetUpdatedParametersWithRelatedUseCase(
    private val formComponentHolder: FormComponentHost,
    private val parametersUseCase: GetRelatedParametersUseCase
) : UseCaseCoroutine<GetUpdatedParametersWithRelatedUseCase.Param, List<Parameter>>() {

    data class Param(val parameters: List<Parameter>)

    override suspend fun invoke(params: Param): List<Parameter> {
        return doWork(params)
    }

    suspend fun updateRelatedParameters(
        parameters: List<Parameter>,
        draft: Draft
    ): List<Parameter> {
        // Only consider selectable parameters that have at least one selected value
        val selectedParameters = parameters.filterIsInstance<Parameter.Selectable>()
            .filter { !draft.parameters.parametersInput.selected[it.id].isNullOrEmpty() }

        // Option ids are pooled across all parameters, so an id selected under one parameter
        // matches an equal option id under another.
        val selectedIds = draft.parameters.parametersInput.selected
            .flatMap { it.value.map { each -> each.id } }

        // For each selected parameter, find which of its options have related sub-parameters
        val parametersWithRelated = selectedParameters.map { param ->
            val selectedOptionsWithRelated = param.options.filter { option ->
                selectedIds.contains(option.id)
            }.filter { option ->
                option.hasRelatedParameters == true
            }
            // A parameter with no qualifying option still gets an entry with an empty list.
            Pair(param.id, selectedOptionsWithRelated)
        }.toMap()

        val subParameters = mutableListOf<RelatedParameters>()
        // One related-parameters call per selected parameter, run one after another, including
        // calls with an empty optionIds.
        parametersWithRelated.forEach { (parameterId, optionsWithRelated) ->
            val optionIds = optionsWithRelated.map { it.id }
            subParameters.addAll(
                parametersUseCase.doWork(
                    GetRelatedParametersUseCase.Params(parameterId, optionIds)
                )
            )
        }

        // When a parameter has related sub-parameters, they are put in front of the list built so far
        return parameters.fold(listOf<Parameter>()) { acc, next ->
            val related = subParameters.find { it.masterParameterId == next.id }
            // Only the first RelatedParameters with a matching masterParameterId is used.
            if (related != null) {
                // Sub-parameters go before everything gathered so far, not just before their
                // master. Example: [A, B] with R related to B gives [R, A, B].
                related.parameters + (acc + next)
            } else {
                acc + next
            }
        }
    }

    suspend fun doWork(params: Param): List<Parameter> {
        // Which options count as selected comes from the draft loaded here.
        val draft = formComponentHolder.resolveComponent().loadDraft()
        return updateRelatedParameters(
            parameters = params.parameters,
            draft = draft
        )
    }
}
