/*
 * Produces an open-URL action for the fixed URL and ignores the current view state.
 */
package tordelix

import navigation.UrlAction

class ClickUrlEffectReducer(private val url: String) : (TordeLixViewState) -> UrlAction {

  override fun invoke(state: TordeLixViewState): UrlAction {
    return UrlAction.OpenUrl(url)
  }

}
