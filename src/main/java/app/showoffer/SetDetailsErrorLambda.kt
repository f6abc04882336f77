/*
 * Replaces the web view part of the state with progress off and the given error, which drops any
 * earlier error.
 */
package app.showoffer

import app.core.error.AppError

internal class SetDetailsErrorLambda(private val appError: AppError) : Function1<HybridShowOfferViewState, HybridShowOfferViewState> {
    override fun invoke(
        state: HybridShowOfferViewState
    ): HybridShowOfferViewState = state.copy(webViewState = HybridShowOfferViewState.SemiState(
                progress = false,
                error = appError
            ))
}
