/*
 * Navigation action toStories carrying a tag string and a flag; the getter builds a new Bundle
 * holding both values each time it is read.
 */
package app.navigation

import androidx.navigation.NavDirections

import android.os.Bundle

data class StoriesDestination(
    val storiesTag: kotlin.String,
    val unreadOnly: kotlin.Boolean,
) : NavDirections {
    override val actionId = pl.ixdavia.android.lokalnie.R.id.toStories
    override val arguments: Bundle
        get() = Bundle().apply {
            this.putString("stories_tag", this@StoriesDestination.storiesTag)
            // Stored as a primitive boolean under "unread_only".
            this.putBoolean("unread_only", this@StoriesDestination.unreadOnly)
        }

    override fun toString(): kotlin.String = "ToStories(storiesTag=$storiesTag, unreadOnly=$unreadOnly)"
}
