package app.location

/** The address picked on the map lacks a part the offer needs (city, county, country or state). */
class IncompleteLocationAddressException : Exception()

/** The address picked on the map lies outside Poland. */
class NonPolishAddressException : Exception()
