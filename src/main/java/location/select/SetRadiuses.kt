/*
 * Keeps availableRadiuses in this state in step with the shared listing parameters' view state.
 */
package location.select

internal suspend fun LocationSelectViewModel.setRadiuses() {
    collectAndSetState(sharedListingParamsViewModel.viewState) {
        copy(
            availableRadiuses = it.availableRadiuses
        )
    }
}
