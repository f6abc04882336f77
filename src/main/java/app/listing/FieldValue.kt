/*
 * Represents one field's value as a closed set of cases, so a when over FieldValue can cover every
 * case without an else branch; three cases wrap a single string, the rest carry key-value pairs,
 * photos or a category.
 */
package app.listing

sealed class FieldValue {
    data class SingleValue(
        val value: String,
    ) : FieldValue()

    data class Placeholder(
        val value: String,
    ) : FieldValue()

    data class Error(
        val value: String,
    ) : FieldValue()

    data class MultipleValue(
        val values: List<KeyValue>,
    ) : FieldValue() {
        data class KeyValue(
            val key: String,
            val value: String,
        )
    }

    data class Photo(
        val entries: List<PhotoItem>,
    ) : FieldValue() {
        data class PhotoItem(
            val id: String,
            val imageUrl: String,
        )
    }

    /**
     * iconUrl may be null, and breadcrumbs is kept as a separate list from name.
     */
    data class Category(
        val id: String,
        val iconUrl: String?,
        val breadcrumbs: List<String>,
        val name: String,
    ) : FieldValue()
}
