package location

/**
 * No location is known for the device.
 */
class NoLocationException : Exception()
