/*
 * Selects a tab only on a tap: ACTION_DOWN stores the raw position in the FloatRefs, and on
 * ACTION_UP onTabSelected gets the tab's position when the touched TabView is not the selected tab
 * and movement stayed within the touch slop. Returning true consumes every event.
 */
package app.ui.text

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.google.android.material.tabs.TabLayout
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class TabTouchListener(
    private val startX: Ref.FloatRef,
    private val startY: Ref.FloatRef,
    private val tabLayout: TabLayout,
    private val view: View,
    private val onTabSelected: (Int) -> Unit
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX.element = event.rawX
                startY.element = event.rawY
            }
            MotionEvent.ACTION_UP -> {
                val endX = event.rawX
                val endY = event.rawY
                if (v is TabLayout.TabView && (v.tab?.position ?: 0) != tabLayout.selectedTabPosition) {
                    v.tab?.let { tab ->
                        val scaledTouchSlop = ViewConfiguration.get(view.context).scaledTouchSlop
                        // With a slop of 24 px, down at (100, 50) and up at (115, 60) differ by 15
                        // and 10, so the tab is selected.
                        if (abs(startX.element - endX) <= scaledTouchSlop &&
                            abs(startY.element - endY) <= scaledTouchSlop
                        )
                            onTabSelected(tab.position)
                    }
                }
            }
        }
        return true
    }
}
