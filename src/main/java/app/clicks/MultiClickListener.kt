/*
 * Routes a view click, by kind code, to a target cast to the type that kind expects. The actions
 * are restoring a draft, emitting search criteria, keeping the gallery item in view, or scrolling
 * a pager list to the top. Every kind other than 0, 1 and 2 takes the pager branch.
 */
package app.clicks

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.list.scrollToTop
import app.listing.search.EmitSearchCriteriaEffect
import app.pager.PagerBinding
import app.photo.field.FormEvent
import gallery.presentation.IndexStateReducer
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity
import pl.ixdavia.android.lokalnie.form.main.presentation.RestoredZenreRixDialog
import pl.ixdavia.android.lokalnie.listing.search.presentation.ListingFragment

public class MultiClickListener(
    public val target: Any,
    public val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        (when (this.kind) {
            0 -> {
                val dialog = target as RestoredZenreRixDialog
                val viewModel = dialog.viewModel
                viewModel.launchSetEffect(viewModel.viewModelScope) { FormEvent.RestoreDraft }
                dialog.dismiss()
            }
            1 -> {
                val viewModel = (target as ListingFragment).viewModel
                viewModel.launchSetEffect(viewModel.viewModelScope, EmitSearchCriteriaEffect)
            }
            2 -> {
                val activity = target as GalleryActivity
                // The cast throws unless the gallery list's layout manager is a
                // LinearLayoutManager or a subclass of it.
                val layoutManager = activity.binding.recyclerView.layoutManager as LinearLayoutManager
                val position = layoutManager.P0()
                // Only store the index and leave when an item is actually shown
                if (position != -1) {
                    val viewModel = activity.viewModel
                    viewModel.launchSetState(viewModel.viewModelScope, IndexStateReducer(position))
                    // Back is dispatched only after the state update is launched. When the
                    // position is -1, neither step runs and the click does nothing.
                    activity.onBackPressedDispatcher.onBackPressed()
                }
            }
            else -> { (target as PagerBinding).recyclerView.scrollToTop() }
        })
    }
}
