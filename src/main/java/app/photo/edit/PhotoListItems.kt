package app.photo.edit

import app.list.ListItem
import crop.RawPhoto

/** The photo list's "add photo" tile (ButtonViewHolder); it carries nothing to show. */
object ButtonItem : ListItem

/** The photo list's tile shown while photos are still being processed (ActionViewHolder); it carries nothing to show. */
object ActionItem : ListItem

/** True while some photo is neither uploaded nor failed. */
internal fun List<RawPhoto>.processing(): Boolean = any { !it.isUploaded() && it.error == null }
