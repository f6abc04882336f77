package timing

/** The acceptance store under the name its implementation and the session closer use. */
typealias TimedAction = app.welvitix.WelviTixRepository
