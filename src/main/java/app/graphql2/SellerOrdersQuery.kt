/*
 * Describes the SellerOrders GraphQL query, which fetches one page of the seller's orders as a
 * connection. A connection holds a total count, page info, and a list of edges, each with an order
 * node and its cursor. The optional variables first and after are sent only when set, and
 * SellerOrdersAdapter reads the reply into the nested SellerOrdersData classes. Page info and each
 * order arrive as shared fragment models wrapped with their __typename.
 */
package app.graphql2

import app.graphql.adapters2.SellerOrdersAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import app.graphql.adapters3.Order
import java.io.IOException
import app.schema.QueryType
import app.graphql.selections.SellerOrdersSelections

/**
 * Both variables default to Optional.Absent. Optional.Present(null) is different, because it is
 * written as an explicit JSON null.
 */
class SellerOrdersQuery(
  val first: Optional<Int?> = Optional.Absent,
  val after: Optional<String?> = Optional.Absent,
) : Query<SellerOrdersQuery.SellerOrdersData> {
  override fun name(): String = "SellerOrders"

  /**
   * The PageInfo fragment returns hasNextPage and endCursor, so the next page can be requested by
   * passing the previous endCursor as after.
   */
  override fun document(): String =
      "query SellerOrders(\$first: Int, \$after: String) { sellerOrders(first: \$first, after: \$after) { totalCount pageInfo { __typename ...PageInfo } edges { node { __typename ...Order } cursor } } }  fragment PageInfo on PageInfo { hasNextPage endCursor hasPreviousPage startCursor }  fragment OrderItem on OrderItem { title priceCents quantity mainPhoto { thumb180(withBackground: false) } }  fragment Order on Order { id dateTime buyerName transactionStatus paymentStatus { kind message } items { __typename ...OrderItem } }"

  override fun id(): String =
      "6ed3fcb55aae83e8d5c3e6c26916a6a0fb891b0dcc044386d694d436d078d1dc"

  // Only variables that were given a value are written
  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
    with(writer) {
      if(first is Optional.Present) {
        name("first")
        // present() unwraps the Present value before writing it. For example, first =
        // Optional.Present(20) with after absent writes a first entry of 20 and no after key.
        NullableIntAdapter.present().toJson(this, customScalarAdapters, first)
      }

      if(after is Optional.Present) {
        name("after")
        NullableStringAdapter.present().toJson(this, customScalarAdapters, after)
      }
    }
  }

  override fun adapter(): Adapter<SellerOrdersData> = ObjectAdapter(SellerOrdersAdapter, false)

  override fun rootField(): CompiledField {
    return CompiledField.Builder(
      name = "data",
      type = QueryType.type
    )
    .selections(SellerOrdersSelections.sellerOrdersSelections)
    .build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SellerOrdersQuery) return false

    // Optional values compare by state and content, so queries with Absent and with Present(null)
    // are not equal.
    if (first != other.first) return false
    if (after != other.after) return false

    return true
  }

  override fun hashCode(): Int {
    var result = first.hashCode()
    result = 31 * result + after.hashCode()
    return result
  }

  override fun toString(): String = "SellerOrdersQuery(first=$first, after=$after)"

  class SellerOrdersData(
    val sellerOrders: SellerOrdersConnection?,
  ) : Query.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SellerOrdersData) return false

      if (sellerOrders != other.sellerOrders) return false

      return true
    }

    override fun hashCode(): Int {
      var result = sellerOrders.hashCode()
      return result
    }

    override fun toString(): String = "Data(sellerOrders=$sellerOrders)"
  }

  /**
   * edges may be null, and any entry in it may be null, so code reading it meets two kinds of gap;
   * equality on edges is the list's element-wise equals.
   */
  class SellerOrdersConnection(
    val totalCount: Int,
    val pageInfo: PageInfo,
    val edges: List<SellerOrdersEdge?>?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SellerOrdersConnection) return false

      if (totalCount != other.totalCount) return false
      if (pageInfo != other.pageInfo) return false
      if (edges != other.edges) return false

      return true
    }

    /**
     * With totalCount 3 the hash starts at 3 and becomes 93 + pageInfo hash. It is then 31 times
     * that plus the edges hash, which is 0 when edges is null.
     */
    override fun hashCode(): Int {
      var result = totalCount.hashCode()
      result = 31 * result + pageInfo.hashCode()
      result = 31 * result + edges.hashCode()
      return result
    }

    /**
     * This toString and those in the nested classes below print GraphQL-style labels such as
     * SellerOrders, Edge, Node and Data rather than the Kotlin class names.
     */
    override fun toString(): String = "SellerOrders(totalCount=$totalCount, pageInfo=$pageInfo, edges=$edges)"
  }

  /**
   * Shares its simple name with the fragment model, so the pageInfo field spells out
   * app.graphql.adapters3.PageInfo to refer to the fragment type rather than to this class.
   */
  class PageInfo(
    val typename: String,
    val pageInfo: app.graphql.adapters3.PageInfo,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is PageInfo) return false

      if (typename != other.typename) return false
      if (pageInfo != other.pageInfo) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + pageInfo.hashCode()
      return result
    }

    override fun toString(): String = "PageInfo(__typename=$typename, pageInfo=$pageInfo)"
  }

  class SellerOrdersEdge(
    val node: SellerOrdersNode?,
    val cursor: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SellerOrdersEdge) return false

      if (node != other.node) return false
      if (cursor != other.cursor) return false

      return true
    }

    override fun hashCode(): Int {
      var result = node.hashCode()
      result = 31 * result + cursor.hashCode()
      return result
    }

    override fun toString(): String = "Edge(node=$node, cursor=$cursor)"
  }

  /**
   * Pairs the node's __typename with the full Order fragment model; an edge's node may itself be
   * null.
   */
  class SellerOrdersNode(
    val typename: String,
    val order: Order,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is SellerOrdersNode) return false

      if (typename != other.typename) return false
      if (order != other.order) return false

      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + order.hashCode()
      return result
    }

    override fun toString(): String = "Node(__typename=$typename, order=$order)"
  }
}
