package app.graphql.selections

import util.CollectionUtils
import graphql.Argument
import graphql.CompiledField
import graphql.GraphqlTypes
import graphql.GraphqlVariableArgument
import graphql.InlineFragment
import graphql.Selection
import collections.ListFactory
import collections.NoDirectives
import helpers.GraphqlTypeWrapper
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
import ui.layout.ConditionalSelections
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType

// Compiled selection sets for the offerFormSimilarOfferData query.
public object OfferFormSelections2 {
    public val categorySelections: List<Selection>

    public val savedParameterSelections: List<Selection>

    public val nonOwnerSimilarOfferSelections: List<Selection>

    public val categoryFragmentSelections: List<Selection>

    public val photoSelections: List<Selection>

    public val deliveryOptionSelections: List<Selection>

    public val locationSelections: List<Selection>

    public val parameterFragmentSelections: List<Selection>

    public val contactInfoSelections: List<Selection>

    public val publicationPackageSelections: List<Selection>

    public val ownerSimilarOfferSelections: List<Selection>

    public val similarOfferDataSelections: List<Selection>

    public val offerFormSelections: List<Selection>

    /**
     * Every list is assigned before any later field nests it as its children, so a block cannot be
     * moved below the first field that uses its list.
     */
    init {
        val k = StringType.type
        val p14 = GraphqlTypes.nonNull(k)
        var list = emptyList<Argument>()
        var l7 = emptyList<Selection>()
        val l8 = NoDirectives
        // Each list with type-conditioned children starts with a non-null __typename field, so the
        // response names the concrete type next to the conditional fields.
        val l9 = CompiledField(
            "__typename",
            p14,
            null,
            l8,
            list,
            l7
        )
        val typename = CollectionUtils.singletonList("Category")
        val categoryFields = CategoryFields2.categoryFields
        // If build returns something that is not a Selection, the cast throws ClassCastException
        // inside this object's initializer, and the whole object becomes unusable.
        val selections = ConditionalSelections
            .build(categoryFields, "selections", "Category", typename, categoryFields)
            as Selection
        val _categorySelections = ListFactory.of(l9, selections)
        this.categorySelections = (_categorySelections)
        val k2 = StringType.type
        val p142 = GraphqlTypes.nonNull(k2)
        val l15 = emptyList<Argument>()
        val l17 = emptyList<Selection>()
        val l10 = NoDirectives
        val l18 = CompiledField(
            "__typename",
            p142,
            null,
            l10,
            l15,
            l17
        )
        val typename2 = CollectionUtils.singletonList("SavedParameter")
        val savedParameterFields = SavedParameterValueFields.savedParameterFields
        val selections2 = ConditionalSelections
            .build(savedParameterFields, "selections", "SavedParameter", typename2, savedParameterFields)
            as Selection
        val _savedParameterSelections = ListFactory.of(l18, selections2)
        this.savedParameterSelections = (_savedParameterSelections)
        val k3 = CategoryType.type
        val p143 = GraphqlTypes.nonNull(k3)
        val list2 = emptyList<Argument>()
        val l3 = NoDirectives
        // The non-owner category nests categorySelections, the ConditionalSelections form. The
        // owner category nests categoryFragmentSelections, the InlineFragment form. Both wrap the
        // same CategoryFields2 fields, so a change to one shape should be checked against the
        // other.
        val fields3 = CompiledField(
            "category",
            p143, null, l3,
            list2,
            categorySelections
        )
        val k4 = StringType.type
        val p144 = GraphqlTypes.nonNull(k4)
        val l11 = emptyList<Argument>()
        val l14 = emptyList<Selection>()
        val l19 = NoDirectives
        val fields4 = CompiledField(
            "condition",
            p144, null, l19,
            l11,
            l14
        )
        val k5 = StringType.type
        val p145 = GraphqlTypes.nonNull(k5)
        val l12 = emptyList<Argument>()
        val l16 = emptyList<Selection>()
        val l20 = NoDirectives
        val fields5 = CompiledField(
            "name",
            p145, null, l20,
            l12,
            l16
        )
        val k6 = SavedParameter.type
        val p146 = GraphqlTypeWrapper.list(k6)
        val l21 = emptyList<Argument>()
        val l23 = NoDirectives
        // The parameters list type is not wrapped in nonNull, so the list itself may be absent.
        // The owner variant nests parameterFragmentSelections instead of this list.
        val fields6 = CompiledField(
            "parameters",
            p146, null, l23,
            l21,
            savedParameterSelections
        )
        val k7 = BooleanScalar.type
        val p147 = GraphqlTypes.nonNull(k7)
        val l24 = emptyList<Argument>()
        val l25 = emptyList<Selection>()
        val l26 = NoDirectives
        val fields7 = CompiledField(
            "priceNegotiable",
            p147, null, l26,
            l24,
            l25
        )
        val k8 = OfferType.type
        val p148 = GraphqlTypes.nonNull(k8)
        val l27 = emptyList<Argument>()
        val l28 = emptyList<Selection>()
        val l29 = NoDirectives
        val fields8 = CompiledField(
            "type",
            p148, null, l29,
            l27,
            l28
        )
        // Unlike the id fields, productId is not wrapped in nonNull and may come back null.
        val k9 = BinaryId.type
        val l30 = emptyList<Argument>()
        val l31 = emptyList<Selection>()
        val l32 = NoDirectives
        val fields9 = CompiledField(
            "productId",
            k9, null, l32,
            l30,
            l31
        )
        // These seven fields are a subset of the owner set below, with no photos, price, location,
        // delivery, contact or publication data.
        val _nonOwnerSimilarOfferSelections = ListFactory.of(fields3, fields4, fields5, fields6, fields7, fields8, fields9)
        this.nonOwnerSimilarOfferSelections = (_nonOwnerSimilarOfferSelections)
        val k10 = StringType.type
        val p149 = GraphqlTypes.nonNull(k10)
        val l13 = emptyList<Argument>()
        val l33 = emptyList<Selection>()
        val l34 = NoDirectives
        val l35 = CompiledField(
            "__typename",
            p149,
            null,
            l34,
            l13,
            l33
        )
        val typename10 = CollectionUtils.singletonList("Category")
        val categoryFields2 = CategoryFields2.categoryFields
        // The fields are the same as in categorySelections, but they are wrapped directly in an
        // InlineFragment instead of going through ConditionalSelections.build.
        val selections5 = InlineFragment("Category", typename10, categoryFields2)

        val rangeDateTime = ListFactory
            .of(l35, selections5)
        this.categoryFragmentSelections = (rangeDateTime)
        val k11 = StringType.type
        val p150 = GraphqlTypes.nonNull(k11)
        val l36 = emptyList<Argument>()
        val l37 = emptyList<Selection>()
        val l38 = NoDirectives
        val l39 = CompiledField(
            "__typename",
            p150,
            null,
            l38,
            l36,
            l37
        )
        val typename12 = CollectionUtils.singletonList("Photo")
        // This local shadows the photoSelections property. It holds the PhotoFields list, not the
        // __typename-prefixed list assigned below.
        val photoSelections = PhotoFields.photoSelections
        val selections7 = ConditionalSelections
            .build(photoSelections, "selections", "Photo", typename12, photoSelections)
            as Selection
        val _photoSelections = ListFactory.of(l39, selections7)
        this.photoSelections = (_photoSelections)
        val k12 = BinaryId.type
        val p151 = GraphqlTypes.nonNull(k12)
        val l40 = emptyList<Argument>()
        val l41 = emptyList<Selection>()
        val l42 = NoDirectives
        val fields10 = CompiledField(
            "id",
            p151, null, l42,
            l40,
            l41
        )
        val k13 = IntType.type
        val p152 = GraphqlTypes.nonNull(k13)
        val l43 = emptyList<Argument>()
        val l44 = emptyList<Selection>()
        val l45 = NoDirectives
        val fields11 = CompiledField(
            "priceCents",
            p152, null, l45,
            l43,
            l44
        )
        val k14 = StringType.type
        val l46 = emptyList<Argument>()
        val l47 = emptyList<Selection>()
        val noDirectives = NoDirectives
        // parcelSize is nullable, while id and priceCents are non-null.
        val fields12 = CompiledField(
            "parcelSize",
            k14, null,
            noDirectives,
            l46,
            l47
        )
        // The delivery option, location and publication package lists have no __typename and no
        // type condition, so every field in them applies unconditionally.
        val list12 = listOf(
            fields10,
            fields11,
            fields12
        )
        this.deliveryOptionSelections = (list12)
        val k15 = BinaryId.type
        val p153 = GraphqlTypes.nonNull(k15)
        val l48 = emptyList<Argument>()
        val l49 = emptyList<Selection>()
        val l50 = NoDirectives
        val fields13 = CompiledField(
            "id",
            p153, null, l50,
            l48,
            l49
        )
        val k16 = StringType.type
        val p154 = GraphqlTypes.nonNull(k16)
        val l51 = emptyList<Argument>()
        val l52 = emptyList<Selection>()
        val l53 = NoDirectives
        val fields14 = CompiledField(
            "locationDescription",
            p154, null, l53,
            l51,
            l52
        )
        val k17 = StringType.type
        val l54 = emptyList<Argument>()
        val l55 = emptyList<Selection>()
        val l56 = NoDirectives
        // sourceDescription is nullable, while locationDescription is non-null.
        val fields15 = CompiledField(
            "sourceDescription",
            k17, null, l56,
            l54,
            l55
        )
        val list15 = listOf(
            fields13,
            fields14,
            fields15
        )
        this.locationSelections = (list15)
        val k18 = StringType.type
        val p155 = GraphqlTypes.nonNull(k18)
        val l57 = emptyList<Argument>()
        val l58 = emptyList<Selection>()
        val l59 = NoDirectives
        val l60 = CompiledField(
            "__typename",
            p155,
            null,
            l59,
            l57,
            l58
        )
        val typename16 = CollectionUtils.singletonList("SavedParameter")
        val selections12 = InlineFragment("SavedParameter", typename16, savedParameterFields)

        val list18 = listOf(
            l60,
            selections12
        )
        this.parameterFragmentSelections = (list18)
        val k19 = StringType.type
        val p156 = GraphqlTypes.nonNull(k19)
        val l61 = emptyList<Argument>()
        val l62 = emptyList<Selection>()
        val l63 = NoDirectives
        val l64 = CompiledField(
            "__typename",
            p156,
            null,
            l63,
            l61,
            l62
        )
        val typename19 = CollectionUtils.singletonList("OfferFormContactInfo")
        val fields16 = OfferFormContactSelections.fields
        val selections14 = ConditionalSelections
            .build(fields16, "selections", "OfferFormContactInfo", typename19, fields16)
            as Selection
        val _contactInfoSelections = ListFactory.of(l64, selections14)
        this.contactInfoSelections = (_contactInfoSelections)
        val k20 = BinaryId.type
        val p157 = GraphqlTypes.nonNull(k20)
        val l65 = emptyList<Argument>()
        val l66 = emptyList<Selection>()
        val l67 = NoDirectives
        val fields17 = CompiledField(
            "id",
            p157, null, l67,
            l65,
            l66
        )
        val k21 = StringType.type
        // The upgrades list may be null, but when present it holds no null strings.
        val p158 = GraphqlTypes.list(GraphqlTypes.nonNull(k21))
        val l68 = emptyList<Argument>()
        val l69 = emptyList<Selection>()
        val l70 = NoDirectives
        val fields18 = CompiledField(
            "upgrades",
            p158, null, l70,
            l68,
            l69
        )
        val list22 = listOf(
            fields17,
            fields18
        )
        this.publicationPackageSelections = (list22)
        val k22 = CategoryType.type
        val p159 = GraphqlTypes.nonNull(k22)
        val l71 = emptyList<Argument>()
        val l73 = NoDirectives
        val fields19 = CompiledField(
            "category",
            p159, null, l73,
            l71,
            categoryFragmentSelections
        )
        val k23 = StringType.type
        val p160 = GraphqlTypes.nonNull(k23)
        val l74 = emptyList<Argument>()
        val l75 = emptyList<Selection>()
        val l76 = NoDirectives
        val fields20 = CompiledField(
            "condition",
            p160, null, l76,
            l74,
            l75
        )
        val k24 = Photo.type
        val p161 = GraphqlTypeWrapper.list(k24)
        val l77 = emptyList<Argument>()
        val l79 = NoDirectives
        // The this. qualifier is required here. The bare name would resolve to the local
        // PhotoFields list and drop both the __typename entry and the conditional wrapper.
        val fields21 = CompiledField(
            "photos", p161,
            null, l79,
            l77,
            this.photoSelections
        )
        val k25 = BinaryId.type
        val l80 = emptyList<Argument>()
        val l81 = emptyList<Selection>()
        val l82 = NoDirectives
        // mainPhotoId is nullable, while photos is a separate list, so a form can have photos with
        // no main photo id.
        val fields22 = CompiledField(
            "mainPhotoId",
            k25, null, l82,
            l80,
            l81
        )
        val k26 = DeliveryOptionType.type
        val p162 = GraphqlTypeWrapper.list(k26)
        val l83 = emptyList<Argument>()
        val l85 = NoDirectives
        val fields23 = CompiledField(
            "deliveryOptions", p162, null, l85,
            l83, deliveryOptionSelections
        )
        val k27 = StringType.type
        val l86 = emptyList<Argument>()
        val l87 = emptyList<Selection>()
        val l88 = NoDirectives
        val fields24 = CompiledField(
            "description",
            k27, null, l88,
            l86,
            l87
        )
        val k28 = SavedLocation.type
        val p163 = GraphqlTypes.nonNull(k28)
        val l89 = emptyList<Argument>()
        val l91 = NoDirectives
        val fields25 = CompiledField(
            "location", p163, null,
            l91,
            l89,
            locationSelections
        )
        val k29 = StringType.type
        val p164 = GraphqlTypes.nonNull(k29)
        val l92 = emptyList<Argument>()
        val l93 = emptyList<Selection>()
        val l94 = NoDirectives
        val fields26 = CompiledField(
            "name",
            p164, null, l94,
            l92,
            l93
        )
        val k30 = SavedParameter.type
        val p165 = GraphqlTypeWrapper.list(k30)
        val l95 = emptyList<Argument>()
        val l97 = NoDirectives
        // The owner parameters nest parameterFragmentSelections, the InlineFragment form, rather
        // than savedParameterSelections.
        val fields27 = CompiledField("parameters", p165, null, l97, l95, parameterFragmentSelections)
        val k31 = OfferFormContactInfo.type
        val p166 = GraphqlTypes.nonNull(k31)
        val l98 = emptyList<Argument>()
        val l100 = NoDirectives
        // contactInfo is non-null, so every owner-shaped result carries contact data.
        val fields28 = CompiledField("contactInfo", p166, null, l100, l98, contactInfoSelections)
        val k32 = IntType.type
        val p167 = GraphqlTypes.nonNull(k32)
        val l101 = emptyList<Argument>()
        val l102 = emptyList<Selection>()
        val l103 = NoDirectives
        val fields29 = CompiledField(
            "priceCents",
            p167, null, l103,
            l101,
            l102
        )
        val k33 = BooleanScalar.type
        val p168 = GraphqlTypes.nonNull(k33)
        val l104 = emptyList<Argument>()
        val l105 = emptyList<Selection>()
        val l106 = NoDirectives
        val fields30 = CompiledField(
            "priceNegotiable",
            p168, null, l106,
            l104,
            l105
        )
        val k34 = BinaryId.type
        val l107 = emptyList<Argument>()
        val l108 = emptyList<Selection>()
        val l109 = NoDirectives
        val fields31 = CompiledField("promotionId", k34, null, l109, l107, l108)
        val k35 = BinaryId.type
        val l110 = emptyList<Argument>()
        val l111 = emptyList<Selection>()
        val l112 = NoDirectives
        val fields32 = CompiledField("productId", k35, null, l112, l110, l111)
        val k36 = SavedPublicationPackage.type
        val l113 = emptyList<Argument>()
        val l115 = NoDirectives
        // publicationPackage is nullable. When it is present, its id is non-null and its upgrades
        // may be null.
        val fields33 = CompiledField("publicationPackage", k36, null, l115, l113, publicationPackageSelections)
        val k37 = IntType.type
        val p169 = GraphqlTypes.nonNull(k37)
        val l116 = emptyList<Argument>()
        val l117 = emptyList<Selection>()
        val l118 = NoDirectives
        val fields34 = CompiledField("quantity", p169, null, l118, l116, l117)
        val k38 = OfferType.type
        val p170 = GraphqlTypes.nonNull(k38)
        val l119 = emptyList<Argument>()
        val l120 = emptyList<Selection>()
        val l121 = NoDirectives
        val l122 = CompiledField("type", p170, null, l121, l119, l120)

        // The owner set has seventeen fields: every field of the non-owner set, plus photos,
        // delivery, location, contact, price, promotion, publication package and quantity.
        val list32 = ListFactory
            .of(
                fields19, fields20, fields21, fields22, fields23, fields24, fields25, fields26, fields27, fields28,
                fields29, fields30, fields31, fields32, fields33, fields34, l122
            )
        this.offerFormSelections = (list32)
        val k39 = StringType.type
        val p171 = GraphqlTypes.nonNull(k39)
        val l123 = emptyList<Argument>()
        val l124 = emptyList<Selection>()
        val l125 = NoDirectives
        val l126 = CompiledField(
            "__typename",
            p171,
            null,
            l125,
            l123,
            l124
        )
        val typename22 = CollectionUtils.singletonList("OfferFormNonOwnerSimilarOfferData")
        val nonOwnerSimilarOfferSelections2 = InlineFragment("OfferFormNonOwnerSimilarOfferData", typename22, nonOwnerSimilarOfferSelections)
        val typename21 = CollectionUtils.singletonList("OfferFormOwnerSimilarOfferData")
        // Only the fragment whose type condition matches the returned object contributes fields,
        // and __typename tells the reader which fragment applied. Despite its name,
        // ownerSimilarOfferSelections holds both the owner and non-owner shapes.
        val selections15 = InlineFragment("OfferFormOwnerSimilarOfferData", typename21, offerFormSelections)

        val list35 = listOf(
            l126,
            nonOwnerSimilarOfferSelections2,
            selections15
        )
        this.ownerSimilarOfferSelections = (list35)
        val k40 = OfferFormSimilarOfferData.type
        val p172 = GraphqlTypes.nonNull(k40)
        // The sourceId argument is bound to the operation variable of the same name, so the
        // operation must declare $sourceId.
        val variable = GraphqlVariableArgument("sourceId")
        val arguments = ConditionalSelections.variableList("sourceId", variable)
        val l128 = NoDirectives
        // This is the root field. Its result type is non-null, and its children request both
        // similar-offer shapes in one call.
        val fields36 = CompiledField("offerFormSimilarOfferData", p172, null, l128, arguments, ownerSimilarOfferSelections)

        val _similarOfferDataSelections = CollectionUtils.singletonList(fields36)
        this.similarOfferDataSelections = (_similarOfferDataSelections)
    }
}
