/*
 * Holds a call-to-action title and url as fragment data, with equality over both fields and a
 * short Cta(...) string form.
 */
package app.graphql.adapters3

import com.apollographql.apollo3.api.Fragment

data class CallToAction(
    val title: String,
    val url: String
) : Fragment.Data {

  override fun toString() = "Cta(title=$title, url=$url)"

  override fun equals(other: Any?) = this === other || other is CallToAction &&
      title == other.title &&
      url == other.url

  override fun hashCode() = 31 * title.hashCode() + url.hashCode()

}
