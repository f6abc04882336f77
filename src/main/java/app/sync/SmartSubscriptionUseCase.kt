package app.sync

import app.core.usecase.SuspendUseCase
import pl.ixdavia.android.lokalnie.core.smart.domain.model.SmartSubscriptionStatus

/**
 * The user's Smart subscription status (active or not, and the Smart page's url), as the sell
 * form's conditions step reads it.
 */
class SmartSubscriptionUseCase(
    private val smartSyncUseCase: SmartSyncUseCase
) : SuspendUseCase<Unit, SmartSubscriptionStatus>() {

    override suspend fun execute(params: Unit): SmartSubscriptionStatus = smartSyncUseCase.checkEligibility()
}
