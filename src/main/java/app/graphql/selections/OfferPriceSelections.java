/*
 * Compiles the selections for the price step. formsOfSaleData, keyed by categoryId and sourceId,
 * holds a list of forms of sale. Each form pairs an offer type with price metadata, which gives
 * minimum and maximum prices and the error messages for prices that are too low, too high or badly
 * formatted. The lists nest four deep and are declared innermost first, so each one exists before
 * the next one wraps it.
 */
package app.graphql.selections;

import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;

import app.schema.FormOfSale;
import app.schema.FormsOfSaleData;
import app.schema.PriceMetadata;
import app.schema.IntType;
import app.schema.StringType;

public final class OfferPriceSelections {
  /**
   * Both price limits are integer fields read as whole numbers; their names give the unit as
   * cents.
   */
  public static final List<CompiledSelection> priceFields = Arrays.asList(
      new CompiledField("maxPriceCents", new CompiledNotNullType(IntType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("maxPriceExceededErrorMessage", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("minPriceInsufficientErrorMessage", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("priceInvalidFormatErrorMessage", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("minPriceCents", new CompiledNotNullType(IntType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * priceMetadata and type are both non-null within each form of sale.
   */
  public static final List<CompiledSelection> formOfSaleFields = Arrays.asList(
      new CompiledField("priceMetadata", new CompiledNotNullType(PriceMetadata.type), null, Collections.emptyList(), Collections.emptyList(), priceFields),
      new CompiledField("type", new CompiledNotNullType(OfferType.type), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * formsOfSale is a nullable list with nullable entries, unlike the non-null formsOfSaleData
   * wrapper around it.
   */
  public static final List<CompiledSelection> formsOfSaleSelections = Collections.singletonList(new CompiledField("formsOfSale", new CompiledListType(FormOfSale.type), null, Collections.emptyList(), Collections.emptyList(), formOfSaleFields));

  public static final List<CompiledSelection> formsOfSaleDataSelections = Collections.singletonList(new CompiledField("formsOfSaleData", new CompiledNotNullType(FormsOfSaleData.type), null, Collections.emptyList(), Arrays.asList(new CompiledArgument("categoryId", new CompiledVariable("categoryId"), false), new CompiledArgument("sourceId", new CompiledVariable("sourceId"), false)), formsOfSaleSelections));
}
