/*
 * Defines a query with no variables that fetches the root categories. Each category comes back
 * with its __typename and the CategoryItem fragment. RootCategoriesAdapter parses the response
 * into Data, following the root field selections from CategoriesQuery.
 */
package app.graphql2

import app.graphql.adapters2.RootCategoriesAdapter
import app.graphql.adapters3.CategoryItem
import app.graphql.selections.CategoriesQuery
import app.schema.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter

public class BaseCategoriesQuery : Query<BaseCategoriesQuery.Data> {
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = QueryType.type
  ).selections(selections =
      CategoriesQuery.rootCategoriesQuery).build()

  public override fun adapter(): Adapter<Data> = ObjectAdapter(RootCategoriesAdapter, false)

  /**
   * The query declares no variables, so nothing is written.
   */
  public override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
  }

  public override fun name(): String = "BaseCategories"

  public override fun id(): String =
      "7869360be3080dba86af7a10e4d77f4ec292b3573236356d0eed600600a474f2"

  public override fun document(): String =
      "query BaseCategories { rootCategories { __typename ...CategoryItem } }  fragment CategoryItem on Category { id breadcrumbs hasSubcategories iconUrl name isHidden supportedFormsOfSale supportedOfferFormType }"

  /**
   * With no state, any two instances are equal. hashCode uses the class, so equal instances hash
   * alike.
   */
  public override fun equals(other: Any?): Boolean = other is BaseCategoriesQuery

  public override fun hashCode(): Int = BaseCategoriesQuery::class.hashCode()

  /**
   * The list and its elements are non-null, so a response missing them fails to parse rather than
   * yielding nulls.
   */
  public data class Data(
    public val rootCategories: List<RootCategory>,
  ) : Query.Data

  public data class RootCategory(
    public val __typename: String,
    public val categoryItem: CategoryItem,
  )
}
