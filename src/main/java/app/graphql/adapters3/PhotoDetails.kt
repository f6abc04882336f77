package app.graphql.adapters3

data class PhotoDetails(
  val id: Any,
  val imageUrl: String,
  val originalUrl: String,
  val thumb150: String
) : X3.E_2.a_2 {
  /**
   * Prints as Photo(...) rather than PhotoDetails(...), which replaces the default data-class
   * text.
   */
  override fun toString(): String =
    "Photo(id=$id, imageUrl=$imageUrl, originalUrl=$originalUrl, thumb150=$thumb150)"
}
