package form.namedescription.presentation

import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

class WebViewTouchListener(
    private val webView: WebView,
    private val fragment: PhotoNameDescriptionFragment
) : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return if (webView.hasFocus()) {
            // While the web view has focus, the parent scroll view may not intercept, so drags
            // reach the web view.
            fragment.binding.contentContainer.requestDisallowInterceptTouchEvent(true)
            when (event.action and MotionEvent.ACTION_MASK) {
                // Lifting the finger gives interception back to the scroll view; the event still
                // reaches the web view, so a tap there completes.
                MotionEvent.ACTION_UP -> {
                    fragment.binding.contentContainer.requestDisallowInterceptTouchEvent(false)
                    false
                }
                else -> false
            }
        } else false
    }
}
