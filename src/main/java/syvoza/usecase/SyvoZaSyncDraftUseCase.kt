/*
 * Applies one user edit to the stored draft. doWork loads the current draft, hands it to the given
 * DraftUpdate's apply, saves the result and returns it. Each DraftUpdate variant replaces one part
 * of the draft. It sets the error message from the first error of its own kind in the passed set,
 * or clears the message when there is none.
 */
package syvoza.usecase

import app.core.error.FormatterBase
import app.core.flow.AbstractSerialCodec
import app.form.FormError
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class SyvoZaSyncDraftUseCase(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost
) : AbstractSerialCodec<SyvoZaSyncDraftUseCase.DraftUpdate, Draft>() {

    override suspend fun execute(input: DraftUpdate) = doWork(input)

    /**
     * The returned draft is exactly the one passed to save.
     */
    override suspend fun doWork(update: DraftUpdate): Draft {
        val oldDraft = formComponentHolder.resolveComponent().loadDraft()
        val newDraft = update.apply(oldDraft)
        draftRepository.save(newDraft)
        return newDraft
    }

    /**
     * A closed set of edits, so every variant provides apply and doWork needs no type checks.
     */
    sealed class DraftUpdate {

        /**
         * The error message, if any, is taken from the first promotion error in [errors].
         */
        data class Promotion(val selectedId: String?, val errors: Set<FormatterBase>) :
            DraftUpdate() {
            override fun apply(draft: Draft): Draft {
                // Errors of other types are ignored; with no promotion error, errorMessage becomes
                // null and replaces any earlier message.
                val error = errors.firstOrNull { it is FormError.Promotion }
                return draft.copy(
                    promotion = draft.promotion.copy(
                        id = selectedId,
                        errorMessage = error?.describe(),
                    )
                )
            }
        }

        /**
         * The error message, if any, is taken from the first publication package error in [errors].
         */
        data class PublicationPackage(
            val selectedId: String?,
            val upgrades: List<String>,
            val errors: Set<FormatterBase>
        ) :
            DraftUpdate() {
            override fun apply(draft: Draft): Draft {
                val error = errors.firstOrNull { it is FormError.PublicationPackage }
                // Builds a new PublicationPackage instead of copying the old one, so any field not
                // passed here takes the constructor's default rather than the previous value.
                return draft.copy(
                    publicationPackage = Draft.PublicationPackage(
                        id = selectedId,
                        upgrades = upgrades,
                        errorMessage = error?.describe()
                    )
                )
            }
        }

        /**
         * Updates only the upgrades list without touching the id. The error message, if any, is
         * taken from the first publication package error in [errors].
         */
        data class PublicationPackageUpgrades(val upgrades: List<String>, val errors: Set<FormatterBase>) :
            DraftUpdate() {
            override fun apply(draft: Draft): Draft {
                val error = errors.firstOrNull { it is FormError.PublicationPackage }
                // Copies the existing package, so the selected id and any other fields are kept
                // while upgrades and errorMessage are replaced.
                return draft.copy(
                    publicationPackage = draft.publicationPackage.copy(
                        upgrades = upgrades,
                        errorMessage = error?.describe()
                    )
                )
            }
        }

        /**
         * Must return a new draft based on the given one, because doWork saves whatever this
         * returns.
         */
        abstract fun apply(draft: Draft): Draft
    }
}
