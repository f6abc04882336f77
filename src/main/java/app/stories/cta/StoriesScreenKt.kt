/*
 * Shows a full-screen stories view in one of five states: a loader, an error panel with retry, an
 * image-error prompt, a pager of stories, or an empty-state retry. StoriesContainer holds no state
 * of its own and chooses the state from its parameters. It passes the navigation, pause, CTA and
 * read callbacks down to StoriesPager. StoriesPager keeps its own pager state and animates it to
 * the page index the caller supplies, because user swiping is turned off.
 */
package app.stories.cta

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.core.error.AppError
import kotlinx.coroutines.launch
import pl.ixdavia.android.lokalnie.compose.errors.BaseErrorTheme
import compose.errors.DefaultErrorContent
import compose.errors.ImageErrorSnackbar
import compose.errors.ThemedErrorSnackbar
import cta.CtaData
import pl.ixdavia.android.lokalnie.R
import stories2.state.StoryUiItem as Story
import stories3.StoryPager
import app.story.StepNavigation as StoryPagerFlags

/**
 * A single theme shared by every error composable in this file.
 */
val errorTheme = BaseErrorTheme.ON_DARK_BACKGROUND
@Composable
fun StoriesContainer(
    stories: List<Story>, page: Int, showImageError: Boolean, pauseStories: Boolean, pauseStoriesAction: (Boolean) -> Unit, isLoading: Boolean, error: AppError? = null, retry: () -> Unit, onCtaClick: (CtaData) -> Unit, onNextClick: () -> Unit, onBackClick: () -> Unit, onAppUpdateClick: () -> Unit, onCloseClick: () -> Unit, markStoryAsRead: (String) -> Unit
) {
    Scaffold(
        backgroundColor = MaterialTheme.colors.background,
    ) { innerPadding ->
        Box(modifier = Modifier.padding(innerPadding)) { // Apply padding to Box
            // Branch order sets priority: loading beats an error, an error beats the image error,
            // and any of these hides the stories. An empty list with no error falls through to the
            // retry content.
            when {
                isLoading -> StoryLoaderContent()
                error != null -> StoriesBox(onClick = onCloseClick) {
                    StoryActionButton(error, retry)
                }

                showImageError -> StoriesBox(onClick = onCloseClick) {
                    ImageErrorSnackbar(modifier = Modifier.fillMaxSize(), messageRes = R.string.app_update, theme = errorTheme, action = onAppUpdateClick)
                }

                stories.isNotEmpty() -> {
                    StoriesPager(
                        stories = stories,
                        page = page,
                        pauseStories = pauseStories,
                        onCtaClick = onCtaClick,
                        onNextClick = onNextClick,
                        onBackClick = onBackClick,
                        onPauseStories = pauseStoriesAction,
                        markStoryAsRead
                    )
                }
                else -> {
                    StoriesBox(onClick = onCloseClick) { ErrorContent(action = retry) }
                }
            }
        }
    }
}


@Composable
fun StoriesBox(
    onClick: () -> Unit, content: @Composable () -> Unit = {}
) {
    // The close button is emitted next to the content, not wrapped with it. Inside the parent Box,
    // both overlap at the top-start corner.
    IconButton(onClick = onClick) {
        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
    }
    content()
}

@Composable
fun StoryActionButton(error: AppError, onRetry: () -> Unit) {
    // Only NoNetworkError gets the full default error content. Every other AppError shows the
    // snackbar, and both offer the same retry.
    if (error == AppError.NoNetworkError) {
        DefaultErrorContent(theme = errorTheme, action = onRetry)
    } else {
        ThemedErrorSnackbar(
            theme = errorTheme, action = onRetry
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StoriesPager(
    stories: List<Story>, page: Int, pauseStories: Boolean, onCtaClick: (CtaData) -> Unit, onNextClick: () -> Unit, onBackClick: () -> Unit, onPauseStories: (Boolean) -> Unit, onStoryRead: (String) -> Unit, modifier: Modifier = Modifier
) {
    // The page count is read through a lambda, so a longer or shorter stories list changes the
    // count without recreating the state.
    val pagerState = rememberPagerState(pageCount = { stories.size })
    val scope = rememberCoroutineScope()
    // The effect is keyed on page, so it restarts when the requested page changes. For example,
    // page 3 with the pager on 2 animates forward one page. The animation is launched in the
    // remembered scope rather than the effect's own.
    if (page != pagerState.currentPage) {
        LaunchedEffect(page) {
            scope.launch {
                pagerState.animateScrollToPage(page = page)
            }
        }
    }
    // Keyed on onPauseStories, so StoryPager gets the same lambda instance across recompositions
    // until the callback changes.
    val onPause = remember(onPauseStories) { { isPaused: Boolean -> onPauseStories(isPaused) } }
    StoryPager(
        onBackClick = onBackClick, onNextClick = onNextClick, pauseStories = onPause, modifier = modifier
    ) {

            // With userScrollEnabled set to false, the page changes only through the page
            // parameter. beyondViewportPageCount = 1 also composes one neighbouring page on each
            // side.
            HorizontalPager(
                state = pagerState, beyondViewportPageCount = 1, userScrollEnabled = false
            ) { position ->
                val story = stories[position]
                // This runs during composition, so it fires for pre-composed neighbouring pages
                // and again on every recomposition of a page.
                onStoryRead(story.id)
                // Story subtypes not listed here render an empty page.
                when (story) {
                    is Story.FullScreenImage -> StoryCtaContent(story = story, ctaClick = onCtaClick)
                    is Story.TextItem -> CompactStoryCta(story = story, ctaClick = onCtaClick)
                    is Story.TextAndImage -> StoryCta(story = story, ctaClick = onCtaClick)
                    else -> Unit
                }
            }
            // The flags receive the requested page, not pagerState.currentPage, so they show the
            // target page even while the animation is still running.
            StoryPagerFlags(page, stories.size, onNextClick, pauseStories)

    }
}
