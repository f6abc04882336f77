/*
 * Reacts to each navigation destination change in the main activity. It sets the system-bar
 * background flag on the window, posts a task to the container view, and hands the new destination
 * id to two view-model calls.
 */
package app.mainview

import android.view.WindowManager
import androidx.lifecycle.viewModelScope
import app.tasks.MultiTask
import pl.ixdavia.android.lokalnie.main.MainActivity
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination

class NavDestinationChangedListener(private val activity: MainActivity) : NavController.OnDestinationChangedListener {

  override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
    with(activity) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      // post queues the task on the view's message queue, so it runs after this callback returns
      // rather than inline.
      binding.container.post(MultiTask(1, this, destination))
      with(viewModel) {
        val destinationId = destination.id
        // Both calls get viewModelScope, so any work they start there is tied to the view model's
        // lifetime. SelectedTabReducer records this id as the selected tab.
        launchWithState(viewModelScope, OfferProductSelection(this, destinationId))
        launchSetState(viewModelScope, SelectedTabReducer(destinationId, this))
      }
    }
  }

}
