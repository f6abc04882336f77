package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader

object PhotoFragmentAdapter : X3.b_2<ListingItemV2.Location2> {
  val fieldNames = Bb.a_2.n(
    "__typename"
  )

  /**
   * Writes "__typename" first. AdvertLocationAdapter then adds its fields to the same object.
   */
  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: ListingItemV2.Location2) {    writer.u1("__typename")
      X3.d_2.a.a(writer, customScalarAdapters, value.typename)
      AdvertLocationAdapter.a(writer, customScalarAdapters, value.advertLocation)

  }

  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): ListingItemV2.Location2 {
    var typename: String? = null
    

    responseScope@ while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = X3.d_2.a.b(reader, customScalarAdapters)
        else -> break@responseScope
      }
    }

    // The loop above used up the object to get "__typename". Rewinding lets AdvertLocationAdapter
    // read the same object again from its start.
    reader.rewind()
    val advertLocation = AdvertLocationAdapter.b(reader, customScalarAdapters)

    return ListingItemV2.Location2(
      typename = typename!!,
      advertLocation = advertLocation
    )
  }
}
