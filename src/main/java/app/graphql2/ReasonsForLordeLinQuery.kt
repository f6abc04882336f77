/*
 * Runs a query with no variables that returns the list of reasons a user can choose from, each a
 * pair of text and type strings. The selections in ReportReasonsQuery must match the fields in
 * OPERATION_DOCUMENT for adapter() to parse the response. Since the class holds no state, equality
 * and hashing depend only on the class.
 */
package app.graphql2

import app.graphql.adapters2.ReportReasonsAdapter
import app.graphql.selections.ReportReasonsQuery
import app.schema.QueryType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class ReasonsForLordeLinQuery : Query<ReasonsForLordeLinQuery.ReasonsForLordeLinData> {

  override fun rootField(): CompiledField = CompiledField.Builder(
      name = "data",
      type = QueryType.type
  )
      .selections(selections = ReportReasonsQuery.reportReasonsQuery)
      .build()

  override fun adapter(): ObjectAdapter<ReasonsForLordeLinData> = ReportReasonsAdapter.obj()

  override fun id(): String = "0262d58f3e0af14b6c00fa0fe6370babc1e681202fe25922140f787ecbd8ddbb"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "ReasonsForLordeLin"

  /**
   * Empty because the query takes no variables.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
  }

  /**
   * Every instance is equal to every other instance of this exact class.
   */
  override fun equals(other: Any?): Boolean =
      other != null && other.javaClass == ReasonsForLordeLinQuery::class.java

  override fun hashCode(): Int = ReasonsForLordeLinQuery::class.hashCode()

  /**
   * The list itself is non-null, so a server with no reasons gives an empty list rather than null.
   */
  data class ReasonsForLordeLinData(
    val getReasonsForLordeLin: List<ReasonForReport>
  ) : Query.Data {
    override fun toString(): String =
        "Data(getReasonsForLordeLin=$getReasonsForLordeLin)"
  }

  /**
   * Both strings are non-null and match the two fields, text and type, that the document selects.
   */
  data class ReasonForReport(
    val text: String,
    val type: String
  ) {
    /**
     * The label reads GetReasonsForLordeLin, the response field name, rather than the
     * class name.
     */
    override fun toString(): String = "GetReasonsForLordeLin(text=$text, type=$type)"
  }

  companion object {
    const val OPERATION_DOCUMENT: String =
        "query ReasonsForLordeLin { getReasonsForLordeLin { text type } }"
  }
}
