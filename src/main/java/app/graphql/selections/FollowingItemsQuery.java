/*
 * Builds the selection for the followingItems query. The field returns a FollowingItemConnection,
 * under which __typename and a fragment conditioned on that type apply
 * OfferConnectionSelections.fields. The after and first arguments come from operation variables of
 * the same names, giving cursor-based paging.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;
import app.graphql.fields.OfferConnectionSelections;
import app.schema.FollowingItemConnection;
import app.schema.StringType;

public final class FollowingItemsQuery {
  public static final List<CompiledSelection> followingItemConnectionSelections;

  public static final List<CompiledSelection> followingItemsFields;

  static {
    followingItemConnectionSelections = CollectionsKt.listOf(new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledFragment("FollowingItemConnection", CollectionsKt.listOf("FollowingItemConnection"), CollectionsKt.emptyList(), OfferConnectionSelections.fields));

    // The type is not wrapped in CompiledNotNullType, so followingItems may come back null. This
    // line must follow the assignment above, because it reads followingItemConnectionSelections.
    followingItemsFields = CollectionsKt.listOf(new CompiledField("followingItems", FollowingItemConnection.type, null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("after", new CompiledVariable("after"), false), new CompiledArgument("first", new CompiledVariable("first"), false)), followingItemConnectionSelections));
  }
}
