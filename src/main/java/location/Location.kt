package location

/** A listing location (slug, name, county, state): the class is location2.Location. */
typealias Location = location2.Location
