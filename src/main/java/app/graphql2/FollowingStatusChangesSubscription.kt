/*
 * Describes a GraphQL subscription with no variables for following-status changes. The client
 * sends the query text from document() under the operation id from id(), and rootField() supplies
 * the field selections. adapter() returns FollowingStatusChangesAdapter, which reads each response
 * into Data. Data holds an optional offerId and state pair.
 */
package app.graphql2

import app.graphql.adapters2.FollowingStatusChangesAdapter
import app.graphql.selections.FollowingSchemas
import app.schema.SubscriptionType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class FollowingStatusChangesSubscription : Subscription<FollowingStatusChangesSubscription.Data> {
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = SubscriptionType.type).selections(selections = FollowingSchemas.followingProperties).build()
    override fun adapter(): Adapter<Data> = FollowingStatusChangesAdapter.obj()
    override fun id(): String = "c8d61232508bf76b2e398279bb4433d4f55ee4fb069b2e957e2d66271c3b1451"
    override fun document(): String = "subscription FollowingStatusChanges { followingStatusChanges { offerId state } }"
    override fun name(): String = "FollowingStatusChanges"
    /**
     * Writes nothing because the subscription text declares no variables.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) { }
    /**
     * Equality is by class alone, so any two instances count as the same operation; hashCode below
     * keeps this consistent.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == FollowingStatusChangesSubscription::class
    override fun hashCode(): Int = FollowingStatusChangesSubscription::class.hashCode()
    data class Data(val followingStatusChange: FollowingStatusChanges?) : Subscription.Data
    data class FollowingStatusChanges(val offerId: Any, val state: Boolean)
}
