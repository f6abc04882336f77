package app.graphql.selections;

import java.util.List;
import app.graphql.fields.OfferConnectionSelections;
import app.schema.FollowingItemConnection;
import app.schema.StringType;
import collections.ListFactory;
import collections.NoDirectives;
import graphql.Argument;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.Selection;
import helpers.WithKeys;
import ui.layout.ConditionalSelections;
import util.CollectionUtils;

public final class FollowingItemsQuery {
  public static final List<Selection> followingItemConnectionSelections;

  public static final List<Selection> followingItemsFields;

  static {
    // Connection fields are selected only when the object is a FollowingItemConnection. Otherwise
    // only __typename comes back.
    followingItemConnectionSelections = ListFactory.listOf(new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), ConditionalSelections.inlineFragment(OfferConnectionSelections.fields, "selections", "FollowingItemConnection", CollectionUtils.singletonList("FollowingItemConnection"), OfferConnectionSelections.fields));

    // followingItems is not declared non-null, so a null connection has to be handled. after is
    // built through WithKeys with the connection type, and first is a plain variable.
    followingItemsFields = CollectionUtils.singletonList(new CompiledField("followingItems", FollowingItemConnection.type, null, NoDirectives.EMPTY, ListFactory.listOf(new Argument("after", WithKeys.variableArgument(FollowingItemConnection.type, "type", "after")), new Argument("first", new GraphqlVariableArgument("first"))), followingItemConnectionSelections));
  }
}
