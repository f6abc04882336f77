package app.graphql.selections;

import java.util.List;
import app.schema.StringType;
import collections.NoDirectives;
import graphql.CompiledField;
import graphql.GraphqlTypes;
import graphql.GraphqlVariableArgument;
import graphql.Selection;
import ui.layout.ConditionalSelections;
import util.CollectionUtils;

public final class DeregisterDeviceMutation {
  public static final List<Selection> deregisterDeviceFields;

  static {
    // This requests a non-null string with no sub-selections. deregistrationToken is the only
    // argument, taken from the variable of that name.
    deregisterDeviceFields = CollectionUtils.singletonList(new CompiledField("deregisterDevice", GraphqlTypes.nonNull(StringType.type), null, NoDirectives.EMPTY, ConditionalSelections.singleArgument("deregistrationToken", new GraphqlVariableArgument("deregistrationToken")), NoDirectives.EMPTY));
  }
}
