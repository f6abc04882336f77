package app.graphql.selections;

import java.util.List;
import app.schema.BinaryId;
import app.schema.BooleanScalar;
import app.schema.FollowingState;
import collections.ListFactory;
import collections.NoDirectives;
import graphql.Argument;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.Selection;
import util.CollectionUtils;

public final class SetFollowingMutation {
  public static final List<Selection> followingResultFields;

  public static final List<Selection> setFollowingFields;

  static {
    // Both returned fields are non-null, so the result always carries the offer id and a boolean
    // state.
    followingResultFields = ListFactory.listOf(new CompiledField("offerId", GraphqlTypes.nonNull(BinaryId.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new CompiledField("state", GraphqlTypes.nonNull(BooleanScalar.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY));

    // The state argument reads the variable isFollowing, so the operation must declare that name.
    // offerId maps to a variable of the same name.
    setFollowingFields = CollectionUtils.singletonList(new CompiledField("setFollowing", GraphqlTypes.nonNull(FollowingState.type), null, NoDirectives.EMPTY, ListFactory.listOf(new Argument("offerId", new GraphqlVariableArgument("offerId")), new Argument("state", new GraphqlVariableArgument("isFollowing"))), followingResultFields));
  }
}
