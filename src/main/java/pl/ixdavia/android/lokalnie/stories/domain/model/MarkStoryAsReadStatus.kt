/*
 * Result of marking a story as read: it either succeeded or failed.
 */
package pl.ixdavia.android.lokalnie.stories.domain.model

enum class MarkStoryAsReadStatus {
    SUCCESS,
    ERROR,
}
