/*
 * Maps a category item to a Category2 entity. The id is turned into a string, the parent list into
 * a breadcrumb string, and the supported offer types into a set of their raw values. Name, icon
 * URL, subcategory flag, hidden flag and offer form type are passed through unchanged.
 */
package app.welcome;

import app.categories.Category2;

import app.graphql.adapters3.CategoryItem;

import collections.CollectionUtils;
import collections.CollectionUtils2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;

public final class OfferEntityMapper {

    public static Category2 toOfferEntity(CategoryItem data) {
        String id = data.id.toString();
        List parents = data.parents;
        String separator = " > ";
        // The parent entries are joined with " > " between them to form the breadcrumb text.
        String breadcrumbs = CollectionUtils2.joinToString(parents, separator, null, null, null, 62);
        boolean hasSubcategories = data.hasSubcategories;
        String iconUrl = data.iconUrl;
        String name = data.name;
        boolean hidden = data.hidden;
        Iterable offerTypes = (Iterable) data.supportedFormsOfSale;
        Collection rawValues = new ArrayList(CollectionUtils.collectionSizeOrDefault(offerTypes, 10));
        Iterator offerTypeIterator = offerTypes.iterator();

        while (offerTypeIterator.hasNext()) {
            OfferType type = (OfferType) offerTypeIterator.next();
            rawValues.add(type.getRawValue());
        }

        // A HashSet keeps each raw offer type once and does not keep order.
        Set supportedFormsOfSale = CollectionUtils2.toHashSet((List) rawValues);
        String supportedOfferFormType = data.supportedOfferFormType;
        final Category2 entity = new Category2(id, name, iconUrl, breadcrumbs, hasSubcategories, supportedFormsOfSale, supportedOfferFormType, hidden);
        return entity;
    }
}
