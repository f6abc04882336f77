/*
 * Builds the offer form response from a form-labels query result. It reads the default offer type
 * and the regulation text and link pairs from the form metadata. It then gathers restoration data:
 * condition value and label pairs, sale-form triples, and two maps keyed by delivery option id.
 * One map gives each option's title and the other the set of offer types it supports. For each
 * map, the delivery options are collected by flattening every section's option list, once per map.
 */
package app.welcome;

import app.form.FormDataResponse;
import app.form.Regulation2;
import app.graphql2.FormLabelsQuery;

import collections.ArrayUtils;
import collections.CollectionUtils;
import collections.CollectionUtils2;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;

import kotlin.Pair;
import kotlin.Triple;

import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType;

public final class OfferDetailMapper {

    /**
     * offerFormMetadata, formsOfSaleData and deliveryOptionsData are dereferenced without checks,
     * so a null in any of them ends in a NullPointerException.
     */
    public static FormDataResponse toDetail(FormLabelsQuery.Data data) {
        FormLabelsQuery.OfferFormMetadata metadata = data.offerFormMetadata;

        // Default selected form
        String defaultOfferForm = metadata.offerTypeDefault.getRawValue();

        // Rules
        Iterable regulationsMetadata = metadata.regulationsMetadata;
        // Each output list is presized from its source iterable through collectionSizeOrDefault,
        // with 10 passed as the fallback.
        ArrayList regulations = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(regulationsMetadata, 10));
        for (FormLabelsQuery.RegulationsMetadatum regulation : (Iterable<FormLabelsQuery.RegulationsMetadatum>) regulationsMetadata) {
            String text = regulation.text;
            String link = regulation.link;
            regulations.add(new Regulation2(text, link));
        }

        Iterable conditions = data.conditionsMetadata;
        ArrayList items = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(conditions, 10));
        for (FormLabelsQuery.ConditionsMetadatum condition : (Iterable<FormLabelsQuery.ConditionsMetadatum>) conditions) {
            String value = condition.value;
            String label = condition.label;
            // Each condition becomes a Pair of value then label, in query order.
            items.add(new Pair(value, label));
        }

        Iterable forms = data.formsOfSaleData.formsOfSales;
        ArrayList offerForms = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(forms, 10));
        for (FormLabelsQuery.FormsOfSale offerForm : (Iterable<FormLabelsQuery.FormsOfSale>) forms) {
            String rawValue = offerForm.offerType.getRawValue();
            String description = offerForm.info.description;
            String title = offerForm.title;
            // The Triple order is raw offer type, title, description, which is not the order the
            // fields are read above.
            offerForms.add(new Triple(rawValue, title, description));
        }

        FormLabelsQuery.DeliveryOptionsData deliveryOptionsData = data.deliveryOptionsData;
        Iterable sections = deliveryOptionsData.sections;
        ArrayList sectionOptions = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sections, 10));
        for (FormLabelsQuery.DeliveryOptionsSection section : (Iterable<FormLabelsQuery.DeliveryOptionsSection>) sections) {
            sectionOptions.add(section.deliveryOptions);
        }
        // Flattening merges the options of all sections into one list. For example, sections
        // holding options [1, 2] and [3] give ids 1, 2 and 3.
        ArrayList options = CollectionUtils.flatten(sectionOptions);
        ArrayList titleEntries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(options, 10));
        for (FormLabelsQuery.DeliveryOption option : (ArrayList<FormLabelsQuery.DeliveryOption>) options) {
            String id = option.id.toString();
            String title = option.title;
            titleEntries.add(new Pair(id, title));
        }
        // Keys are the option ids turned into strings, and values are the option titles.
        Map titleMap = ArrayUtils.toMap(titleEntries);

        // Offer types supported by each delivery option
        Iterable sections2 = deliveryOptionsData.sections;
        // The sections are walked and flattened a second time, so this map draws on the same
        // options as the title map.
        ArrayList sectionOptions2 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(sections2, 10));
        for (FormLabelsQuery.DeliveryOptionsSection section : (Iterable<FormLabelsQuery.DeliveryOptionsSection>) sections2) {
            sectionOptions2.add(section.deliveryOptions);
        }
        ArrayList options2 = CollectionUtils.flatten(sectionOptions2);
        ArrayList offerTypeEntries = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(options2, 10));
        for (FormLabelsQuery.DeliveryOption option : (ArrayList<FormLabelsQuery.DeliveryOption>) options2) {
            String id = option.id.toString();
            Iterable offerTypes = option.offerTypes;
            ArrayList rawValues = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(offerTypes, 10));
            for (OfferType type : (Iterable<OfferType>) offerTypes) {
                rawValues.add(type.getRawValue());
            }
            // Raw offer type values go into a HashSet, so a repeated type appears once and order
            // is not kept.
            HashSet offerTypeSet = CollectionUtils2.toHashSet(rawValues);
            offerTypeEntries.add(new Pair(id, offerTypeSet));
        }
        Map offerTypesMap = ArrayUtils.toMap(offerTypeEntries);

        // Restoration data takes the conditions, the sale forms, the title map and the offer-type
        // map, in this order.
        FormDataResponse.RestorationData restorationData = new FormDataResponse.RestorationData(items, offerForms, titleMap, offerTypesMap);
        String editUnavailableReason = metadata.editUnavailableReason;
        FormDataResponse response = new FormDataResponse(defaultOfferForm, editUnavailableReason, regulations, restorationData, 16);
        return response;
    }
}
