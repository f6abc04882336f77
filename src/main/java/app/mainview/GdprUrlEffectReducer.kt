/*
 * Maps a GDPR URL to an action that opens it in a web view dialog. The navigation state is
 * ignored.
 */
package app.mainview

import navigation2.NavigationAction
import navigation2.NavigationState

object GdprUrlEffectReducer : (NavigationState, String) -> NavigationAction {

  override fun invoke(state: NavigationState, gdprUrl: String): NavigationAction {
    return NavigationAction.OpenGDPRWebViewDialog(gdprUrl)
  }
}
