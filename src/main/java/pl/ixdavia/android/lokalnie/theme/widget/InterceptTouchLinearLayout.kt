/*
 * Linear layout that intercepts every touch, so touches go to the layout itself rather than to its
 * children.
 */
package pl.ixdavia.android.lokalnie.theme.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class InterceptTouchLinearLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = true

}
