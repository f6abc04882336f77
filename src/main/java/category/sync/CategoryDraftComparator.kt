/*
 * Equality test that distinctUntilChanged uses in the category use case. Two drafts count as the
 * same when their five category fields, gathered into SelectedCategoryData, compare equal.
 */
package category.sync

import app.categories.CategoryState.SelectedCategoryData
import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

/**
 * Treats two drafts as equal when their selected categories match.
 */
class CategoryDraftComparator : (Draft, Draft) -> Boolean {
    override fun invoke(oldDraft: Draft, newDraft: Draft): Boolean {
        return oldDraft.category.toSelectedRegionData() == newDraft.category.toSelectedRegionData()
    }

    /**
     * The == above calls SelectedCategoryData's equals on the values passed here.
     */
    private fun Draft.Category.toSelectedRegionData(): SelectedCategoryData {
        return SelectedCategoryData(
            categoryId = id,
            categoryBreadcrumbs = categoryBreadcrumbs,
            categoryIconUrl = categoryIconUrl,
            supportedFormsOfSale = supportedFormsOfSale,
            supportedOfferFormType = supportedOfferFormType
        )
    }
}
