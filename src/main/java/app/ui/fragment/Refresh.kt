/*
 * Reloads verification state by delegating to the view model's loadVerificationState.
 */
package app.ui.fragment

internal suspend fun SecondFactorVerificationViewModel.refresh() = loadVerificationState()
