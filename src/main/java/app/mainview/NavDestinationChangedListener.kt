package app.mainview

import android.view.WindowManager
import androidx.lifecycle.viewModelScope
import app.tasks.MultiTask
import pl.ixdavia.android.lokalnie.main.MainActivity
import X1.m_2
import X1.w_2

class NavDestinationChangedListener(private val activity: MainActivity) : m_2.b_2 {

  override fun a(controller: m_2, destination: w_2) {
    with(activity) {
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      // Posted to the container so MultiTask runs on a later main-thread pass, not inside this
      // callback.
      binding.container.post(MultiTask(1, this, destination))
      with(viewModel) {
        val destinationId = destination.h
        launchWithState(viewModelScope, OfferProductSelection(this, destinationId))
        // The tab counts as enabled only if its destination id is in tabIds.
        launchSetState(viewModelScope, SelectedTabReducer(destinationId, this))
      }
    }
  }

}
