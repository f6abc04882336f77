/*
 * Shows an animated progress drawable in a MaterialButton in place of its text and icon while
 * loading, then restores both. setLoadingWithText records the wanted text and enabled state. Only
 * when the progress flag flips does it either save and hide the icon and show the drawable's span,
 * or call stopProgress. A lifecycle owner, bound once, calls stopProgress on ON_DESTROY.
 */
package pl.ixdavia.android.lokalnie.theme.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.SpannableString
import android.util.AttributeSet
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.button.MaterialButton
import widgets.ProgressDrawable

// 2130968715 is the default style attribute of the button
class ProgressButton(context: Context, attributeSet: AttributeSet?) :
    MaterialButton(context, attributeSet, 2130968715) {

    private val progressDrawable: ProgressDrawable by lazy { ProgressDrawable(context, this) }
    private val progressSpan: SpannableString by lazy {
        progressDrawable.annotate(SpannableString("icon"))
    }

    private val lifecycleObserver: LifecycleObserver = object : LifecycleObserver {
        @Suppress("unused")
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onLifecycleDestroy() {
            stopProgress()
        }
    }

    private val progressDrawableCallback = object : Drawable.Callback {
        override fun unscheduleDrawable(who: Drawable, what: Runnable) {
            removeCallbacks(what)
        }

        override fun invalidateDrawable(who: Drawable) {
            invalidate()
        }

        override fun scheduleDrawable(who: Drawable, action: Runnable, whenMillis: Long) {
            // Converts the drawable's absolute uptime into a delay: whenMillis 1016 at uptime 1000
            // posts the frame 16 ms later.
            postDelayed(action, whenMillis - SystemClock.uptimeMillis())
        }
    }

    private var inProgress: Boolean = false
    var savedText: String? = text?.toString()
        private set
    private var savedIcon: Drawable? = null

    /**
     * Binds only once: the first owner gets the observer, the same owner again is ignored, and a
     * different owner throws.
     */
    private var lifecycleOwner: LifecycleOwner? = null
        set(value) {
            val currentOwner = field
            if (currentOwner == null) {
                field = value
                value?.lifecycle?.addObserver(lifecycleObserver)
            } else if (currentOwner != value) {
                throw IllegalStateException("You can not change lifecycle owner on a progress button")
            }
        }

    fun setLoading(lifecycleOwner: LifecycleOwner?, inProgress: Boolean) {
        setLoadingWithText(lifecycleOwner, inProgress, savedText, true)
    }

    fun setLoadingWithText(lifecycleOwner: LifecycleOwner?, inProgress: Boolean, text: String?, enabled: Boolean) {
        if(lifecycleOwner != null){
            this.lifecycleOwner = lifecycleOwner
        }

        // While the button stays in progress the span remains shown and the new text is only
        // saved, so stopProgress displays it later.
        if (!(inProgress && this.inProgress)) this.text = text
        savedText = text
        // The button is always disabled during progress, whatever enabled says.
        isEnabled = enabled && !inProgress

        // Without this return, a second start would save the already cleared null icon over the
        // real one.
        if (this.inProgress == inProgress) {
            return
        }

        this.inProgress = inProgress
        if (inProgress) {
            savedIcon = icon
            icon = null

            // The callback routes the drawable's frame scheduling and invalidation to this view.
            progressDrawable.callback = progressDrawableCallback
            progressDrawable.start()
            this.text = progressSpan
        } else {
            stopProgress()
        }
    }

    fun setCurrentText(text: String) {
        savedText = text
        this.text = text
    }

    fun stopProgress() {
        // Detaching the callback keeps the drawable from scheduling further frames on this view.
        progressDrawable.callback = null
        progressDrawable.stop()
        inProgress = false
        text = savedText
        icon = savedIcon
    }
}
