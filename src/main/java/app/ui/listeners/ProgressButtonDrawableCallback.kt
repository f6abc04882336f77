/*
 * Connects a drawable to a ProgressButton. Each invalidation redraws the whole button. Schedule
 * and unschedule requests are ignored, so runnables the drawable schedules are never run through
 * this callback.
 */
package app.ui.listeners

import android.graphics.drawable.Drawable
import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton

class ProgressButtonDrawableCallback(private val progressButton: ProgressButton) :
    Drawable.Callback {
    override fun invalidateDrawable(who: Drawable) {
        progressButton.invalidate()
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = Unit

    override fun unscheduleDrawable(who: Drawable, what: Runnable) = Unit
}
