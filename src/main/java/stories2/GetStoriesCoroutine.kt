/*
 * Fetches stories for the view model's tag and unread filter, counting progress while the request
 * runs, and folds each result into the UI state. A success becomes UI items mapped one-to-one by
 * story kind, unless any story is unsupported; a failure stores its error.
 */
package stories2

import app.core.result.Result
import app.core.flow.withProgress
import pl.ixdavia.android.lokalnie.stories.presentation.StoriesViewModel
import stories.StoriesData.StoryItem
import stories2.source.StoriesSourceRequest
import stories2.state.StoryUiItem

suspend fun StoriesViewModel.getStoriesCoroutine() {
    storiesSource.execute(StoriesSourceRequest.Fetch(storyTag, unreadOnly)).withProgress(progressCounter).collectAndSetState { either ->
        when (either) {
            is Result.Right -> {
                // A single unsupported story marks the whole set as unsupported.
                val containsAnyUnsupportedStory = either.value.stories.any { it is StoryItem.UnsupportedStory }
                // Returning early sets only the unsupported flag, so items keep their previous
                // value; with three stories, one unsupported, no UI items are built at all.
                if (containsAnyUnsupportedStory) {
                    return@collectAndSetState copy(unsupported = true)
                }

                // The mapping keeps the stories' order, and a story without a call to action gets
                // a null cta.
                val items = either.value.stories.map {
                    when (it) {
                        is StoryItem.FullScreenImage -> {
                            StoryUiItem.FullScreenImage(
                                id = it.id,
                                cta = it.cta?.let { uiCta -> StoryUiItem.Cta(uiCta.title, uiCta.deeplink) },
                                imageUrl = it.imageUrl
                            )
                        }
                        is StoryItem.TextAndImage -> {
                            StoryUiItem.TextAndImage(
                                id = it.id,
                                cta = it.cta?.let { uiCta -> StoryUiItem.Cta(uiCta.title, uiCta.deeplink) },
                                text = it.text,
                                imageUrl = it.imageUrl
                            )
                        }
                        is StoryItem.Text -> {
                            StoryUiItem.TextItem(
                                id = it.id,
                                cta = it.cta?.let { uiCta -> StoryUiItem.Cta(uiCta.title, uiCta.deeplink) },
                                text = it.text
                            )
                        }
                        is StoryItem.UnsupportedStory -> {
                            // Reached only if the check above is removed, since any unsupported
                            // story already returned before the mapping.
                            throw IllegalStateException("This case should be handled before in containsAnyUnsupportedStory")
                        }
                    }
                }
                copy(items = items)
            }
            is Result.Failure -> {
                // Only error changes here, so items loaded earlier stay in the state.
                copy(error = either.error)
            }
        }
    }
}
