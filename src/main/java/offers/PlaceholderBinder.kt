package offers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import listbinding.CropBinding
import pl.ixdavia.android.lokalnie.R

/**
 * Inflates the card the home list shows while its offer carousels load; it spans both columns.
 */
object PlaceholderBinder : (LayoutInflater, ViewGroup) -> CropBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): CropBinding {
        val view = inflater.inflate(R.layout.homepage_carousel_placeholder, parent, false)
        (view.layoutParams as? StaggeredGridLayoutManager.LayoutParams)?.isFullSpan = true
        return CropBinding { view }
    }
}
