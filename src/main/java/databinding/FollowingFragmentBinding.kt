package databinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import pl.ixdavia.android.lokalnie.uifollowing.R

/**
 * View binding of R.layout.following_fragment, written by hand (the Maven build has no view-binding generator): the views
 * FollowingFragment reads, looked up by id.
 */
class FollowingFragmentBinding(
    private val rootView: FrameLayout,
    val viewPager: ViewPager2,
    val placeholderError: FrameLayout,
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun bind(view: View): FollowingFragmentBinding =
            FollowingFragmentBinding(view as FrameLayout, view.requireViewById(R.id.viewPager), view.requireViewById(R.id.placeholderError))
    }
}
