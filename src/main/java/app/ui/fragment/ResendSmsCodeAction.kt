/*
 * Requests a new SMS code through the resend use case while the work is counted on the shared
 * progress counter. A failure raises a localized alert, and a success has its returned action
 * processed.
 */
package app.ui.fragment

import app.secondfactor.SecondFactorEffect.AlertMessage
import app.errors.toLocalizedMessage
import app.lazy.share

internal suspend fun SecondFactorVerificationViewModel.resendSmsCodeAction() {
    resendSmsCodeUseCase.ioTask()
        .share(progressCounter)
        .collect { result ->
            result.fold(
                { setEffect { AlertMessage(it.toLocalizedMessage(resources)) } },
                { secondFactorAction -> secondFactorAction.process() }
            )
        }

}
