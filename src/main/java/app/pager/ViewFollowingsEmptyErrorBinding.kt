package app.pager

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import pl.ixdavia.android.lokalnie.R

/**
 * View binding of R.layout.view_followings_empty_error, written by hand (the Maven build has no view-binding generator):
 * the empty following list's two buttons.
 */
class ViewFollowingsEmptyErrorBinding(
    private val rootView: LinearLayout,
    val categoriesButton: Button,
    val navigateHomeButton: Button,
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): ViewFollowingsEmptyErrorBinding =
            ViewFollowingsEmptyErrorBinding(view as LinearLayout, view.requireViewById(R.id.categoriesButton), view.requireViewById(R.id.navigateHomeButton))
    }
}
