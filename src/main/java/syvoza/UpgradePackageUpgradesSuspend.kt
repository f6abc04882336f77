/*
 * Toggles one package upgrade id in the view state's selected upgrades and sends the new selection
 * through the draft use case, rebuilding state from the returned draft. The invoke extension needs
 * a SyvoZaViewState receiver and this instance in scope.
 */
package syvoza

import advertisement.SyvoZaViewState
import app.core.flow.asFlow
import syvoza.usecase.SyvoZaSyncDraftUseCase

class UpgradePackageUpgradesSuspend(
    private val viewModel: SyvoZaViewModel,
    private val packageId: String
) {

    suspend fun SyvoZaViewState.invoke() {
        val currentUpgrades = selectedPublicationPackageUpgrades
        // Toggles the upgrade: removes it when already selected, otherwise adds it
        val newUpgrades = if (currentUpgrades.contains(packageId)) {
            // Example: selected a, b with packageId b leaves a; with packageId c it gives a, b, c.
            currentUpgrades - packageId
        } else {
            currentUpgrades + packageId
        }
        viewModel.collectSuccessAndSetState(
            flow =
                viewModel.draftUseCase.asFlow(
                    SyvoZaSyncDraftUseCase.DraftUpdate.PublicationPackageUpgrades(
                        upgrades = newUpgrades,
                        errors = this.ensurePublicationPackageError()
                    )
                ),
            producer = { draft ->
                fromDraft(draft)
            }
        )
    }
}
