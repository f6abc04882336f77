/*
 * Folds a parameter-fetch result into view state, taking the options from its success value and
 * the error from its swapped side. It then refilters the visible items against those options.
 */
package app.activity

import app.core.error.AppError
import app.extended.parameters.ExtendedParameterViewState
import app.form.Parameter.ChoiceParameter
import app.core.result.Result as Either

object ItemsLoadedReducer :
        Function2<ExtendedParameterViewState, Either<AppError, ChoiceParameter?>, ExtendedParameterViewState> {
    override fun invoke(
            state: ExtendedParameterViewState,
            then: Either<AppError, ChoiceParameter?>
    ) = state.copy(
            parameters = then.getOrNull()?.options.orEmpty(),
            fetchParametersError = then.swap().getOrNull(),
            items = state.filterItems(
                    query = state.query,
                    parameters = then.getOrNull()?.options.orEmpty(),
                    selectedParameters = state.selectedParameters
            )
    )
}
