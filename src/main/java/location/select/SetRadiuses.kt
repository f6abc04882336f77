package location.select

/**
 * Each shared-params emission replaces availableRadiuses; copy keeps every other field.
 */
private suspend fun LocationSelectViewModel.setRadiuses() {
    collectAndSetState(sharedListingParams.state) {
        copy(
            availableRadiuses = it.availableRadiuses
        )
    }
}
