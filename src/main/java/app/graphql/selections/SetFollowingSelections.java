/*
 * Selections for the setFollowing mutation. Its required result returns the offer's id and its
 * following state, both required.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.List;
import app.schema.BinaryId;
import app.schema.BooleanScalar;
import app.schema.FollowingState;

public final class SetFollowingSelections {
  public static final List<CompiledSelection> followingResultFields;

  public static final List<CompiledSelection> setFollowingFields;

  static {
    // Built first because setFollowingFields nests it.
    followingResultFields = CollectionsKt.listOf(new CompiledField("offerId", new CompiledNotNullType(BinaryId.descriptor), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()), new CompiledField("state", new CompiledNotNullType(BooleanScalar.type), null, CollectionsKt.emptyList(), CollectionsKt.emptyList(), CollectionsKt.emptyList()));

    // The state argument is bound to the variable isFollowing, not to one named state. With
    // variables offerId = X and isFollowing = true, the field is sent as setFollowing(offerId: X,
    // state: true).
    setFollowingFields = CollectionsKt.listOf(new CompiledField("setFollowing", new CompiledNotNullType(FollowingState.type), null, CollectionsKt.emptyList(), CollectionsKt.listOf(new CompiledArgument("offerId", new CompiledVariable("offerId"), false), new CompiledArgument("state", new CompiledVariable("isFollowing"), false)), followingResultFields));
  }
}
