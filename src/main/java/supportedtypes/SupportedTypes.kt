package supportedtypes

import trackers.SupportedType

/**
 * The given tracker kinds as the list withSupportedTypes takes.
 */
fun supportedTypesOf(vararg types: SupportedType): List<SupportedType> = types.toList()
