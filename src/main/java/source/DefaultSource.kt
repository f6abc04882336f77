package source

/**
 * The standard dispatchers (IO, Default, Main).
 */
class DefaultSource : Source()
