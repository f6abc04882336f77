package app.photo.edit

import app.list.ListItem
import crop.RawPhoto

/** The photo list's "add photo" tile (ButtonViewHolder); it carries nothing to show. */
object ButtonItem : ListItem

/** The photo list's tile shown while photos are still being processed (ActionViewHolder); it carries nothing to show. */
object ActionItem : ListItem

/**
 * The photo list's order: the main photo first, the others as they stand (the stable sort keeps them). The same order as
 * sorting/RankComparator.java (listed: it reads RawPhoto's private field from Java and does not compile).
 */
val PhotoFilter: Comparator<RawPhoto> = compareByDescending { it.mainPhoto }

/** True while some photo is neither uploaded nor failed. */
internal fun List<RawPhoto>.processing(): Boolean = any { !it.isUploaded() && it.error == null }
