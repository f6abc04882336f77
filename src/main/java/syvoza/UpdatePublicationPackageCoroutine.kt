package syvoza

import advertisement.SyvoZaViewState
import app.core.flow.asFlow
import syvoza.usecase.SyvoZaSyncDraftUseCase.DraftUpdate.PublicationPackage as PublicationPackageUpdate

/**
 * Syncs the draft with the chosen publication package and its upgrades.
 *
 * @param packageId chosen publication package
 * @param upgrades chosen upgrades
 * @param state current view state
 */
suspend fun SyvoZaViewModel.updatePublicationPackage(packageId: String,
                                                                   upgrades: List<String>,
                                                                   state: SyvoZaViewState) {

	// Unlike a promotion update, no flag is reset first, and choosing the current package again
	// sends it unchanged instead of clearing it.
	val draftFlow = draftUseCase.asFlow(PublicationPackageUpdate(
		packageId, upgrades, state.ensurePublicationPackageError()))
	collectSuccessAndSetState(draftFlow, UpdatePublicationPackageDraftLambda)
}
