package app.common

/** The role colours of the Compose screens (ui.layout.ColorUtils). */
typealias ColorUtils = ui.layout.ColorUtils
