/*
 * Holds the AdBannerAction ObjectType, built once on class initialization with both lists empty.
 */
package app.schema;

import com.apollographql.apollo3.api.ObjectType;
import kotlin.collections.CollectionsKt;


public final class AdBannerAction {
  public static final ObjectType type = new ObjectType("AdBannerAction", CollectionsKt.emptyList(), CollectionsKt.emptyList());
}
