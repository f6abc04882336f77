/*
 * Pairs a location id with its description and an optional source description.
 */
package app.conditions

data class LocationEntry(val id: String, val locationDescription: String, val sourceDescription: String?)
