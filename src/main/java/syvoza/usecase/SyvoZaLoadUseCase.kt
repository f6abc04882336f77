/*
 * Prepares the advertisement options step of the form. It loads the current draft and fetches
 * options from the server for the draft's category and offer slug. It then marks the options step
 * as visited and, when no package is chosen, applies the server's default package. The updated
 * draft is saved, and the server data is returned together with the draft fields that the step
 * shows.
 */
package syvoza.usecase

import advertisement.options.SyvoZaFromDraft
import advertisement.options.SyvoZaSyncData
import app.core.flow.AbstractSerialCodec
import app.draft.LocallyFormRepositoryImpl
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType

class SyvoZaLoadUseCase(
    private val api: LocallyFormRepositoryImpl,
    private val formComponentHolder: FormComponentHost,
    private val draftRepository: DraftRepository
) : AbstractSerialCodec<Unit, SyvoZaSyncData>() {

    override suspend fun execute(input: Unit) = loadForm()

    suspend fun loadForm(): SyvoZaSyncData {
        val loadedDraft = formComponentHolder.resolveComponent().loadDraft()
        // Runs after the draft is loaded, because the category id and offer slug passed here come
        // from it.
        val optionsFromServer = api.fetchSyvoZa(
            loadedDraft.categoryId,
            loadedDraft.offerSlug
        )
        val draft = loadedDraft.copy(
            visitedSteps = Draft.VisitedSteps(
                loadedDraft.visitedSteps.steps + FormStepType.ADVERTISEMENT_OPTIONS
            )
        ).run {
            // Without a selected package, preselect the server's default one with its default upgrades
            val currentPackageId = this.publicationPackage.id
            if (currentPackageId == null) {
                // Example: if the default id is "p2" and package p2 has two upgrades of which only
                // one is enabled by default, upgrades holds that one type; if there is no packages
                // data or no package matches, upgrades is null.
                val upgrades = optionsFromServer.publicationPackagesData?.publicationPackages
                    ?.find { it.id == optionsFromServer.publicationPackagesData?.defaultPublicationPackageId }
                    ?.packagesUpgrades
                    ?.filter { it.enabledByDefault }
                    ?.map { it.type }
                copy(
                    publicationPackage = this.publicationPackage.copy(
                        id = optionsFromServer.publicationPackagesData?.defaultPublicationPackageId,
                        upgrades = upgrades
                    )
                )
            } else {
                // An existing selection, including its upgrades, is kept unchanged.
                this
            }
        }
        // Saving before returning means later draft loads already see the visited step and the
        // preselected package.
        draftRepository.save(draft)
        // fromDraft is built from the updated draft, so a preselected default package is returned
        // here too.
        return SyvoZaSyncData(
            fromServer = optionsFromServer,
            fromDraft = SyvoZaFromDraft(
                formAction = draft.formAction,
                offerType = draft.offerType,
                promotion = draft.promotion,
                publicationPackage = draft.publicationPackage
            )
        )
    }

}
