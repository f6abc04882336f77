package app.garralin

import app.core.flow.SuspendUseCase
import com.garralin.Garralin
import utils.ColorUtils

internal class ShowSurveyUseCase(
    private val tracker: ColorUtils,
) : SuspendUseCase<ShowSurveyUseCase.Params>() {
    data class Params(
        val surveyAlias: String,
    )

    override suspend fun doWork(params: Params) {
        /**
         * Uses the process-wide Garralin instance and passes on only the alias string from the
         * params.
         */
        Garralin.getInstance().showSurvey(params.surveyAlias)
    }
}
