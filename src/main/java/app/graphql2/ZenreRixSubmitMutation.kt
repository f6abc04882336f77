/*
 * Defines a GraphQL mutation that sends one OfferData input and reads back a result that can take
 * one of four shapes. The client library builds the request from name, document, id and
 * serializeVariables, then parses the response into Data through rootField and adapter. The
 * response root, submitOfferForm, carries __typename plus one nullable field for each inline
 * fragment in the document. The failure shape holds one error holder per form input. Parsing
 * depends on the document string, OfferFormSelections4 and ZenreRixSubmitDataAdapter describing
 * the same tree.
 */
package app.graphql2

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.adapters.OfferInputAdapter
import app.graphql.adapters3.OfferFormCoinsPromo
import java.io.IOException
import app.graphql.adapters2.ZenreRixSubmitDataAdapter
import app.schema.MutationRootType
import app.schema.OfferData
import app.graphql.selections.OfferFormSelections4

// Мутация отправки формы продажи: создание или редактирование объявления.
data class ZenreRixSubmitMutation(
    val offerData: OfferData,
) : Mutation<ZenreRixSubmitMutation.Data> {

    override fun name(): String = OPERATION_NAME

    /**
     * Every instance returns the same text, because offerData travels only through
     * serializeVariables and is never spliced into the document.
     */
    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The root field is named data and typed by MutationRootType. Its selections come from
     * OfferFormSelections4 and must describe the same tree as OPERATION_DOCUMENT for the response
     * to be read.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationRootType.type).selections(OfferFormSelections4.submitOfferFormSelections).build()

    /**
     * ZenreRixSubmitDataAdapter does the reading, and the false flag means the object is not
     * buffered first.
     */
    override fun adapter(): ObjectAdapter<Data> = ObjectAdapter(ZenreRixSubmitDataAdapter, false)

    /**
     * This returns the fixed OPERATION_ID, independent of offerData, so every instance reports the
     * same id.
     */
    override fun id(): String = OPERATION_ID

    // Имя переменной, затем offerData как вложенный JSON-объект.
    @Throws(IOException::class)
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("offerData")
        writer.beginObject()
        // Everything the adapter writes lands between beginObject and endObject, so these two
        // calls must stay paired around it.
        OfferInputAdapter.toJson(writer, customScalarAdapters, offerData)
        writer.endObject()
    }

    /**
     * Data wraps only submitOfferForm, the mutation's single root selection.
     */
    data class Data(
        val submitOfferForm: SubmitOfferForm,
    ) : Mutation.Data

    /**
     * __typename names the concrete result type, and each on* field mirrors one inline fragment.
     * For example, a SubmitOfferFormUnavailable result lines up with onSubmitOfferFormUnavailable,
     * which holds its message.
     */
    data class SubmitOfferForm(
        val __typename: String,
        val onSubmitOfferFormSuccess: OnSubmitOfferFormSuccess?,
        val onSubmitOfferFormEditSuccess: OnSubmitOfferFormEditSuccess?,
        val onSubmitOfferFormUnavailable: OnSubmitOfferFormUnavailable?,
        val onSubmitOfferFormFailure: OnSubmitOfferFormFailure?,
    )

    /**
     * id is typed Any, so callers must cast or convert it themselves. coinsPromo and smartLanralix
     * are nullable, unlike slug and itemUrl.
     */
    data class OnSubmitOfferFormSuccess(
        val id: Any,
        val slug: String,
        val itemUrl: String,
        val coinsPromo: CoinsPromo?,
        val smartLanralix: SmartLanralix?,
    )

    /**
     * The fragment fields grantedCoins, nextCoinsAvailable and collectCoinsUrl arrive through
     * offerFormCoinsPromo rather than as direct properties.
     */
    data class CoinsPromo(
        val __typename: String,
        val offerFormCoinsPromo: OfferFormCoinsPromo,
    )

    /**
     * Only __typename is selected for this object.
     */
    data class SmartLanralix(
        val __typename: String,
    )

    data class OnSubmitOfferFormEditSuccess(
        val id: Any,
        val itemUrl: String,
        val successMessage: String,
    )

    data class OnSubmitOfferFormUnavailable(
        val message: String,
    )

    /**
     * Each holder is non-null while its errorMessage is nullable. Parameters and DeliveryOptions
     * also carry a list of per-item errors, each with an optional id.
     */
    data class OnSubmitOfferFormFailure(
        val mainPhotoId: MainPhotoId,
        val photoIds: PhotoIds,
        val name: Name,
        val categoryId: CategoryId,
        val description: Description,
        val condition: Condition,
        val parameters: Parameters,
        val locationId: LocationId,
        val phoneNumber: PhoneNumber,
        val email: Email,
        val priceCents: PriceCents,
        val quantity: Quantity,
        val type: Type,
        val deliveryOptions: DeliveryOptions,
        val promotionId: PromotionId,
        val publicationPackage: PublicationPackage,
    )

    data class MainPhotoId(
        val errorMessage: String?,
    )

    data class PhotoIds(
        val errorMessage: String?,
    )

    data class Name(
        val errorMessage: String?,
    )

    data class CategoryId(
        val errorMessage: String?,
    )

    data class Description(
        val errorMessage: String?,
    )

    data class Condition(
        val errorMessage: String?,
    )

    data class Parameters(
        val errorMessage: String?,
        val errorList: List<ErrorList>,
    )

    /**
     * This has the same shape as ErrorList1 but sits under parameters. Each selection path gets
     * its own class, so merging them means changing ZenreRixSubmitDataAdapter as well.
     */
    data class ErrorList(
        val id: Any?,
        val errorMessage: String?,
    )

    data class LocationId(
        val errorMessage: String?,
    )

    data class PhoneNumber(
        val errorMessage: String?,
    )

    data class Email(
        val errorMessage: String?,
    )

    data class PriceCents(
        val errorMessage: String?,
    )

    data class Quantity(
        val errorMessage: String?,
    )

    data class Type(
        val errorMessage: String?,
    )

    /**
     * The property order, errorList before errorMessage, follows the document's selection order
     * here, which is the reverse of Parameters.
     */
    data class DeliveryOptions(
        val errorList: List<ErrorList1>,
        val errorMessage: String?,
    )

    data class ErrorList1(
        val id: Any?,
        val errorMessage: String?,
    )

    data class PromotionId(
        val errorMessage: String?,
    )

    data class PublicationPackage(
        val errorMessage: String?,
    )

    /**
     * The constants are private and reach callers only through name(), document() and id().
     */
    private companion object {
        const val OPERATION_ID = "74bef119544106df5a78b072b64781a882f384829c257945704f8bc0298a5506"
        const val OPERATION_NAME = "ZenreRixSubmit"
        // Field names and nesting here must match the data classes and ZenreRixSubmitDataAdapter.
        // Adding, renaming or reordering a selection means changing all three together.
        const val OPERATION_DOCUMENT = "mutation ZenreRixSubmit(\$offerData: OfferData!) { submitOfferForm(offerData: \$offerData) { __typename ... on SubmitOfferFormSuccess { id slug itemUrl coinsPromo { __typename ...OfferFormCoinsPromo } smartLanralix { __typename } } ... on SubmitOfferFormEditSuccess { id itemUrl successMessage } ... on SubmitOfferFormUnavailable { message } ... on SubmitOfferFormFailure { mainPhotoId { errorMessage } photoIds { errorMessage } name { errorMessage } categoryId { errorMessage } description { errorMessage } condition { errorMessage } parameters { errorMessage errorList { id errorMessage } } locationId { errorMessage } phoneNumber { errorMessage } email { errorMessage } priceCents { errorMessage } quantity { errorMessage } type { errorMessage } deliveryOptions { errorList { id errorMessage } errorMessage } promotionId { errorMessage } publicationPackage { errorMessage } } } }  fragment OfferFormCoinsPromo on OfferFormCoinsPromo { grantedCoins nextCoinsAvailable collectCoinsUrl }"
    }

    // Adapters name this model ParameterError.
    typealias ParameterError = ErrorList

    // Adapters name this model DeliveryOptionError.
    typealias DeliveryOptionError = ErrorList1
}
