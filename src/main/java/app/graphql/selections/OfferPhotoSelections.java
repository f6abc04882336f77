/*
 * Gives the selections for the photo step of an offer form. offerFormMetadata is read for a
 * category and source, and its fifteen sub-fields supply the section title, subtitle and error
 * text. They also give the limits on photo count, resolution and compression. The rest are labels
 * for the retry, cancel, edit, remove and set-main actions, the main-photo badge, and the gallery,
 * camera and cancel choices of photo source.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.schema.IntType;
import app.schema.OfferFormMetadata;
import app.schema.StringType;

public final class OfferPhotoSelections {
  /**
   * photoSectionSubtitle is the only field left as a bare descriptor, so it alone may be null;
   * every other field, the three integers included, is wrapped non-null. The integers arrive as
   * plain whole numbers, and this selection fixes no unit for resolution or compression.
   */
  public static final List<CompiledSelection> photoFields = Arrays.asList(
      new CompiledField("photoSectionTitle", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoSectionSubtitle", StringType.descriptor, null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldMaxCount", new CompiledNotNullType(IntType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoResolution", new CompiledNotNullType(IntType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoCompressionFactorAndroid", new CompiledNotNullType(IntType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoSectionErrorMessage", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldRetryActionTitle", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldCancelActionTitle", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldEditActionTitle", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldRemoveActionTitle", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldSetMainPhotoActionTitle", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("photoFieldMainPhotoBadgeTitle", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("androidPhotoSourceGallery", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("androidPhotoSourceCamera", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("androidPhotoSourceCancelAction", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * Uses the same root field and argument bindings as OfferFormSelections, differing only in
   * sub-fields. CompiledVariable refers to variables by name, so renaming categoryId or sourceId
   * here requires the operation's declared variables to change to match.
   */
  public static final List<CompiledSelection> offerFormPhotoSelections = Collections.singletonList(new CompiledField("offerFormMetadata", new CompiledNotNullType(OfferFormMetadata.descriptor), null, Collections.emptyList(), Arrays.asList(new CompiledArgument("categoryId", new CompiledVariable("categoryId"), false), new CompiledArgument("sourceId", new CompiledVariable("sourceId"), false)), photoFields));
}
