/*
 * Starts the subcategory screen with the chosen category under "extra_category_action_data" and
 * reads the picked subcategory back from "sub_category_action_data". parseResult ignores
 * resultCode. It returns null when no intent comes back, or when the extra is missing or has
 * another type.
 */
package categories

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesActivity
import subcategories.SubcategoryActionData

class SubcategoriesContract : ActivityResultContract<CategoryActionData, SubcategoryActionData?>() {
    override fun createIntent(context: Context, input: CategoryActionData): Intent =
        Intent(
            context,
            SubcategoriesActivity::class.java
        )
            .putExtra("extra_category_action_data", input)

    override fun parseResult(resultCode: Int, intent: Intent?): SubcategoryActionData? =
        intent?.getSerializableExtra("sub_category_action_data") as? SubcategoryActionData
}
