/*
 * Reports whether the draft has a category chosen, from a non-null id.
 */
package category.sync

import pl.ixdavia.android.lokalnie.form.common.domain.model.Draft

class HasCategorySelectedPredicate {
    operator fun invoke(draft: Draft): Boolean {
        return draft.category.id != null
    }
}
