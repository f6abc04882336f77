package io

import app.core.usecase.SuspendUseCase
import reports.ReportReasons

/**
 * Loads the report reasons for LordeLinViewModel (which collects it through asFlow).
 */
class ReportRepository(
    private val repository: repositories.ReportRepository,
) : SuspendUseCase<Unit, ReportReasons>() {

    override suspend fun execute(params: Unit): ReportReasons = repository.getLordeLinReasons()
}
