/*
 * Builds, once, on first use of the object, the Apollo compiled selection tree that tells the
 * response parser which fields of offerFormSimilarOfferData to read and how they nest. The init
 * block works bottom-up. First come per-type lists that pair a non-null __typename field with a
 * CompiledFragment over a shared field set from the fields package, plus plain leaf lists for
 * delivery options, locations and publication packages. Then it builds the field lists for the
 * non-owner and owner offer shapes, the list that offers both shapes as fragments, and finally the
 * single root field. Every property is assigned once, and each is assigned before a later field
 * nests it.
 */
package app.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.fields.CategoryFields2
import app.graphql.fields.OfferFormContactSelections
import app.graphql.fields.PhotoFields
import app.graphql.fields.SavedParameterValueFields
import app.schema.BinaryId
import app.schema.BooleanScalar
import app.schema.CategoryType
import app.schema.DeliveryOptionType
import app.schema.IntType
import app.schema.OfferFormContactInfo
import app.schema.OfferFormSimilarOfferData
import app.schema.Photo
import app.schema.SavedLocation
import app.schema.SavedParameter
import app.schema.SavedPublicationPackage
import app.schema.StringType
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

// Compiled selection sets for the offerFormSimilarOfferData query.
public object OfferFormSelections2 {
    /**
     * __typename followed by a Category fragment over CategoryFields2.categoryFields, and nested
     * under the category field of the non-owner offer shape.
     */
    public val categorySelections: List<CompiledSelection>

    /**
     * __typename followed by a SavedParameter fragment over
     * SavedParameterValueFields.savedParameterFields, and nested under the parameters field of the
     * non-owner shape.
     */
    public val savedParameterSelections: List<CompiledSelection>

    /**
     * Seven fields read for the OfferFormNonOwnerSimilarOfferData shape: category, condition,
     * name, parameters, priceNegotiable, type and a nullable productId.
     */
    public val nonOwnerSimilarOfferSelections: List<CompiledSelection>

    /**
     * Holds the same __typename and Category fragment content as categorySelections, built a
     * second time, and is nested under the owner shape's category field.
     */
    public val categoryFragmentSelections: List<CompiledSelection>

    /**
     * __typename followed by a Photo fragment over PhotoFields.photoSelections, and nested under
     * the owner shape's photos field.
     */
    public val photoSelections: List<CompiledSelection>

    /**
     * Plain scalar fields of one delivery option: non-null id and priceCents, and a nullable
     * parcelSize.
     */
    public val deliveryOptionSelections: List<CompiledSelection>

    /**
     * Plain scalar fields of a saved location: non-null id and locationDescription, and a nullable
     * sourceDescription.
     */
    public val locationSelections: List<CompiledSelection>

    /**
     * The same SavedParameter fragment as savedParameterSelections, but nested under the owner
     * shape's parameters field instead.
     */
    public val parameterFragmentSelections: List<CompiledSelection>

    /**
     * __typename followed by an OfferFormContactInfo fragment over
     * OfferFormContactSelections.fields, and nested under the owner shape's contactInfo field.
     */
    public val contactInfoSelections: List<CompiledSelection>

    /**
     * A non-null id plus upgrades, which is a nullable list of non-null strings.
     */
    public val publicationPackageSelections: List<CompiledSelection>

    /**
     * Holds __typename and two fragments: one for OfferFormNonOwnerSimilarOfferData over
     * nonOwnerSimilarOfferSelections, and one for OfferFormOwnerSimilarOfferData over
     * offerFormSelections. The __typename value in the response decides which fragment's fields
     * are read.
     */
    public val ownerSimilarOfferSelections: List<CompiledSelection>

    /**
     * A one-element root list holding the offerFormSimilarOfferData field with its sourceId
     * argument; every other property here is reached from it.
     */
    public val similarOfferDataSelections: List<CompiledSelection>

    /**
     * Seventeen fields read for the OfferFormOwnerSimilarOfferData shape, kept in the order of the
     * list built near the end of init.
     */
    public val offerFormSelections: List<CompiledSelection>

