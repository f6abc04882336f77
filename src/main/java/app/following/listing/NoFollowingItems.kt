package app.following.listing

import app.core.error.AppError

/**
 * A successful page without offers (MappingCollector): the user follows nothing, so the screen shows its empty panel.
 */
object NoFollowingItems : AppError.UnknownError.ServerError()
