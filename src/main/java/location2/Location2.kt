package location2

/** The last-used / selected listing location as stored and shown: the same class as [Location]. */
typealias Location2 = Location
