/*
 * Applies a Params change to the draft held by the form component and persists the result. execute
 * loads the current draft, lets the params build a changed copy, saves that copy and returns it.
 * Params is sealed, so each kind of change is one subclass that only maps an old Draft to a new
 * one.
 */
package category.sync

import app.core.flow.AbstractSerialCodec
import categories.CategoryActionData
import form.FormComponentHost
import form.draft.DraftRepository
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * Writes the category picked on the category step into the draft, saves it and returns it (app/category: ClickCategoryAction,
 * UpdateCategoryContinuation, which then ask for the new category's form metadata).
 */
class CategoriesSyncDraftUseCase(
    private val draftRepository: DraftRepository,
    private val formComponentHolder: FormComponentHost,
) : AbstractSerialCodec<CategoriesSyncDraftUseCase.Params, Draft>() {
    override suspend fun execute(params: Params): Draft {
        val draft = formComponentHolder.resolveComponent().loadDraft()
        val newDraft = params.apply(draft)
        // The draft is saved before it is returned, so a save that throws ends execute and the
        // caller never gets an unsaved copy.
        draftRepository.saveDraft(newDraft)
        return newDraft
    }

    sealed class Params {
        abstract fun apply(draft: Draft): Draft

        data class CategoryChangeAction(val category: CategoryActionData) : Params() {
            override fun apply(draft: Draft) = draft.copy(
                category = Draft.Category(
                    categoryId = category.id,
                    name = category.title,
                    categoryIconUrl = category.iconUrl,
                    categoryBreadcrumbs = category.breadcrumbs,
                    supportedFormsOfSale = category.supportedFormsOfSale,
                    supportedOfferFormType = category.supportedOfferFormType,
                )
            )
        }
    }
}
