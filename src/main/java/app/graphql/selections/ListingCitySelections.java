/*
 * Defines the selections for a city suggestion lookup. The listingCitiesSuggestions field takes a
 * phrase argument fed from the phrase variable and returns cities, each with four non-null
 * strings. cityFields must stay above the root list, since static fields initialize in textual
 * order.
 */
package app.graphql.selections;


import com.apollographql.apollo3.api.CompiledArgument;
import com.apollographql.apollo3.api.CompiledField;
import com.apollographql.apollo3.api.CompiledListType;
import com.apollographql.apollo3.api.CompiledNotNullType;
import com.apollographql.apollo3.api.CompiledSelection;
import com.apollographql.apollo3.api.CompiledVariable;
import kotlin.collections.CollectionsKt;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.schema.StringType;
import app.schema.ListingCity;

public final class ListingCitySelections {
  public static final List<CompiledSelection> cityFields = Arrays.asList(
      new CompiledField("slug", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("name", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("county", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList()),
      new CompiledField("state", new CompiledNotNullType(StringType.descriptor), null, Collections.emptyList(), Collections.emptyList(), Collections.emptyList())
  );

  /**
   * Neither the list type nor its item type is wrapped in CompiledNotNullType, so both the whole
   * list and any single entry may come back null.
   */
  public static final List<CompiledSelection> listingCitiesSuggestionsSelections = Collections.singletonList(new CompiledField("listingCitiesSuggestions", new CompiledListType(ListingCity.descriptor), null, Collections.emptyList(), CollectionsKt.listOf(new CompiledArgument("phrase", new CompiledVariable("phrase"), false)), cityFields));
}
