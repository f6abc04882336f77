package app.garralin

import app.core.flow.SyncUseCase
import com.garralin.Garralin
import surveys.ColorUtils

internal class ShowSurveyUseCase(
    private val tracker: ColorUtils,
) : SyncUseCase<ShowSurveyUseCase.Params>() {
    data class Params(
        val surveyAlias: SurveyAlias,
    )

    override suspend fun doWork(params: Params) {
        /**
         * Uses the process-wide Garralin instance and passes on only the alias string from the
         * params.
         */
        Garralin.getInstance().showSurvey(params.surveyAlias.alias)
    }
}
