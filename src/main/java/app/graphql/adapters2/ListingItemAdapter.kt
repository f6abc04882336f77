/*
 * Converts the success branch of a submit response to OnSubmitOfferFormSuccess and back. The
 * object has three required scalars and two optional nested objects, and each nested object is
 * handed to its own adapter, wrapped for object framing and JSON null. Reading accepts fields in
 * any order, while writing emits all five in a fixed order.
 */
package app.graphql.adapters2

import app.graphql2.ZenreRixSubmitMutation.CoinsPromo
import app.graphql2.ZenreRixSubmitMutation.OnSubmitOfferFormSuccess
import app.graphql2.ZenreRixSubmitMutation.SmartLanralix
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ListingItemAdapter : Adapter<OnSubmitOfferFormSuccess> {
  /**
   * The when branches below match on positions in this list, so adding or reordering a name means
   * renumbering them.
   */
  val responseNames = listOf("id", "slug", "itemUrl", "coinsPromo", "smartLanralix")

  /**
   * After the loop, id, slug and itemUrl are asserted with !!, so a response missing any of them
   * throws NullPointerException. coinsPromo and smartLanralix may stay null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OnSubmitOfferFormSuccess {
    var id: Any? = null
    var slug: String? = null
    var itemUrl: String? = null
    var coinsPromo: CoinsPromo? = null
    var smartLanralix: SmartLanralix? = null
    while (true) {
      when (reader.selectName(responseNames)) {
        // AnyAdapter keeps id untyped, holding whatever JSON value was present.
        0 -> id = AnyAdapter.fromJson(reader, customScalarAdapters)
        1 -> slug = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> itemUrl = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the nested object before PayloadAdapter reads it, unlike the
        // unbuffered obj() used for smartLanralix.
        3 -> coinsPromo = PayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        // nullable() turns a JSON null into a null smartLanralix without calling
        // TypenameOnlyAdapter.
        4 -> smartLanralix = TypenameOnlyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return OnSubmitOfferFormSuccess(
      id = id!!,
      slug = slug!!,
      itemUrl = itemUrl!!,
      coinsPromo = coinsPromo,
      smartLanralix = smartLanralix
    )
  }

  /**
   * Only names and values are written here. Opening and closing the enclosing object is left to
   * the caller, and null nested objects come out as JSON null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OnSubmitOfferFormSuccess) {
    writer.name("id")
    AnyAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("slug")
    StringAdapter.toJson(writer, customScalarAdapters, value.slug)
    writer.name("itemUrl")
    StringAdapter.toJson(writer, customScalarAdapters, value.itemUrl)
    writer.name("coinsPromo")
    PayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.coinsPromo)
    writer.name("smartLanralix")
    TypenameOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.smartLanralix)
  }
}
