/*
 * Decides whether to show a survey by reading the named feature flag through the injected reader,
 * then, only when the flag is on, drawing a random boolean.
 */
package app.garralin

import app.core.usecase.SuspendUseCase
import featureflags.FeatureFlagReader
import kotlin.random.Random

class ShouldShowSurveyUseCase(
    private val featureFlagRepository: FeatureFlagReader,
) : SuspendUseCase<ShouldShowSurveyUseCase.Params, Boolean>() {
    data class Params(
        val surveyFlagName: String,
    )

    // An enabled survey is still shown only with a 50% chance
    public override suspend fun doWork(params: Params): Boolean {
        return if (featureFlagRepository.execute(FeatureFlagReader.Params(params.surveyFlagName))) {
            Random.nextBoolean()
        } else {
            // A disabled flag returns false without any random draw.
            false
        }
    }
}
