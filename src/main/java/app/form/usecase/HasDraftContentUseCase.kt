/*
 * Reports whether the current form draft holds any user input, reading it through the resolved
 * form component; doWork lets the Unit-to-Boolean base class run the same check.
 */
package app.form.usecase

import app.core.flow.AbstractSerialCodec
import form.FormComponentHost
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class HasDraftContentUseCase(
    private val formComponentHolder: FormComponentHost
) : AbstractSerialCodec<Unit, Boolean>() {

    suspend fun hasDraftContent(): Boolean {
        val formComponent = formComponentHolder.resolveComponent()
        val draft: Draft = formComponent.loadDraft()
        // A single photo, a non-blank name, description or category id makes this true.
        return !(draft.photos.photos.isEmpty()
                && draft.name.name.isNullOrBlank()
                && draft.description.descriptionPlainText.isNullOrBlank()
                && draft.category.categoryId.isNullOrBlank())
    }

    override suspend fun doWork(value: Unit): Boolean {
        return hasDraftContent()
    }
}
