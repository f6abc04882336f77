/*
 * Applies one edit to the form draft. The caller picks a DraftUpdate subtype, and doWork loads the
 * current draft, lets that update build a modified copy, saves the copy and returns it. Each
 * update replaces only its own field, so the other draft fields carry over from the loaded draft.
 */
package form.step.namedescription

import app.core.error.FormatterBase
import app.core.flow.AbstractSerialCodec
import app.form.FormError
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * Persists name/description updates inside the form draft.
 */
class NameDescriptionSyncDraftUseCase(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost,
) : AbstractSerialCodec<NameDescriptionSyncDraftUseCase.DraftUpdate, Draft>() {
    override suspend fun execute(params: DraftUpdate): Draft = doWork(params)

    /**
     * The saved draft is built from the one loaded here, so the caller gets back exactly what was
     * written.
     */
    override suspend fun doWork(data: DraftUpdate): Draft {
        val draft = formComponentHolder.resolveComponent().loadDraft()
        val ret = data.apply(draft)
        draftRepository.saveDraft(ret)
        return ret
    }

    /**
     * Each subtype only builds a new Draft with copy, and saving is left to doWork.
     */
    sealed class DraftUpdate {
        abstract fun apply(draft: Draft): Draft

        data class DescriptionV2(
            val descriptionPlainText: String,
            val descriptionHtml: String,
        ) : DraftUpdate() {
            /**
             * Plain text and HTML are set together, and the description's other fields, such as
             * its error message, stay as they were.
             */
            override fun apply(draft: Draft): Draft =
                draft.copy(
                    description = draft.description.copy(
                        descriptionPlainText = descriptionPlainText,
                        descriptionHtml = descriptionHtml,
                    ),
                )
        }

        data class Name(val name: String, val errors: Set<FormatterBase>) : DraftUpdate() {
            /**
             * Replaces the whole name, so its error message is recomputed too. It is the
             * description of the first FormError.Name in errors, or null when the set is empty or
             * has no name error.
             */
            override fun apply(draft: Draft): Draft =
                draft.copy(
                    name =
                    Draft.Name(
                        name,
                        errors.firstOrNull { it is FormError.Name }?.describe(),
                    ),
                )
        }
    }
}
