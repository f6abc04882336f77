/*
 * tryToFetchMetadata collects selectionSource as a unit flow and folds each emitted result into
 * the view state through ApplyResponseAction.
 */
package address.map.viewmodel

import app.core.error.AppError
import app.core.flow.unitFlow
import app.core.result.Result
import app.location.MapMetadataResponse
import app.location.state.AddressMapViewState
import either.getErrorOrNull
import either.getOrNull

internal object FetchMetadataContinuation {
    private object ApplyResponseAction : (AddressMapViewState, Result<AppError, MapMetadataResponse?>) -> AddressMapViewState {
        /**
         * A success sets the title and leaves the error null, and a failure does the reverse; a
         * successful null response also gives a null title.
         */
        override fun invoke(state: AddressMapViewState, response: Result<AppError, MapMetadataResponse?>): AddressMapViewState {
            return state.copy(
                toolbarTitle = response.getOrNull()?.title,
                error = response.getErrorOrNull()
            )
        }
    }

    internal suspend fun AddressMapViewModel.tryToFetchMetadata() {
        selectionSource.unitFlow().collectAndSetState(ApplyResponseAction)
    }
}
