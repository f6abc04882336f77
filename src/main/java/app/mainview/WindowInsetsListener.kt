/*
 * Watches window insets on a view. On each dispatch it reads whether the on-screen keyboard is
 * visible, stores that in navigation state through the view model, and then lets the view apply
 * the insets as usual.
 */
package app.mainview

import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.main.MainActivity
import androidx.core.view.WindowInsetsCompat

class WindowInsetsListener(private val activity: MainActivity) : View.OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
    with(activity) {
      // The compat wrapper gives the same ime() visibility check on every supported API level.
      val insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
      with(viewModel) {
        val isVisible = insetsCompat.isVisible(WindowInsetsCompat.Type.ime())
        launchSetState(
          viewModelScope,
          LaunchVisibilityReducer(isVisible)
        )
      }
      // Delegating to the view's own handling keeps the default inset processing instead of
      // replacing it with this listener.
      return view.onApplyWindowInsets(insets)
    }
  }
}
