/*
 * Sealed set of document kinds, each exposing its FileWrapper through the shared file property.
 */
package app.documents

import app.photos.FileWrapper

sealed class DocumentItem {

    abstract val file: FileWrapper

    data class EnergyEfficiencyItem(override val file: FileWrapper) : DocumentItem()

    data class SafetyDocumentItem(override val file: FileWrapper) : DocumentItem()
}
