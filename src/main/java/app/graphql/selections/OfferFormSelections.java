package app.graphql.selections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;

import app.schema.IntType;
import app.schema.OfferFormMetadata;
import app.schema.StringType;
import compiled.Argument;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.GraphqlVariableArgument;
import compiled.Selection;

public final class OfferFormSelections {
  /**
   * The length bounds and error texts come from the server, so client validation follows the
   * limits it sends. Each bound is paired with the message shown when that bound is broken.
   */
  public static final List<Selection> nameFieldSelections = Arrays.asList(
      new CompiledField("offerTypeDefault", GraphqlTypes.nonNull(OfferType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldTitle", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldMaxLength", GraphqlTypes.nonNull(IntType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldMaxLengthExceededErrorMessage", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldMinLength", GraphqlTypes.nonNull(IntType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldMinLengthNotReachedErrorMessage", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldHint", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * categoryId and sourceId come from operation variables of the same names, and both must be
   * declared. The photo selections query this same field with the same arguments.
   */
  public static final List<Selection> offerFormMetadataSelections = Collections.singletonList(new CompiledField("offerFormMetadata", GraphqlTypes.nonNull(OfferFormMetadata.type), null, Collections.emptyList(), Arrays.asList(new Argument("categoryId", new GraphqlVariableArgument("categoryId")), new Argument("sourceId", new GraphqlVariableArgument("sourceId"))), nameFieldSelections));
}
