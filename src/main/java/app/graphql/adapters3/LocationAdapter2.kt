package app.graphql.adapters3

import com.apollographql.apollo3.api.json.JsonReader

object LocationAdapter2 : X3.b_2<ListingItemV2.OnListingAdvert> {
  val fieldNames = da.o_2.x(
    "__typename",
    "location"
  )

  override fun b(reader: JsonReader, customScalarAdapters: X3.y_2): ListingItemV2.OnListingAdvert {
    var typename: String? = null
    var location: ListingItemV2.Location2? = null

    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> typename = X3.d_2.a.b(reader, customScalarAdapters)
        // Unlike "__typename", "location" must be present, or the assertion below throws.
        1 -> location = X3.N_2(PhotoFragmentAdapter, true).b(reader, customScalarAdapters)
        else -> break
      }
    }

    // The loop above used up the whole object. Rewinding lets ListingAdvertAdapter read the same
    // object again from its start.
    reader.rewind()
    val listingAdvert = ListingAdvertAdapter.b(reader, customScalarAdapters)

    return ListingItemV2.OnListingAdvert(
      typename = typename!!,
      location = location!!,
      listingAdvert = listingAdvert
    )
  }
  
  override fun a(writer: b4.d_2, customScalarAdapters: X3.y_2, value: ListingItemV2.OnListingAdvert) {
    writer.u1("__typename")
        X3.d_2.a.a(writer, customScalarAdapters, value.typename)
        writer.u1("location")
        // Both branches write location as a nested object. The else branch builds it in a separate
        // b4.e_2 and passes that buffer's g() result to b4.a_2.a.
        if (writer is b4.e_2) {
          writer.j()
          PhotoFragmentAdapter.a(writer, customScalarAdapters, value.location)
          writer.f()
        } else {
          val bufferWriter = b4.e_2()
          bufferWriter.j()
          PhotoFragmentAdapter.a(bufferWriter, customScalarAdapters, value.location)
          bufferWriter.f()
          b4.a_2.a(writer, bufferWriter.g()!!)
        }
      // ListingAdvertAdapter's fields go into the outer object after "location".
      ListingAdvertAdapter.a(writer, customScalarAdapters, value.listingAdvert)

  }
}
