package app.graphql.selections;

import java.util.List;
import app.schema.BinaryId;
import app.schema.CreateLocationResult;
import app.schema.StringType;
import collections.ListFactory;
import collections.NoDirectives;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.Selection;
import ui.layout.ConditionalSelections;
import util.CollectionUtils;

public final class CreateLocationMutation {
  public static final List<Selection> locationFields;

  public static final List<Selection> createLocationFields;

  static {
    // Only sourceDescription may be null. A null id or locationDescription is a response error,
    // because the fields are non-null.
    locationFields = ListFactory.listOf(new CompiledField("id", GraphqlTypes.nonNull(BinaryId.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new CompiledField("locationDescription", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY), new CompiledField("sourceDescription", StringType.type, null, NoDirectives.EMPTY, NoDirectives.EMPTY, NoDirectives.EMPTY));

    // locationData is read from the variable of the same name, and the non-null result uses
    // locationFields.
    createLocationFields = CollectionUtils.singletonList(new CompiledField("createLocation", GraphqlTypes.nonNull(CreateLocationResult.type), null, NoDirectives.EMPTY, ConditionalSelections.singleArgument("locationData", new GraphqlVariableArgument("locationData")), locationFields));
  }
}
