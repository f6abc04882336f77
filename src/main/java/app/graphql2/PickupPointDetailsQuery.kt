/*
 * Defines a query that fetches one pickup point by its id. That id is the only variable, and it is
 * required. PickupPointAdapter parses the pickupPoint object into the PickupPoint class, which
 * holds carrier, brand and address fields. Equality, hashing and toString depend on the id alone.
 */
package app.graphql2

import app.graphql.adapters2.PickupPointAdapter
import app.graphql.selections.PickupPointFields
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import pl.ixdavia.android.lokalnie.data.networking.model.type.PickupPointBrandKey

/**
 * The id property is the query variable; the id() function below is a separate, fixed identifier
 * of the operation.
 */
public class PickupPointDetailsQuery(
  public val id: String,
) : Query<PickupPointDetailsQuery.Data> {
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(selections =
      PickupPointFields.pickupPointQuery).build()

  public override fun adapter(): Adapter<Data> = ObjectAdapter(PickupPointAdapter, false)

  /**
   * Always written, because the document declares the variable as String! with no default.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, id)
  }

  public override fun name(): String = "PickupPointDetails"

  public override fun id(): String =
      "f0170aec653dde68aee9478bd8304e83ffe05b7f5f4e8712b81fff842d670961"

  public override fun document(): String =
      "query PickupPointDetails(${'$'}id: String!) { pickupPoint(id: ${'$'}id) { id carrierPointId description name openingTimes brandKey address city code street } }"

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is PickupPointDetailsQuery) {
      return false
    }
    if (id != other.id) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    var result = id.hashCode()
    return result
  }

  public override fun toString(): String = "PickupPointDetailsQuery(id=$id)"

  /**
   * The pickupPoint field is non-nullable here, so a response with a null pickup point cannot
   * produce a Data value.
   */
  public data class Data(
    public val pickupPoint: PickupPoint,
  ) : Query.Data

  /**
   * Only description and openingTimes may be null. brandKey is mapped into the PickupPointBrandKey
   * type instead of being kept as a raw string.
   */
  public data class PickupPoint(
    public val id: String,
    public val carrierPointId: String,
    public val description: String?,
    public val name: String,
    public val openingTimes: String?,
    public val brandKey: PickupPointBrandKey,
    public val address: String,
    public val city: String,
    public val code: String,
    public val street: String,
  )
}
