/*
 * Singleton creator that inflates the category header layout without attaching it to the parent,
 * then wraps its binding in a holder.
 */
package categories.ui

import pl.ixdavia.android.lokalnie.R
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.CategoryHeaderBinding

object CategoryHeaderFactory : (LayoutInflater, ViewGroup) -> CategoryHeaderViewHolder {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CategoryHeaderViewHolder {
        val view = inflater.inflate(R.layout.category_header, parent, false)
        val binding = CategoryHeaderBinding.bind(view)
        return CategoryHeaderViewHolder(binding)
    }
}
