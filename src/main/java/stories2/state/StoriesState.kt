package stories2.state

import app.core.error.AppError

/**
 * The stories screen: the loaded stories and the one shown (index), whether they are paused (enabled,
 * LaunchSetStateAction), loading (mainProgress), unsupported by this app version, or failed.
 */
data class StoriesState(
    val items: List<StoryUiItem> = emptyList(),
    val index: Int = 0,
    val enabled: Boolean = false,
    val mainProgress: Boolean = false,
    val unsupported: Boolean = false,
    val error: AppError? = null,
)
