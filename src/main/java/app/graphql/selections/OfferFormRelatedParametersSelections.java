package app.graphql.selections;

import ui.layout.ConditionalSelections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.graphql.fields.ParameterFields;
import app.schema.ParameterInterface;
import app.schema.StringType;
import compiled.Argument;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.GraphqlVariableArgument;
import compiled.Selection;

public final class OfferFormRelatedParametersSelections {
  /**
   * Only the four listed concrete types receive the shared parameter fields. An element of any
   * other type comes back with just its __typename.
   */
  public static final List<Selection> parameterInterfaceSelections = Arrays.asList(
      new CompiledField("__typename", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      ConditionalSelections.onTypeSelections(ParameterFields.parameterUnionFields, "selections", "ParameterInterface", Arrays.asList("DictionaryParameter", "FloatParameter", "IntegerParameter", "StringParameter"), ParameterFields.parameterUnionFields)
  );

  /**
   * Both the list and its elements are non-null, so the result may be empty but is never null and
   * never holds null. optionId and parameterId are operation variables.
   */
  public static final List<Selection> offerFormRelatedParametersSelections = Collections.singletonList(new CompiledField("offerFormRelatedParameters", GraphqlTypes.nonNull(GraphqlTypes.list(GraphqlTypes.nonNull(ParameterInterface.type))), null, Collections.emptyList(), Arrays.asList(new Argument("optionId", new GraphqlVariableArgument("optionId")), new Argument("parameterId", new GraphqlVariableArgument("parameterId"))), parameterInterfaceSelections));
}
