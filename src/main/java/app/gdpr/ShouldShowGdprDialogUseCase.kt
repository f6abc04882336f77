/*
 * Builds the GDPR dialog settings from two sources: the stored consents decide whether the banner
 * shows, and the current API environment's web URL gives the dialog page address. doWork only
 * delegates, so both values are fetched again on each call.
 */
package app.gdpr

import environment.GetEnvironmentTypeWorker
import gdpr.GdprSettings
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import app.core.usecase.SuspendUseCase

class ShouldShowGdprDialogUseCase(
    val gdprConsentsRepository: GdprConsentsRepository,
    val environmentUseCase: GetEnvironmentTypeWorker
) : SuspendUseCase<Unit, GdprSettings>() {

    override suspend fun doWork(param: Unit): GdprSettings {
        return shouldShowGdprDialog()
    }

    suspend fun shouldShowGdprDialog(): GdprSettings {
        val shouldShowGdprDialog: Boolean =
            gdprConsentsRepository.getGdprConsents().shouldShowRodoBanner
        // Consents are read before the environment, so an exception from the consent lookup stops
        // the URL lookup from running.
        val gdprUrl: String = getGdprUrl()
        return GdprSettings(shouldShowGdprDialog, gdprUrl)
    }

    suspend fun getGdprUrl(): String {
        val environment: ApiEnvironment =
            environmentUseCase.doWork(Unit)
        return "${environment.webUrl}/webview/cookies-dialog"
    }
}
