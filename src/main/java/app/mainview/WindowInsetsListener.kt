package app.mainview

import android.view.View
import android.view.WindowInsets
import androidx.lifecycle.viewModelScope
import pl.ixdavia.android.lokalnie.main.MainActivity
import q1.c0_2

class WindowInsetsListener(private val activity: MainActivity) : View.OnApplyWindowInsetsListener {

  override fun onApplyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
    with(activity) {
      val insetsCompat = c0_2.g(insets, view)
      with(viewModel) {
        // 8 is the IME inset type
        val isVisible = insetsCompat.a.n(8)
        // Set on every insets dispatch, so keyboard visibility is refreshed even when unchanged.
        launchSetState(
          viewModelScope,
          LaunchVisibilityReducer(isVisible)
        )
      }
      // The view's default handling still applies the insets, so they are not consumed here.
      return view.onApplyWindowInsets(insets)
    }
  }
}
