/*
 * Document name and id with value equality: two instances are equal exactly when both fields
 * match.
 */
package rawdocument

class RawDocument(
    val name: String,
    val documentId: String,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawDocument) return false

        if (name != other.name) return false
        if (documentId != other.documentId) return false

        return true
    }

    /**
     * Uses the same two fields as equals, so equal documents get the same hash code.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + documentId.hashCode()
        return result
    }

    override fun toString(): String {
        return "RawDocument(name=$name, documentId=$documentId)"
    }
}
