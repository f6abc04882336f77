/*
 * Fetches one related-parameter record per option id for a single parameter, calling the
 * repository one option at a time in list order.
 */
package app.form.draft

import app.core.usecase.SerialUseCase
import app.form.RelatedParameters
import form.draft.FormRepository

class GetRelatedParametersUseCase(
    private val repository: FormRepository,
) : SerialUseCase<GetRelatedParametersUseCase.Params, List<RelatedParameters>>() {

    override suspend fun doWork(params: Params): List<RelatedParameters> {
        // An empty option list returns at once, with no repository call.
        return if (params.optionsIds.isEmpty()) {
            emptyList()
        } else {
            params.optionsIds.map { id ->
                repository.fetchRelatedParameter(parameterId = params.parameterId, optionId = id)
            }
        }
    }

    data class Params(
        val parameterId: String,
        val optionsIds: List<String>,
    )
}
