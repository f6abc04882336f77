package layout

/** The margin steps of the Compose screens (resolve() = the current app.state4.Margins). */
typealias LocalLayoutContract = app.state4.StateAccess
