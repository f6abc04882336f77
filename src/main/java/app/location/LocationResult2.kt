package app.location

/**
 * The created location as the repository returns it: the same record as LocationResult (Serializable, so the address
 * map can hand it back through its result intent).
 */
typealias LocationResult2 = LocationResult
