/*
 * Function object that returns the subcategory list nested inside a SubcategoriesResponse.
 */
package subcategories

import app.form.subcategories.SubcategoriesData
import app.form.subcategories.SubcategoriesResponse
import app.form.subcategories.Subcategory

object ToSubcategoriesDataSelector : (SubcategoriesResponse) -> List<Subcategory> {
    override fun invoke(data: SubcategoriesResponse): List<Subcategory> {
        return data.subcategoriesData.subcategories
    }
}
