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
                // Scroll-wheel events give interception back to the scroll view and are consumed
                // here.
                MotionEvent.ACTION_SCROLL -> {
                    fragment.binding.contentContainer.requestDisallowInterceptTouchEvent(false)
                    true
                }
                else -> false
            }
        } else false
    }
}
