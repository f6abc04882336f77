package syvoza

import app.core.flow.asUnitFlow
import app.lazy.sharedStatically

/**
 * Collects the sync use case flow and reduces every response with [SyncResponseReducer].
 */
suspend fun SyvoZaViewModel.tryToFetchAndSync() = collectAndSetState(
	syncUseCase.asUnitFlow().sharedStatically(scopeProvider),
	SyncResponseReducer(this))
