/*
 * Converts the EnergyEfficiencyClass object of OfferDataQuery, made of an optional informationCard
 * object and an optional list of parameters. informationCard goes through NamedIdAdapter with an
 * unbuffered obj(), while each parameter goes through TypenameObjectAdapter with a buffered
 * obj(true). Both fields accept JSON null, and neither is checked with !!.
 */
package app.graphql.adapters2

import app.graphql2.OfferDataQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InformationCardAdapter : Adapter<OfferDataQuery.EnergyEfficiencyClass> {
  val RESPONSE_NAMES = listOf("informationCard", "parameters")

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): OfferDataQuery.EnergyEfficiencyClass {
    var _informationCard: OfferDataQuery.InformationCard? = null
    var _parameters: List<OfferDataQuery.Parameter1?>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _informationCard = NamedIdAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        // The wrappers apply from the inside out: each element may be null, list() reads the
        // array, and the whole field may be null. For example, null gives null, and [null, {...}]
        // gives a two-item list whose first item is null.
        1 -> _parameters = TypenameObjectAdapter.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return OfferDataQuery.EnergyEfficiencyClass(
      informationCard = _informationCard,
      parameters = _parameters,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: OfferDataQuery.EnergyEfficiencyClass,
  ) {
    writer.name("informationCard")
    NamedIdAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.informationCard)

    writer.name("parameters")
    // Writing uses the same adapter chain, so a null list or a null element is written back as
    // JSON null.
    TypenameObjectAdapter.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.parameters)
  }
}
