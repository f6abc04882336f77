/*
 * Defines the selections for the offer name step of a form. A single offerFormMetadata field,
 * keyed by categoryId and sourceId, has seven non-null sub-fields. They give the default offer
 * type, the name field title and hint, its minimum and maximum lengths, and the error messages for
 * when either bound is broken.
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

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;

import app.schema.IntType;
import app.schema.OfferFormMetadata;
import app.schema.StringType;

public final class OfferFormSelections {
  /**
   * Each length limit pairs with its message by name: nameFieldMaxLength with the exceeded
   * message, and nameFieldMinLength with the not-reached message. offerTypeDefault is typed by
   * OfferType.type rather than as a string.
   */
  public static final List<CompiledSelection> nameFieldSelections = Arrays.asList(
      new CompiledField("offerTypeDefault", new CompiledNotNullType(OfferType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldTitle", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldMaxLength", new CompiledNotNullType(IntType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldMaxLengthExceededErrorMessage", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldMinLength", new CompiledNotNullType(IntType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldMinLengthNotReachedErrorMessage", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("nameFieldHint", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * OfferPhotoSelections selects the same root field with the same two arguments, and
   * OfferFormProductsSelections selects it with categoryId only. Each list is compiled on its own,
   * so the selections here are not shared.
   */
  public static final List<CompiledSelection> offerFormMetadataSelections = Collections.singletonList(new CompiledField("offerFormMetadata", new CompiledNotNullType(OfferFormMetadata.descriptor), null, Collections.emptyList(), Arrays.asList(new CompiledArgument("categoryId", new CompiledVariable("categoryId"), false), new CompiledArgument("sourceId", new CompiledVariable("sourceId"), false)), nameFieldSelections));
}
