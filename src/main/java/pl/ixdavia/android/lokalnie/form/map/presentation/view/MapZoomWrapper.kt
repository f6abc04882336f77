/*
 * Wraps a map view in a FrameLayout that turns two-finger pinches into signed zoom rates for an
 * OnZoomListener. Events with exactly two pointers go only to the ScaleGestureDetector, while all
 * others reach the children. onScale reports at most one rate per 50 ms of event time, tracked in
 * lastScaleEventTime. Begin and end callbacks are passed on without this limit. Until
 * setInnerListener is called, every callback is dropped.
 */
package pl.ixdavia.android.lokalnie.form.map.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout

internal class MapZoomWrapper(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0),
    ScaleGestureDetector.OnScaleGestureListener {

    private val scaleDetector: ScaleGestureDetector = ScaleGestureDetector(context, this)
    private var listener: OnZoomListener? = null
    private var lastScaleEventTime = 0L

    // Two-finger touches go to the scale detector instead of the children
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return if (ev.pointerCount == 2) {
            scaleDetector.onTouchEvent(ev)
        } else {
            super.dispatchTouchEvent(ev)
        }
    }

    override fun onScale(detector: ScaleGestureDetector): Boolean {
        val preScale = detector.previousSpan
        val curScale = detector.currentSpan
        val scaleDimension =
            ((if (preScale > curScale) preScale - curScale else curScale - preScale) * 2).toInt()
        val currentScaleFactor = detector.scaleFactor
        // Zoom updates are throttled to one per interval
        if (detector.eventTime - lastScaleEventTime >= SCALE_EVENT_TREASURE) {
            lastScaleEventTime = detector.eventTime
            val dimension = scaleDimension * if (currentScaleFactor > 1f) 1 else -1
            listener?.onZoomChanged(SCALE_GESTURE_FACTOR * dimension)
        }
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector?): Boolean {
        listener?.onZoomBegin()
        return true
    }

    override fun onScaleEnd(detector: ScaleGestureDetector?) {
        listener?.onZoomEnd()
    }

    fun setInnerListener(listener: OnZoomListener) {
        this.listener = listener
    }

    interface OnZoomListener {
        fun onZoomChanged(rate: Float)
        fun onZoomBegin()
        fun onZoomEnd()
    }

    private companion object {
        const val SCALE_EVENT_TREASURE = 50L
        const val SCALE_GESTURE_FACTOR = 0.002f
    }
}
