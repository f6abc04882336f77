package syvoza

import app.core.flow.unitFlow
import app.lazy.share

/**
 * Collects the sync use case flow and reduces every response with [SyncResponseReducer].
 */
suspend fun SyvoZaViewModel.tryToFetchAndSync() = collectAndSetState(
	unitFlow(syncUseCase).share(progressCounter),
	SyncResponseReducer(this))
