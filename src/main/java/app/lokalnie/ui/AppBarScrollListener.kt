/*
 * Shrinks an app bar as a view scrolls, following scrollY, and reports through an optional
 * callback how far the bar is from collapsed. Heights are measured once, on the first scroll
 * event, and reused for every later one.
 */
package app.lokalnie.ui

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import kotlin.math.max

internal class AppBarScrollListener(private val appBar: AppBarLayout, toolbar: MaterialToolbar) :
    View.OnScrollChangeListener {
    private val toolbar: Toolbar = toolbar
    var progressCallback: ((Float) -> Unit)? = null
    private var expandedHeight: Float? = null
    private var scrollableRange: Float? = null
    override fun onScrollChange(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Measured lazily because the views have no height before layout; later changes to either
        // height are not picked up.
        if (expandedHeight == null || scrollableRange == null) {
            expandedHeight = appBar.height.toFloat()
            scrollableRange = appBar.height.toFloat() - toolbar.height
        }
        val currentHeight = expandedHeight!! - scrollY.toFloat()
        // With an app bar of 300 and a toolbar of 100, the range is 200: at scrollY 50 the height
        // is 250 and percentage is 0.75; at scrollY 250 the height clamps to 100 and percentage is
        // 0.
        val newProgress = max(scrollableRange!! - scrollY.toFloat(), 0f)
        // 1 when fully expanded, 0 once collapsed down to the toolbar height
        val percentage = newProgress / scrollableRange!!
        val layoutParams = appBar.layoutParams as ViewGroup.LayoutParams
        layoutParams.height = max(currentHeight.toInt(), toolbar.height)
        appBar.layoutParams = layoutParams
        // An exception thrown by the callback is swallowed, and the new layout height has already
        // been applied.
        runCatching { progressCallback?.invoke(percentage) }
    }
}
