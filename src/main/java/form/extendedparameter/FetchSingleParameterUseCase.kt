/*
 * Finds a choice parameter by id among all parameters from GetAllParametersUseCase plus the
 * current category's energy-efficiency parameter. That extra parameter comes from loading the
 * draft, taking its category id and asking the repository for that category's parameters. A
 * missing category id yields null, which the second filterIsInstance call drops.
 */
package form.extendedparameter

import app.core.usecase.SuspendUseCase
import app.draft.LocallyFormRepositoryImpl
import app.form.Parameter
import form.FormComponentHost

class FetchSingleParameterUseCase(
    private val parameterRepository: LocallyFormRepositoryImpl,
    private val energyEfficiencyUseCase: GetAllParametersUseCase,
    private val formComponentHolder: FormComponentHost,
) : SuspendUseCase<FetchSingleParameterUseCase.Params, Parameter.ChoiceParameter?>() {

    data class Params(
        val parameterId: String,
    )

    override suspend fun doWork(params: Params): Parameter.ChoiceParameter? {
        val allAsChoiceList = energyEfficiencyUseCase.invoke(Unit)
            .filterIsInstance<Parameter.ChoiceParameter>()

        val allExpandedAsChoiceList = allAsChoiceList
            .plus(
                fetchEnergyEfficiencyParameter(),
            )
            .filterIsInstance<Parameter.ChoiceParameter>()

        /**
         * The first match wins, so a listed parameter comes before an energy-efficiency one with
         * the same id, and no match returns null.
         */
        return allExpandedAsChoiceList.firstOrNull { it.id == params.parameterId }
    }

    suspend fun fetchEnergyEfficiencyParameter(): Parameter.ChoiceParameter? {
        val draft = formComponentHolder.requireFormComponent().loadDraft()
        val categoryId = draft.category.id ?: return null

        return parameterRepository.fetchParametersForCategory(categoryId).energyEfficiencyParameter
    }
}
