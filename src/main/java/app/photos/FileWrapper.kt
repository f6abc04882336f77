/*
 * Pairs a temporary File with a name string kept alongside it.
 */
package app.photos

import java.io.File

data class FileWrapper(
    val originalName: String,
    val tempFile: File,
)
