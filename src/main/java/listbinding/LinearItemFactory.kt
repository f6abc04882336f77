/*
 * Does the same inflate and full-span steps as the constraint factory, but for the linear item
 * layout, and wraps the binding in a CropBinding. Being an object, it is one shared instance with
 * no state.
 */
package listbinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import databinding.LinearItemBinding

object LinearItemFactory : (LayoutInflater, ViewGroup) -> CropBinding {
    override operator fun invoke(inflater: LayoutInflater, parent: ViewGroup): CropBinding {
        val root = inflater.inflate(R.layout.linear_item, parent, false)
        val binding = LinearItemBinding.bind(root)
        (binding.root.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.apply { isFullSpan = true }
        return CropBinding(binding)
    }
}
