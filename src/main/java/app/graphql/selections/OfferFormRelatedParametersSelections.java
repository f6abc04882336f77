/*
 * Compiles a query that fetches the parameters related to a chosen option, passing the optionId
 * and parameterId variables. Each returned parameter is read through one fragment that applies to
 * four concrete parameter types.
 */
package app.graphql.selections;


import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledFragment;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.graphql.fields.ParameterFields;
import app.schema.ParameterInterface;
import app.schema.StringType;

public final class OfferFormRelatedParametersSelections {
  /**
   * The fragment's type condition is the interface, and its possible types name four concrete
   * types. Any of them matched by __typename receives the ParameterFields.parameterUnionFields
   * selections.
   */
  public static final List<CompiledSelection> parameterInterfaceSelections = Arrays.asList(
      new CompiledField("__typename", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledFragment("ParameterInterface", Arrays.asList("DictionaryParameter", "FloatParameter", "IntegerParameter", "StringParameter"), CollectionsKt.emptyList(), ParameterFields.parameterUnionFields)
  );

  /**
   * Wrapped three ways, so the list itself and every element in it are non-null.
   */
  public static final List<CompiledSelection> offerFormRelatedParametersSelections = Collections.singletonList(new CompiledField("offerFormRelatedParameters", new CompiledNotNullType(new CompiledListType(new CompiledNotNullType(ParameterInterface.type))), null, Collections.emptyList(), Arrays.asList(new CompiledArgument("optionId", new CompiledVariable("optionId"), false), new CompiledArgument("parameterId", new CompiledVariable("parameterId"), false)), parameterInterfaceSelections));
}
