/*
 * Turns a saved parameter value into an offer parameter value by checking its payloads in a fixed
 * order: text, then selections, then text range. The first one set decides the result: a single
 * value, a list of id and label selections, or a from-to range. If none of the three is set, an
 * IllegalStateException naming the data is thrown.
 */
package app.welcome;

import app.graphql.adapters3.SavedParameter;
import app.listing.model.OfferParameter;

import collections.CollectionUtils;
import collections.CollectionUtils2;
import collections.ListFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SelectionMapper {
    public static OfferParameter.ParameterValue toSelection(SavedParameter.Value data) {
        OfferParameter.ParameterValue selection;
        SavedParameter.OnSavedParameterValueText onSavedParameterValueText = data.onSavedParameterValueText;
        selection = (OfferParameter.ParameterValue)(onSavedParameterValueText != null ? (new OfferParameter.ParameterValue.SingleValue(onSavedParameterValueText.text)) : data.onSavedParameterValueSelections != null ? (new OfferParameter.ParameterValue.SelectionValue(iterableToList(data.onSavedParameterValueSelections))) : data.onSavedParameterValueTextRange != null ? (new OfferParameter.ParameterValue.RangeValue(data.onSavedParameterValueTextRange.valueFrom, data.onSavedParameterValueTextRange.valueTo)) : null);
        if (selection == null) {
            throw new IllegalStateException("Unknown type " + data);
        } else {
            return selection;
        }
    }

    /**
     * Pairs each id with the label at the same index in labels, fetched with getOrNull. The ids
     * drive the loop, so the result has exactly one selection per id.
     */
    private static List iterableToList(SavedParameter.OnSavedParameterValueSelections onSavedParameterValueSelections) {
        Iterable ids = onSavedParameterValueSelections.ids;
        Collection selections = new ArrayList(CollectionUtils.collectionSizeOrDefault(ids, 10));
        int firstIndex = 0;
        Iterator iterator = ids.iterator();
        while (iterator.hasNext()) {
            Object idObj = iterator.next();
            int index = firstIndex++;
            // The index goes negative only past Integer.MAX_VALUE ids, and throwIndexOverflow
            // reports that case.
            if (index < 0) {
                ListFactory.throwIndexOverflow();
                throw null;
            }

            int singleIndex = index;
            String id = (String) idObj;
            selections.add(new OfferParameter.ParameterValue.SelectionValue.Selection(id, (String) CollectionUtils2.getOrNull(singleIndex, onSavedParameterValueSelections.labels)));
        }
        return (List) selections;
    }
}
