/*
 * Builds the full parameter list for the draft's category in two steps. fetchParameters loads the
 * category's parameters from the store. The related use case then adds the sub-parameters of the
 * options chosen in the draft. If the category id or the response is missing, the work is aborted.
 */
package form.extendedparameter

import app.core.usecase.UseCaseCoroutine
import app.draft.LocallyFormRepositoryImpl
import app.form.Parameter
import app.form.ParametersForCategoryResponse
import form.FormComponentHost
import form.draft.DraftStore

// Fetches the parameters of the draft's category and adds the related parameters of the selected options.
class GetAllParametersUseCase(
    private val parametersRepository: DraftStore,
    private val formComponentHolder: FormComponentHost,
    private val relatedParametersUseCase: GetUpdatedParametersWithRelatedUseCase
) : UseCaseCoroutine<Unit, List<Parameter>>() {

    override suspend fun invoke(params: Unit): List<Parameter> = getAllParameters()

    suspend fun getAllParameters(): List<Parameter> {
        val parametersForCategoryResponse = fetchParameters()
        val allParameters = parametersForCategoryResponse.allParameters
        // The related use case loads the draft itself and uses the draft's selections to find
        // which sub-parameters to add.
        return relatedParametersUseCase.invoke(
            GetUpdatedParametersWithRelatedUseCase.Param(allParameters)
        )
    }

    suspend fun fetchParameters(): ParametersForCategoryResponse {
        // The store must be a LocallyFormRepositoryImpl at runtime, because any other DraftStore
        // makes this cast throw ClassCastException.
        return (parametersRepository as LocallyFormRepositoryImpl)
            .fetchParametersForCategory(
                formComponentHolder.resolveComponent().loadDraft().category.id ?: run {
                    // If the draft has no category id, the work aborts before anything is fetched.
                    throw AbortWorkException.INSTANCE
                }
            ) ?: throw AbortWorkException.INSTANCE
    }
}
