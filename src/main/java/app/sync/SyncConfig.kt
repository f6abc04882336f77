package app.sync

/** The dispatchers the Smart sync use cases are given (the components hand them a source.DefaultSource). */
typealias SyncConfig = source.Source
