package app.graphql.selections;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.schema.IntType;
import app.schema.OfferFormMetadata;
import app.schema.StringType;
import compiled.Argument;
import compiled.CompiledField;
import compiled.GraphqlTypes;
import compiled.GraphqlVariableArgument;
import compiled.Selection;

public final class OfferPhotoSelections {
  /**
   * Only photoSectionSubtitle is nullable; every other field is always present.
   * photoFieldMaxCount, photoResolution and photoCompressionFactorAndroid arrive as integers from
   * the server, so photo limits and compression follow its current settings rather than client
   * constants. The action titles and photo-source labels are server texts too, so no local strings
   * are needed for them.
   */
  public static final List<Selection> photoFields = Arrays.asList(
      new CompiledField("photoSectionTitle", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoSectionSubtitle", StringType.type, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldMaxCount", GraphqlTypes.nonNull(IntType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoResolution", GraphqlTypes.nonNull(IntType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoCompressionFactorAndroid", GraphqlTypes.nonNull(IntType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoSectionErrorMessage", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldRetryActionTitle", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldCancelActionTitle", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldEditActionTitle", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldRemoveActionTitle", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldSetMainPhotoActionTitle", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldMainPhotoBadgeTitle", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("androidPhotoSourceGallery", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("androidPhotoSourceCamera", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("androidPhotoSourceCancelAction", GraphqlTypes.nonNull(StringType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * This selects the same field with the same categoryId and sourceId variables as the name-field
   * selection, but with a different set of fields under it.
   */
  public static final List<Selection> offerFormPhotoSelections = Collections.singletonList(new CompiledField("offerFormMetadata", GraphqlTypes.nonNull(OfferFormMetadata.type), null, Collections.emptyList(), Arrays.asList(new Argument("categoryId", new GraphqlVariableArgument("categoryId")), new Argument("sourceId", new GraphqlVariableArgument("sourceId"))), photoFields));
}
