package uievents

/** The activity's UI event channel as the screens name it: app.core.compat.ChannelHolder. */
typealias UiEventsMiddleware = app.core.compat.ChannelHolder
