/*
 * Asks the related-parameters use case about the chosen options and reports the selection back.
 * The use case runs as a flow passed through share with selectProgressCounter. Each result either
 * clears the error and emits a SelectParameters effect, or stores the error in state.
 */
package app.activity

import app.core.result.Result
import app.extended.parameters.ExtendedParameter
import app.extended.parameters.ExtendedParameterResult
import app.extended.parameters.ExtendedParameterViewState
import app.extended.parameters.ParameterResult
import app.core.flow.asFlow
import app.form.Parameter.ChoiceParameter.ChoiceItem
import app.form.draft.GetRelatedParametersUseCase
import app.lazy.share
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterViewModel

/**
 * Only options whose hasRelatedParameters is exactly true are sent, so null counts as false: items
 * A(true), B(null) and C(false) give optionsIds [A.id]. The value carried by Right is never read.
 */
internal suspend fun ExtendedParameterViewModel.selectParameters(
    state: ExtendedParameterViewState,
) = getRelatedParametersUseCase.asFlow(
    GetRelatedParametersUseCase.Params(
        parameterId = state.extendedParameterExtra.id,
        optionsIds = state.selectedParameters
            .filter { it.hasRelatedParameters == true }
            .map(ChoiceItem::id)
    )
).share(selectProgressCounter).collect { result ->
    when (result) {
        is Result.Right -> setState { copy(selectParametersError = null) }
            .also {
                // The effect is built from the state passed in, not from the state after setState.
                // It lists every selected item, including those not sent to the use case.
                setEffect {
                    ParameterResult.SelectParameters(
                        result = ExtendedParameterResult(
                            id = state.extendedParameterExtra.id,
                            title = state.extendedParameterExtra.title,
                            selected = state.selectedParameters.map { item ->
                                ExtendedParameter(
                                    id = item.id,
                                    title = item.name,
                                    hasRelatedParameter = item.hasRelatedParameters
                                )
                            }.toSet()
                        )
                    )
                }
            }


        is Result.Failure -> setState { copy(selectParametersError = result.error) }
    }
}
