/*
 * Handles two callbacks, and the target type decides which one works. As a refresh listener it
 * reloads the selling list through RefreshCoroutine in the view model scope. As a feature
 * callback, when the feature is enabled, it parses the stored URL and writes it through
 * NestedScrollSourceKt.
 */
package app.selling.hilt

import androidx.lifecycle.viewModelScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.scroll.NestedScrollSourceKt
import app.util.url.UrlParts
import com.facebook.internal.FeatureManager
import kotlinx.coroutines.launch
import orders.list.RefreshCoroutine
import pl.ixdavia.android.lokalnie.selling.presentation.SellingFragment

// target is a String for the feature callback and a SellingFragment for the refresh listener
class RefreshFeatureHandler(private val target: Any) : SwipeRefreshLayout.OnRefreshListener, FeatureManager.Callback {
    /**
     * Calling this with a SellingFragment target, or onRefresh with a String target, throws
     * ClassCastException.
     */
    override fun onCompleted(p0: Boolean) {
        val url = target as String
        if (p0) {
            // Any exception from parsing or writing is swallowed, so a malformed URL only skips
            // the write.
            try {
                val parts = UrlParts(url)
                val host = parts.host
                val path = parts.path
                // The write happens only when both host and path were parsed.
                if (host != null && path != null) {
                    val parsedUrl = parts.toString()
                    NestedScrollSourceKt.write(parts.name, parsedUrl)
                }
            } catch (_: Exception) {
            }
        }
    }

    override fun onRefresh() {
        val fragment = target as SellingFragment
        val viewModel = fragment.viewModel
        viewModel.viewModelScope.launch(block = RefreshCoroutine(viewModel, true, null))
    }
}
