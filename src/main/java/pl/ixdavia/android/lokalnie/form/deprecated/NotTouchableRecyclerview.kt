package pl.ixdavia.android.lokalnie.form.deprecated

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * The purpose of this class is to disable Touch Events on RecyclerView.
 */
internal class NotTouchableRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : RecyclerView(context, attrs) {

    /**
     * Returning false leaves every touch unhandled by the list itself. onInterceptTouchEvent is
     * not overridden.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return false
    }
}
