package app.offers

data class Category(
    val id: String,
    val backgroundColor: Int,
    val name: String,
    val iconUrl: String?
) {
    // Hashing and printing use the order id, name, iconUrl, backgroundColor,
    // not the constructor order.
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + name.hashCode()
        // A null iconUrl adds 0; Int arithmetic wraps silently on overflow.
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        // An Int's hashCode is its own value, so backgroundColor adds unchanged.
        return result * 31 + backgroundColor.hashCode()
    }

    override fun toString(): String =
        "Category(id=$id, name=$name, iconUrl=$iconUrl, backgroundColor=$backgroundColor)"
}
