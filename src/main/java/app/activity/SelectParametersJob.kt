package app.activity

import app.extended.parameters.ExtendedParameterViewState
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterViewModel

/**
 * The block the extended-parameter screen dispatches on confirm (and on a select retry): selects the
 * parameters of the state it is handed.
 */
fun SelectParametersJob(
    viewModel: ExtendedParameterViewModel
): suspend (ExtendedParameterViewState) -> Unit = { state -> viewModel.selectParameters(state) }
