package subcategories

import app.form.subcategories.SubcategoriesData
import app.form.subcategories.SubcategoriesResponse

object ToSubcategoriesDataSelector : (SubcategoriesResponse) -> SubcategoriesData? {
    override fun invoke(data: SubcategoriesResponse): SubcategoriesData? {
        // Returns null when the response has no subcategories, and callers must handle it.
        return data.subcategoriesData.subcategories
    }
}