    /**
     * Runs top to bottom exactly once. A property that a later field passes to selections must
     * already be assigned at that point, so moving a block above the one that builds what it nests
     * breaks the tree.
     */
    init {
        val k = StringType.descriptor
        val p14 = k.notNull()
        var list = emptyList<CompiledArgument>()
        var l7 = emptyList<CompiledSelection>()
        // An empty condition list means no @include or @skip applies, so the field is always
        // selected.
        val l8 = emptyList()
        // This non-null __typename has no arguments and no sub-selections, and it sits first in
        // each per-type list beside the fragment it is matched against.
        val l9 = CompiledField.Builder("__typename", p14).condition(l8).arguments(list).selections(l7).build()
        // Possible types of the fragment: a response object whose __typename equals Category gets
        // the fragment's fields.
        val typename = listOf("Category")
        val categoryFields = CategoryFields2.categoryFields
        // If build returns something that is not a CompiledSelection, the cast throws ClassCastException
        // inside this object's initializer, and the whole object becomes unusable.
        val selections = CompiledFragment.Builder("Category", typename).selections(categoryFields).build()
            as CompiledSelection
        val _categorySelections = listOf(l9, selections)
        this.categorySelections = (_categorySelections)
        val k2 = StringType.descriptor
        val p142 = k2.notNull()
        val l15 = emptyList<CompiledArgument>()
        val l17 = emptyList<CompiledSelection>()
        val l10 = emptyList()
        val l18 = CompiledField.Builder("__typename", p142).condition(l10).arguments(l15).selections(l17).build()
        val typename2 = listOf("SavedParameter")
        val savedParameterFields = SavedParameterValueFields.savedParameterFields
        val selections2 = CompiledFragment.Builder("SavedParameter", typename2).selections(savedParameterFields).build()
            as CompiledSelection
        val _savedParameterSelections = listOf(l18, selections2)
        this.savedParameterSelections = (_savedParameterSelections)
        // The category of the non-owner shape is a non-null object, so it carries sub-selections
        // rather than an empty list.
        val k3 = CategoryType.type
        val p143 = k3.notNull()
        val list2 = emptyList<CompiledArgument>()
        val l3 = emptyList()
        // The non-owner category nests categorySelections, the ConditionalSelections form. The
        // owner category nests categoryFragmentSelections, the CompiledFragment form. Both wrap the
        // same CategoryFields2 fields, so a change to one shape should be checked against the
        // other.
        val fields3 = CompiledField.Builder("category", p143).condition(l3).arguments(list2).selections(categorySelections).build()
        val k4 = StringType.descriptor
        val p144 = k4.notNull()
        val l11 = emptyList<CompiledArgument>()
        val l14 = emptyList<CompiledSelection>()
        val l19 = emptyList()
        // Here condition is a String field of the offer; the .condition call beside it is the
        // separate, empty directive list.
        val fields4 = CompiledField.Builder("condition", p144).condition(l19).arguments(l11).selections(l14).build()
        val k5 = StringType.descriptor
        val p145 = k5.notNull()
        val l12 = emptyList<CompiledArgument>()
        val l16 = emptyList<CompiledSelection>()
        val l20 = emptyList()
        val fields5 = CompiledField.Builder("name", p145).condition(l20).arguments(l12).selections(l16).build()
        val k6 = SavedParameter.type
        // list() without notNull leaves both the parameters list and each item in it nullable.
        val p146 = k6.list()
        val l21 = emptyList<CompiledArgument>()
        val l23 = emptyList()
        // Nests savedParameterSelections, which is assigned a few steps above.
        val fields6 = CompiledField.Builder("parameters", p146).condition(l23).arguments(l21).selections(savedParameterSelections).build()
        val k7 = BooleanScalar.type
        val p147 = k7.notNull()
        val l24 = emptyList<CompiledArgument>()
        val l25 = emptyList<CompiledSelection>()
        val l26 = emptyList()
        val fields7 = CompiledField.Builder("priceNegotiable", p147).condition(l26).arguments(l24).selections(l25).build()
        val k8 = OfferType.type
        val p148 = k8.notNull()
        val l27 = emptyList<CompiledArgument>()
        val l28 = emptyList<CompiledSelection>()
        val l29 = emptyList()
        val fields8 = CompiledField.Builder("type", p148).condition(l29).arguments(l27).selections(l28).build()
        val k9 = BinaryId.descriptor
        val l30 = emptyList<CompiledArgument>()
        val l31 = emptyList<CompiledSelection>()
        val l32 = emptyList()
        // No notNull is applied, so productId may come back null for a non-owner offer.
        val fields9 = CompiledField.Builder("productId", k9).condition(l32).arguments(l30).selections(l31).build()
        // Stored before the non-owner fragment that wraps it is built near the end of init.
        val _nonOwnerSimilarOfferSelections = listOf(fields3, fields4, fields5, fields6, fields7, fields8, fields9)
        this.nonOwnerSimilarOfferSelections = (_nonOwnerSimilarOfferSelections)
        val k10 = StringType.descriptor
        val p149 = k10.notNull()
        val l13 = emptyList<CompiledArgument>()
        val l33 = emptyList<CompiledSelection>()
        val l34 = emptyList()
        val l35 = CompiledField.Builder("__typename", p149).condition(l34).arguments(l13).selections(l33).build()
        val typename10 = listOf("Category")
        val categoryFields2 = CategoryFields2.categoryFields
        // The fields are the same as in categorySelections, but they are wrapped directly in an
        // CompiledFragment instead of going through ConditionalSelections.build.
        val selections5 = CompiledFragment.Builder("Category", typename10).selections(categoryFields2).build()

        // ListFactory.of forwards to the stdlib listOf, so this list behaves like the listOf lists
        // elsewhere in the object.
        val rangeDateTime = ListFactory
            .of(l35, selections5)
        this.categoryFragmentSelections = (rangeDateTime)
        val k11 = StringType.descriptor
        val p150 = k11.notNull()
        val l36 = emptyList<CompiledArgument>()
        val l37 = emptyList<CompiledSelection>()
        val l38 = emptyList()
        val l39 = CompiledField.Builder("__typename", p150).condition(l38).arguments(l36).selections(l37).build()
        val typename12 = listOf("Photo")
        // This local has the same name as the photoSelections property and shadows it for the rest
        // of init, so the property is reached as this.photoSelections from here on.
        val photoSelections = PhotoFields.photoSelections
        val selections7 = CompiledFragment.Builder("Photo", typename12).selections(photoSelections).build()
            as CompiledSelection
        val _photoSelections = listOf(l39, selections7)
        // The this. qualifier is required here because the bare name now refers to the PhotoFields
        // local.
        this.photoSelections = (_photoSelections)
        val k12 = BinaryId.descriptor
        val p151 = k12.notNull()
        val l40 = emptyList<CompiledArgument>()
        val l41 = emptyList<CompiledSelection>()
        val l42 = emptyList()
        // The id of a delivery option is a non-null BinaryId, like the ids of locations and
        // publication packages further down.
        val fields10 = CompiledField.Builder("id", p151).condition(l42).arguments(l40).selections(l41).build()
        val k13 = IntType.descriptor
        val p152 = k13.notNull()
        val l43 = emptyList<CompiledArgument>()
        val l44 = emptyList<CompiledSelection>()
        val l45 = emptyList()
        val fields11 = CompiledField.Builder("priceCents", p152).condition(l45).arguments(l43).selections(l44).build()
        val k14 = StringType.descriptor
        val l46 = emptyList<CompiledArgument>()
        val l47 = emptyList<CompiledSelection>()
        val noDirectives = emptyList()
        // parcelSize gets no notNull, so it is the one nullable field of a delivery option;
        // noDirectives is just another empty condition list.
        val fields12 = CompiledField.Builder("parcelSize", k14).condition(noDirectives).arguments(l46).selections(l47).build()
        val list12 = listOf(
            fields10,
            fields11,
            fields12
        )
        this.deliveryOptionSelections = (list12)
        val k15 = BinaryId.descriptor
        val p153 = k15.notNull()
        val l48 = emptyList<CompiledArgument>()
        val l49 = emptyList<CompiledSelection>()
        val l50 = emptyList()
        val fields13 = CompiledField.Builder("id", p153).condition(l50).arguments(l48).selections(l49).build()
        val k16 = StringType.descriptor
        val p154 = k16.notNull()
        val l51 = emptyList<CompiledArgument>()
        val l52 = emptyList<CompiledSelection>()
        val l53 = emptyList()
        val fields14 = CompiledField.Builder("locationDescription", p154).condition(l53).arguments(l51).selections(l52).build()
        val k17 = StringType.descriptor
        val l54 = emptyList<CompiledArgument>()
        val l55 = emptyList<CompiledSelection>()
        val l56 = emptyList()
        // Unlike locationDescription, sourceDescription has no notNull and may be null.
        val fields15 = CompiledField.Builder("sourceDescription", k17).condition(l56).arguments(l54).selections(l55).build()
        val list15 = listOf(
            fields13,
            fields14,
            fields15
        )
        this.locationSelections = (list15)
        val k18 = StringType.descriptor
        val p155 = k18.notNull()
        val l57 = emptyList<CompiledArgument>()
        val l58 = emptyList<CompiledSelection>()
        val l59 = emptyList()
        val l60 = CompiledField.Builder("__typename", p155).condition(l59).arguments(l57).selections(l58).build()
        val typename16 = listOf("SavedParameter")
        // Reuses the savedParameterFields local from the savedParameterSelections step, so both
        // parameter sets read exactly the same fields.
        val selections12 = CompiledFragment.Builder("SavedParameter", typename16).selections(savedParameterFields).build()

        val list18 = listOf(
            l60,
            selections12
        )
        this.parameterFragmentSelections = (list18)
        val k19 = StringType.descriptor
        val p156 = k19.notNull()
        val l61 = emptyList<CompiledArgument>()
        val l62 = emptyList<CompiledSelection>()
        val l63 = emptyList()
        val l64 = CompiledField.Builder("__typename", p156).condition(l63).arguments(l61).selections(l62).build()
        val typename19 = listOf("OfferFormContactInfo")
        val fields16 = OfferFormContactSelections.fields
        val selections14 = CompiledFragment.Builder("OfferFormContactInfo", typename19).selections(fields16).build()
            as CompiledSelection
        val _contactInfoSelections = listOf(l64, selections14)
        this.contactInfoSelections = (_contactInfoSelections)
        val k20 = BinaryId.descriptor
        val p157 = k20.notNull()
        val l65 = emptyList<CompiledArgument>()
        val l66 = emptyList<CompiledSelection>()
        val l67 = emptyList()
        val fields17 = CompiledField.Builder("id", p157).condition(l67).arguments(l65).selections(l66).build()
        val k21 = StringType.descriptor
        // Because notNull is applied before list, the strings inside are non-null while upgrades
        // itself may be null; list().notNull() would give a non-null list of nullable strings
        // instead.
        val p158 = k21.notNull().list()
        val l68 = emptyList<CompiledArgument>()
        val l69 = emptyList<CompiledSelection>()
        val l70 = emptyList()
        val fields18 = CompiledField.Builder("upgrades", p158).condition(l70).arguments(l68).selections(l69).build()
        val list22 = listOf(
            fields17,
            fields18
        )
        this.publicationPackageSelections = (list22)
        val k22 = CategoryType.type
        val p159 = k22.notNull()
        val l71 = emptyList<CompiledArgument>()
        val l73 = emptyList()
        // The owner category is non-null and nests categoryFragmentSelections, assigned earlier in
        // init.
        val fields19 = CompiledField.Builder("category", p159).condition(l73).arguments(l71).selections(categoryFragmentSelections).build()
        val k23 = StringType.descriptor
        val p160 = k23.notNull()
        val l74 = emptyList<CompiledArgument>()
        val l75 = emptyList<CompiledSelection>()
        val l76 = emptyList()
        val fields20 = CompiledField.Builder("condition", p160).condition(l76).arguments(l74).selections(l75).build()
        val k24 = Photo.type
        // photos is a nullable list whose Photo items may also be null.
        val p161 = k24.list()
        val l77 = emptyList<CompiledArgument>()
        val l79 = emptyList()
        // this. selects the property, because the bare name photoSelections here would be the
        // PhotoFields local declared above.
        val fields21 = CompiledField.Builder("photos", p161).condition(l79).arguments(l77).selections(this.photoSelections).build()
        val k25 = BinaryId.descriptor
        val l80 = emptyList<CompiledArgument>()
        val l81 = emptyList<CompiledSelection>()
        val l82 = emptyList()
        // mainPhotoId is a nullable BinaryId with no sub-selections.
        val fields22 = CompiledField.Builder("mainPhotoId", k25).condition(l82).arguments(l80).selections(l81).build()
        val k26 = DeliveryOptionType.type
        val p162 = k26.list()
        val l83 = emptyList<CompiledArgument>()
        val l85 = emptyList()
        // deliveryOptions is a nullable list of nullable items, each read with
        // deliveryOptionSelections.
        val fields23 = CompiledField.Builder("deliveryOptions", p162).condition(l85).arguments(l83).selections(deliveryOptionSelections).build()
        val k27 = StringType.descriptor
        val l86 = emptyList<CompiledArgument>()
        val l87 = emptyList<CompiledSelection>()
        val l88 = emptyList()
        val fields24 = CompiledField.Builder("description", k27).condition(l88).arguments(l86).selections(l87).build()
        val k28 = SavedLocation.type
        val p163 = k28.notNull()
        val l89 = emptyList<CompiledArgument>()
        val l91 = emptyList()
        // location is a non-null SavedLocation, read with locationSelections.
        val fields25 = CompiledField.Builder("location", p163).condition(l91).arguments(l89).selections(locationSelections).build()
        val k29 = StringType.descriptor
        val p164 = k29.notNull()
        val l92 = emptyList<CompiledArgument>()
        val l93 = emptyList<CompiledSelection>()
        val l94 = emptyList()
        val fields26 = CompiledField.Builder("name", p164).condition(l94).arguments(l92).selections(l93).build()
        val k30 = SavedParameter.type
        val p165 = k30.list()
        val l95 = emptyList<CompiledArgument>()
        val l97 = emptyList()
        // The owner parameters nest parameterFragmentSelections, the CompiledFragment form, rather
        // than savedParameterSelections.
        val fields27 = CompiledField.Builder("parameters", p165).condition(l97).arguments(l95).selections(parameterFragmentSelections).build()
        val k31 = OfferFormContactInfo.type
        val p166 = k31.notNull()
        val l98 = emptyList<CompiledArgument>()
        val l100 = emptyList()
        // contactInfo is non-null and nests contactInfoSelections.
        val fields28 = CompiledField.Builder("contactInfo", p166).condition(l100).arguments(l98).selections(contactInfoSelections).build()
        val k32 = IntType.descriptor
        val p167 = k32.notNull()
        val l101 = emptyList<CompiledArgument>()
        val l102 = emptyList<CompiledSelection>()
        val l103 = emptyList()
        val fields29 = CompiledField.Builder("priceCents", p167).condition(l103).arguments(l101).selections(l102).build()
        val k33 = BooleanScalar.type
        val p168 = k33.notNull()
        val l104 = emptyList<CompiledArgument>()
        val l105 = emptyList<CompiledSelection>()
        val l106 = emptyList()
        val fields30 = CompiledField.Builder("priceNegotiable", p168).condition(l106).arguments(l104).selections(l105).build()
        val k34 = BinaryId.descriptor
        val l107 = emptyList<CompiledArgument>()
        val l108 = emptyList<CompiledSelection>()
        val l109 = emptyList()
        // promotionId and productId below are both nullable BinaryId values.
        val fields31 = CompiledField.Builder("promotionId", k34).condition(l109).arguments(l107).selections(l108).build()
        val k35 = BinaryId.descriptor
        val l110 = emptyList<CompiledArgument>()
        val l111 = emptyList<CompiledSelection>()
        val l112 = emptyList()
        val fields32 = CompiledField.Builder("productId", k35).condition(l112).arguments(l110).selections(l111).build()
        val k36 = SavedPublicationPackage.type
        val l113 = emptyList<CompiledArgument>()
        val l115 = emptyList()
        // publicationPackage gets no notNull, so the field may be null for an owner's offer.
        val fields33 = CompiledField.Builder("publicationPackage", k36).condition(l115).arguments(l113).selections(publicationPackageSelections).build()
        val k37 = IntType.descriptor
        val p169 = k37.notNull()
        val l116 = emptyList<CompiledArgument>()
        val l117 = emptyList<CompiledSelection>()
        val l118 = emptyList()
        // quantity is a non-null Int.
        val fields34 = CompiledField.Builder("quantity", p169).condition(l118).arguments(l116).selections(l117).build()
        val k38 = OfferType.type
        val p170 = k38.notNull()
        val l119 = emptyList<CompiledArgument>()
        val l120 = emptyList<CompiledSelection>()
        val l121 = emptyList()
        // This is the last owner field; it is named l122 rather than following the fieldsNN
        // pattern, but it is listed with the other owner fields below.
        val l122 = CompiledField.Builder("type", p170).condition(l121).arguments(l119).selections(l120).build()

        // Seventeen entries: fields19 to fields34 (sixteen) plus l122. A new owner field must be
        // built above and appended here to be read.
        val list32 = ListFactory
            .of(
                fields19, fields20, fields21, fields22, fields23, fields24, fields25, fields26, fields27, fields28,
                fields29, fields30, fields31, fields32, fields33, fields34, l122
            )
        this.offerFormSelections = (list32)
        val k39 = StringType.descriptor
        val p171 = k39.notNull()
        val l123 = emptyList<CompiledArgument>()
        val l124 = emptyList<CompiledSelection>()
        val l125 = emptyList()
        // This __typename is what the parser compares against the two possible-type lists below.
        val l126 = CompiledField.Builder("__typename", p171).condition(l125).arguments(l123).selections(l124).build()
        val typename22 = listOf("OfferFormNonOwnerSimilarOfferData")
        // The local differs from the property by its trailing 2, so the bare name passed to
        // selections still refers to the nonOwnerSimilarOfferSelections property.
        val nonOwnerSimilarOfferSelections2 = CompiledFragment.Builder("OfferFormNonOwnerSimilarOfferData", typename22).selections(nonOwnerSimilarOfferSelections).build()
        val typename21 = listOf("OfferFormOwnerSimilarOfferData")
        // The owner fragment applies when __typename is OfferFormOwnerSimilarOfferData and reads
        // the seventeen offerFormSelections fields.
        val selections15 = CompiledFragment.Builder("OfferFormOwnerSimilarOfferData", typename21).selections(offerFormSelections).build()

        // The two possible-type lists share no name, so a response object matches at most one of
        // the fragments.
        val list35 = listOf(
            l126,
            nonOwnerSimilarOfferSelections2,
            selections15
        )
        this.ownerSimilarOfferSelections = (list35)
        // The root field is a non-null OfferFormSimilarOfferData object.
        val k40 = OfferFormSimilarOfferData.descriptor
        val p172 = k40.notNull()
        // CompiledVariable only names the operation variable; its value is bound when the query is
        // executed.
        val variable = CompiledVariable("sourceId")
        // The first sourceId is the schema argument name and the second, inside the variable, is
        // the operation variable it reads.
        val arguments = listOf(CompiledArgument("sourceId", variable))
        val l128 = emptyList()
        val fields36 = CompiledField.Builder("offerFormSimilarOfferData", p172).condition(l128).arguments(arguments).selections(ownerSimilarOfferSelections).build()

        // The root list has a single element, and it is assigned last because it nests everything
        // above it.
        val _similarOfferDataSelections = listOf(fields36)
        this.similarOfferDataSelections = (_similarOfferDataSelections)
    }
}

// The untyped emptyList() calls above are empty condition lists: a list of nothing fits any element type.
private fun emptyList(): List<Nothing> = kotlin.collections.emptyList()
