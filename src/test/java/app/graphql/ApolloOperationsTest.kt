/*
 * Runs each group of generated GraphQL operations through the app's Apollo client against an
 * in-process BackendServer and checks the answers against its seed data. JUnit creates a new
 * instance for each test method, so every test gets a fresh server and fresh seed data, and no
 * mutation leaks between tests. Within one test, anna and marek share that server, so each sees
 * what the other's mutations leave behind. Small helpers wrap execute in runBlocking and unwrap
 * the data, so a test reads as a straight run of queries and mutations, often query, mutate, query
 * again. Subscriptions are read by starting the collection first and then firing a trigger in a
 * loop until one item arrives.
 */
package app.graphql

import app.graphql2.*
import app.schema.*
import chat.signedInClient
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Optional.Absent
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Subscription
import java.net.HttpURLConnection
import java.net.URL
import java.time.OffsetDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferFormStep
import pl.ixdavia.android.lokalnie.data.networking.model.type.OfferType
import pl.ixdavia.android.lokalnie.data.networking.model.type.ParameterType
import pl.ixdavia.android.lokalnie.data.networking.model.type.SortingMethod
import stub.backend.BackendServer

/**
 * Each operation family of app/graphql2, sent through the app's own client (SubscriptionClientFactory:
 * HTTP, the Phoenix subscription transport, the normalized cache and the DateTime scalar) to the backend
 * stand-in: the answers come from the seed data and the mutations change what later queries read.
 */
class ApolloOperationsTest {
    /**
     * Port 0 lets the system choose a free port, so tests never clash over a fixed one.
     */
    private val server = BackendServer.start(0)
    /**
     * Signed in as soon as the test instance is built; stop closes this client.
     */
    private val anna = server.signedInClient("anna", "anna123")
    /**
     * Lazy, so only the tests that touch marek sign in a second user.
     */
    private val marek by lazy { server.signedInClient("marek", "marek123") }

    @After
    fun stop() {
        // The client is closed before the server stops, so its transports end while the server is
        // still there.
        anna.close()
        server.stop()
    }

    /**
     * Wraps a value as a sent argument; Absent, used elsewhere, leaves the argument out of the
     * request entirely.
     */
    private fun <T> p(value: T): Optional<T> = Optional.present(value)
    /**
     * dataAssertNoErrors throws if the response carries errors or has no data, so any server-side
     * error fails the test right here.
     */
    private fun <D : Query.Data> ApolloClient.q(op: Query<D>): D = runBlocking { query(op).execute() }.dataAssertNoErrors
    /**
     * Same as q for mutations; typed failure results inside the data still count as success here.
     */
    private fun <D : Mutation.Data> ApolloClient.m(op: Mutation<D>): D = runBlocking { mutation(op).execute() }.dataAssertNoErrors
    /** A refused mutation: the root field comes back null with an error, which the non-null field fails to parse. */
    private fun ApolloClient.fails(op: Mutation<*>) = assertTrue(runCatching { runBlocking { mutation(op).execute() } }.isFailure)

    /** The first push of a subscription, re-sending the trigger until the subscription has joined. */
    private fun <D : Subscription.Data> ApolloClient.push(op: Subscription<D>, trigger: () -> Unit): D = runBlocking {
        // Collection runs on IO in its own coroutine; first() ends the subscription after one
        // item, and the 15-second timeout surfaces through await as a failure instead of a hang.
        val first = async(Dispatchers.IO) { withTimeout(15_000) { subscription(op).toFlow().first() } }
        // A push sent before the subscription is registered would be lost, so the trigger fires
        // every 200 ms until an item arrives; a trigger must therefore be harmless when repeated.
        while (!first.isCompleted) { trigger(); delay(200) }
        // A pushed error fails the test the same way a query error does.
        first.await().dataAssertNoErrors
    }

    @Test
    fun listingsOffersCategoriesAndParameters() {
        val electronics = ListingFilters(categoryId = p("c1"))
        // Page size 2, sorted by ascending price, within category c1; after is null for the first
        // page.
        fun page(after: String?) = anna.q(ListingItemsQuery(p(2), p(after), Absent, p(SortingMethod.PRICE_ASCENDING), electronics, Absent)).listingItemsV2!!
        val first = page(null)
        // With 3 offers in c1, page one holds 2, and the end cursor brings the remaining 1.
        val second = page(first.pageInfo.pageInfo.endCursor)
        assertEquals("Elektronika", first.activeCategory!!.listingCategory.name)
        assertEquals(3, first.totalCount)
        // Joining both pages shows the sort holds across the page boundary: 99000 and 145000 on
        // page one, 289900 on page two.
        assertEquals(listOf(99000, 145000, 289900), (first.edges!! + second.edges!!).map { it!!.node!!.listingItemV2.onListingItem!!.listingItem.prices.priceCents })
        assertEquals(false, second.pageInfo.pageInfo.hasNextPage)

        // The phrase filter counts matching offers per category: two offers, both in one category.
        val bikes = anna.q(ListingCategoriesQuery(p(ListingFilters(phrase = p("rower"))))).listingCategories
        assertEquals(listOf("Sport i turystyka" to 2), bikes.categories.map { it.listingCategory.name to it.listingCategory.offerCount })
        assertEquals(listOf("c11", "c12"), anna.q(SubcategoriesQuery("c1")).subcategories.map { it.categoryItem.id })
        assertEquals(listOf("c1", "c2", "c3", "c4", "c5", "c6"), anna.q(BaseCategoriesQuery()).rootCategories.map { it.categoryItem.id })
        assertEquals("c11", anna.q(SuggestedCategoriesQuery("telefon")).categoriesSuggestions.single().categoryItem.id)
        assertEquals("c51", anna.q(ListingSearchSuggestionQuery("rower")).listingSearchSuggestions.first().category!!.id)
        assertEquals(listOf("poznan"), anna.q(LocationSuggestionQuery("pozn")).listingCitiesSuggestions.map { it!!.slug })
        // No cursor and no sort, so the four offers are compared as a set, not in order.
        val marekOffers = anna.q(SellerListingItemsQuery(p(10), Absent, Absent, "marek")).sellerListingItems!!.edges!!
        assertEquals(setOf("o2", "o5", "o9", "o11"), marekOffers.map { it!!.node!!.listingItemV2.onListingItem!!.listingItem.offerId }.toSet())
        assertNotNull(anna.q(PromotedOfferSponsorContentQuery("o1")).sponsorModalContent)
        assertEquals(listOf("p-brand", "p-memory"), anna.q(ListingParametersQuery("c11")).listingParameters.map { it.id })
        assertEquals(listOf("lb-smart"), anna.q(ListingBannersQuery(p("c11"))).banners.map { it.id })
        // A category without banners yields an empty list, not null.
        assertTrue(anna.q(ListingBannersQuery(p("c2"))).banners.isEmpty())
        assertEquals("Samsung Galaxy S21 128GB", anna.q(OfferDetailsQuery(p("o2"))).offerItem.title)

        // The seller's own offers: ending one moves it to the archive, a new price shows in the list.
        assertNotNull(anna.m(EndOfferMutation("o4")).endOffer.onEndOfferSuccess)
        // The response isn't checked; the new price is read back from the active list below.
        anna.m(UpdateOfferPriceMutation("o3", 250000))
        val active = anna.q(ActiveOffersQuery(p(10))).activeOfferItems!!.edges!!.map { it!!.node!!.myOffer }
        // o4 has left the active list after EndOffer, and o3 keeps its place between o1 and o10.
        assertEquals(listOf("o1", "o3", "o10"), active.map { it.offerId })
        // By the order just checked, active[1] is o3, now at the updated price.
        assertEquals(250000, active[1].prices.priceCents)
        // A local function, so the archive can be read again after the delete.
        fun archived() = anna.q(ArchivalOffersQuery(p(10))).archivalOfferItems!!.edges!!.map { it!!.node!!.myOffer.offerId }
        // o4 joins o12, which was already archived in the seed.
        assertEquals(listOf("o4", "o12"), archived())
        // Takes a list of ids; here only o12 is removed.
        anna.m(DeleteOfferMutation(p(listOf("o12"))))
        assertEquals(listOf("o4"), archived())
    }

    @Test
    fun homepageSectionsAndStories() {
        assertEquals("Elektronika", anna.q(HomepageCategoriesQuery()).homepageCategories.first().name)
        val others = anna.q(HomepageListingQuery(p(20))).homepageListingItems!!.edges!!.map { it!!.node!!.listingItem.offerId }
        // Compared as a set. None of anna's own offers (o1, o3, o4, o10, o12) appear.
        assertEquals(setOf("o2", "o5", "o6", "o7", "o8", "o9", "o11"), others.toSet())
        assertEquals("Anna", anna.q(HomepageHeaderQuery()).homepageHeader.firstName)
        assertTrue(anna.q(HomepageCarouselsQuery()).homepageCarousels.isNotEmpty())
        assertEquals(2, anna.q(HomepageAdBannerQuery()).homepageTordeLix.size)

        // Each story is one of two shapes; the id comes from whichever fragment is present.
        fun unread() = anna.q(StoriesQuery("homepage", true)).stories.map { it.textImageStory?.id ?: it.textStory?.id }
        assertEquals(listOf("st1", "st2"), unread())
        // Marking st1 as read takes it out of the unread list.
        anna.m(MarkStoryAsReadMutation("st1"))
        assertEquals(listOf("st2"), unread())
    }

    @Test
    fun usersAndDeviceRegistration() {
        // The field is typed Any here, so its value is cast to Number and widened before it is
        // compared with 1002L.
        assertEquals(1002L, (anna.q(UserQuery("u2")).user!!.allegroUserId as Number).toLong())
        assertEquals("anna", anna.q(UserProfileQuery()).userInfo!!.login)
        // With no restriction the field is null, not an empty object.
        assertNull(anna.q(UserRestrictionsQuery()).createOfferRestriction)
        // A third seeded account gets the blocked-sell restriction member.
        val business = server.signedInClient("sklep_ola", "ola123").q(UserRestrictionsQuery()).createOfferRestriction!!
        assertNotNull(business.metadata.onRestrictionB2cBlockedSell)
        assertEquals("allegro-anna", anna.q(AllegroTokenQuery()).allegroToken.onAllegroToken!!.accessToken)

        // The deregistration token returned by registration is the only handle for removing the
        // device.
        val token = anna.m(RegisterDeviceMutation("fcm-1", "prod")).registerDevice.deregistrationToken
        // The first deregistration removes the device, and the second finds nothing; both results
        // are enum values compared through toString.
        assertEquals("DEREGISTERED", anna.m(DeregisterDeviceMutation(token)).deregisterDevice.toString())
        assertEquals("NOT_FOUND", anna.m(DeregisterDeviceMutation(token)).deregisterDevice.toString())

        assertEquals(true, anna.q(RodoConsentsQuery()).userRodoConsents!!.onRodoConsents!!.analytical.allegro)
        // Logout invalidates the server-side token that anna's client keeps sending, so every
        // query after this one runs unauthenticated.
        assertNotNull(anna.m(LogoutMutation()).logout.onLogoutSuccess)
        assertNull(anna.q(UserProfileQuery()).userInfo) // the token no longer signs anyone in
    }

    @Test
    fun draftsAreValidatedAndSubmitted() {
        assertEquals("iPhone 12 64GB czarny", anna.q(OfferDataQuery(p("iphone-12-64gb"))).offerFormOfferData.name)
        // runCatching catches the exception thrown by dataAssertNoErrors.
        assertTrue(runCatching { marek.q(OfferDataQuery(p("iphone-12-64gb"))) }.isFailure) // not marek's offer

        // OfferData refers to a location by id, so one is created first at 52.41, 16.93, with
        // every other field Absent.
        val location = anna.m(CreateLocationMutation(LocationData(Absent, "Poznań", Absent, Absent, Absent, 52.41, 16.93, Absent, Absent))).createLocation.id
        // Value for the required p-brand parameter; the first draft omits it to provoke errors,
        // and the final submit adds it.
        val brand = ParameterSelection("p-brand", ParameterType.SELECTION_INPUT, ParameterValue(selections = p(listOf("samsung"))))
        // Base draft: each check below uses copy to break one field while the rest stay valid.
        val draft = OfferData(categoryId = p("c11"), name = p("Nokia 3310 klasyk"), condition = p("USED"), photoIds = p(listOf("ph1")),
            priceCents = p(9900), locationId = p(location), type = OfferType.CLASSIFIED)
        // A two-character name is below the 5-character minimum that NameDescriptionMetadataQuery
        // reports further down.
        assertEquals("Tytuł musi mieć co najmniej 5 znaków",
            anna.q(ValidateNameAndDescriptionQuery(draft.copy(name = p("ab")))).validateOfferForm.name.errorMessage)
        // Without parameters, p-brand is reported as missing.
        assertEquals(listOf("p-brand"), anna.q(ValidateProductConditionAndParametersQuery(draft)).validateOfferForm.parameters.errorList!!.map { it!!.id })
        // Submitting the same draft yields the failure member of the result rather than a GraphQL
        // error, so m doesn't throw.
        assertNotNull(anna.m(ZenreRixSubmitMutation(draft)).submitOfferForm.onSubmitOfferFormFailure)
        // c1 has subcategories (c11, c12), so it is refused as the offer's category.
        assertEquals("Wybierz kategorię najniższego poziomu",
            anna.q(ValidateStepCategoryQuery(draft.copy(categoryId = p("c1")))).validateOfferForm.categoryId!!.errorMessage)
        assertEquals("Nokia 3310 klasyk", anna.q(OfferSummaryQuery(draft, listOf(OfferFormStep.PHOTOS_NAME_DESCRIPTION))).offerFormSummary.nameSummary!!.onOfferFormSummaryName!!.name)
        assertEquals(0, anna.q(PriceSummaryQuery(draft)).offerFormPriceSummary.summaryPriceCents)

        // The form's metadata for the chosen category.
        assertEquals(5, anna.q(NameDescriptionMetadataQuery(p("c11"))).offerFormMetadata.nameFieldMinLength)
        // Each parameter is one of two fragments; the id is taken from whichever is present.
        assertEquals(listOf("p-brand", "p-memory"), anna.q(ZenreRixParametersQuery("c11")).offerFormParameters.map { it.parameter.onDictionaryParameter?.id ?: it.parameter.onIntegerParameter?.id })
        // Choosing the brand value apple brings in the dependent p-model parameter.
        assertEquals("p-model", anna.q(OfferFormRelatedParametersQuery("apple", "p-brand")).offerFormRelatedParameters.single().parameter.onDictionaryParameter!!.id)
        assertEquals("prod-ip12", anna.q(ParametersMetadataQuery("c11", OfferFormProductsInput("c11", "iphone"))).offerFormProducts.single().id)
        // Only the category, condition and title are given; the description and parameters are
        // Absent.
        val suggestion = PriceSuggestionInput("c11", conditionV2 = p("USED"), description = Absent, parameters = Absent, title = "iPhone 12")
        // The forms of sale come back in a fixed order and are compared as enum strings.
        assertEquals(listOf("CLASSIFIED", "BUY_NOW", "BIDDING"), anna.q(DraraRixQuery(p("c11"), Absent, suggestion)).formsOfSaleData.formsOfSale.map { it.type.toString() })
        // __typename shows which union member came back; o2 belongs to marek, not anna.
        assertEquals("OfferFormNonOwnerSimilarOfferData", anna.q(OfferFormSimilarOfferDataQuery(p("o2"))).offerFormSimilarOfferData.__typename)

        // The same draft with the brand filled in now succeeds, and its id is used to find the new
        // offer.
        val created = anna.m(ZenreRixSubmitMutation(draft.copy(parameters = p(listOf(brand))))).submitOfferForm.onSubmitOfferFormSuccess!!
        val offers = anna.q(ActiveOffersQuery(p(10))).activeOfferItems!!.edges!!.map { it!!.node!!.myOffer }
        // single also checks that the new id appears exactly once.
        assertEquals("Nokia 3310 klasyk", offers.single { it.offerId == created.id }.title)
    }

    @Test
    fun photosAreCroppedOnlyWhenTheyExist() {
        assertEquals(8, anna.q(PhotosMetadataQuery(p("c11"))).offerFormMetadata.photoFieldMaxCount)
        // The crop box is sent as a JSON string, and the photo keeps its original URL.
        assertTrue(anna.m(UpdateImageMutation("""{"x":10,"y":20,"width":300,"height":200}""", "ph1")).updatePhoto.originalUrl.endsWith("/img/ph1.png"))
        anna.fails(UpdateImageMutation("0,0,10,10", "no-such-photo"))
    }

    @Test
    fun buyNowRequestsAndPriceNegotiation() {
        // Request bi1 ties offer o1 to buyer u2.
        val request = anna.q(BuyingIntentBuyNowRequestQuery("bi1")).buyingIntentBuyNowRequest!!
        assertEquals("o1" to "u2", request.offer.offerId to request.buyerId)
        // After accepting at 140000 cents, a reject for the same buyer and offer is refused.
        assertEquals("SUCCESS", anna.m(AcceptBuyNowRequestMutation(AcceptBuyNowRequestInput("u2", Absent, "o1", 140000))).acceptBuyNowRequest.toString())
        anna.fails(RejectBuyNowRequestMutation(RejectBuyNowRequestInput("u2", "o1")))

        // marek proposes 50000 on anna's o4, yet bi2 still reads 60000; only the seller's price
        // update below moves it to 50000.
        assertEquals("SUCCESS", marek.m(ProposeOfferPriceMutation("o4", 50000)).proposeOfferPrice.toString())
        assertEquals(60000, anna.q(BuyingIntentPriceNegotiationQuery("bi2")).buyingIntentPriceNegotiation!!.currentPriceCents)
        anna.m(UpdateOfferPriceMutation("o4", 50000))
        assertEquals(50000, anna.q(BuyingIntentPriceNegotiationQuery("bi2")).buyingIntentPriceNegotiation!!.currentPriceCents)
    }

    @Test
    fun ordersPaymentsAndCarts() {
        // Page size 1: totalCount counts both orders, while edges holds only t3.
        val orders = anna.q(SellerOrdersQuery(p(1))).sellerOrders!!
        assertEquals(2, orders.totalCount)
        assertEquals("t3", orders.edges!!.single()!!.node!!.order.id)
        // sellingData is a list of union members; firstNotNullOf throws if none of them is the
        // statistics member.
        assertNotNull(anna.q(SellingDataQuery()).sellingData.firstNotNullOf { it.onSellingStatistics })
        assertEquals("PAID", anna.q(PurchaseQuery("t1")).purchaseByTransactionId!!.paymentData.paymentResolution.toString())

        // The payment page (a web view) cancels the payment: the subscription pushes it, the status query reads it.
        val change = anna.push(PaymentChangesSubscription("pay3")) {
            // Each run posts the payment page's form directly, as the web view would; repeated
            // runs post the same result.
            val page = URL("${server.baseUrl()}/lokalnie/platnosci/pay3").openConnection() as HttpURLConnection
            page.requestMethod = "POST"
            page.doOutput = true
            page.outputStream.use { it.write("result=ERROR".toByteArray()) }
            // Reading responseCode sends the buffered POST and waits for the answer; without it
            // the request might not go out.
            page.responseCode
        }
        // The id and the status are custom or enum values, so both are compared through toString.
        assertEquals("pay3" to "ERROR", change.paymentChanges!!.paymentId.toString() to change.paymentChanges!!.status.toString())
        assertEquals("ERROR", anna.q(PaymentStatusQuery("t3")).purchaseByTransactionId!!.paymentData.paymentResolution.toString())
        anna.fails(RetryPaymentMutation("pay3")) // only the buyer may retry

        // marek, as the buyer, has the incomplete cart cart1.
        assertEquals("cart1", marek.q(LastIncompleteCartQuery()).lastIncompleteCart!!.id)
        // Sets delivery option d-courier at 1999 cents.
        marek.m(EstablishCartDeliveryAgreementMutation(EstablishCartDeliveryAgreementInput("cart1", "d-courier", 1999)))
        assertEquals("d-courier", marek.q(CartDeliveryAgreementQuery("cart1")).cartDeliveryAgreement!!.preferredDeliveryOption!!.deliveryOption.id)
        // Once the cart is hidden, the last-incomplete-cart query returns null.
        marek.m(HideIncompleteCartMutation("cart1"))
        assertNull(marek.q(LastIncompleteCartQuery()).lastIncompleteCart)
    }

    @Test
    fun smartSubscriptionAndFreeDeliveryOption() {
        assertEquals("ACTIVE", anna.q(SmartSubscriptionQuery()).userSmartStatus!!.subscription!!.status.toString())
        assertEquals(47, anna.q(SmartStatusQuery()).userSmartStatus!!.subscription!!.sellingLimit!!.transactionsLeft)
        // Enables the setting for anna; the next query reads it back.
        assertEquals(true, anna.m(SmartSetLanralixMutation(true)).smartSetLanralix.onSmartSetLanralixSuccess!!.enabled)
        assertEquals(true, anna.q(SmartLanralixQuery()).userSmartStatus!!.lanralix!!.enabled)
        // For marek the same call returns the error member of the result union.
        assertNotNull(marek.m(SmartSetLanralixMutation(true)).smartSetLanralix.onSmartSetLanralixError)
    }

    @Test
    fun pickupPointsNearALocationAndOnTheMap() {
        // Created at 52.407, 16.923, where the nearest d-inpost point reports distance 0.
        val location = anna.m(CreateLocationMutation(LocationData(Absent, "Poznań", Absent, Absent, Absent, 52.407, 16.923, Absent, Absent))).createLocation.id
        val nearby = anna.q(NearbyPickupPointsQuery(location)).nearbyPickupPoints.map { it.onNearbyPickupPoint }
        assertEquals(0, nearby.single { it.deliveryOptionId == "d-inpost" }.distance)

        // Asks for the map box between its north-west and south-east corners.
        fun map(nw: PointInput, se: PointInput) = anna.q(PickupPointsMapQuery(listOf("d-inpost"), MapCoordinatesInput(nw, se))).pickupPointsMap
        // A 0.2 by 0.2 degree box returns single points, each with d-inpost and a latitude inside
        // 52.3..52.5.
        val points = map(PointInput(52.5, 16.8), PointInput(52.3, 17.0)).map { it.onPickupPointsMapPoint!! }
        assertTrue(points.isNotEmpty() && points.all { it.deliveryOptionId == "d-inpost" && it.coordinates.coordinates.latitude in 52.3..52.5 })
        // A box of 4 by 8 degrees returns only clusters.
        assertTrue(map(PointInput(54.0, 14.0), PointInput(50.0, 22.0)).all { it.onPickupPointsMapCluster != null })
        assertEquals("Paczkomat POZ01M", anna.q(PickupPointDetailsQuery("POZ01M")).pickupPoint.name)
    }

    @Test
    fun remoteTextsAndFlags() {
        assertEquals(3, anna.q(WelcomeScreenQuery()).welcomeScreenData!!.pages.size)
        assertEquals(70, anna.q(FormLabelsQuery(p("c11"))).offerFormMetadata.nameFieldMaxLength)
        assertEquals("Wskaż miejsce", anna.q(LocationMapLabelsQuery(p("c11"))).offerFormMetadata.locationMapTitle)
        assertEquals(listOf("SPAM", "FRAUD", "OFFENSIVE"), anna.q(ReasonsForLordeLinQuery()).getReasonsForLordeLin.map { it.type.toString() })
        assertEquals("1", anna.q(SupportedApplicationVersionQuery()).supportedMobileApplicationVersion)
        assertTrue(anna.q(FeatureFlagQuery("chatV2")).isFeatureFlagEnabled.value)
        assertEquals(false, anna.q(FeatureFlagQuery("webviewCheckout")).isFeatureFlagEnabled.value)
    }

    @Test
    fun followingChangesArePushedAndListed() {
        // Setting the follow is the trigger; repeats set the same true state each time.
        val change = anna.push(FollowingStatusChangesSubscription()) { anna.m(SetFollowingMutation("o2", true)) }
        assertEquals("o2" to true, change.followingStatusChange!!.offerId.toString() to change.followingStatusChange!!.state)
        val followed = anna.q(FollowingItemsListingQuery(p(10), Absent)).followingItems!!.followingItem.edges!!
        assertEquals(listOf("o2"), followed.map { it!!.node!!.listingItem.offerId })
        // Unfollowing returns the new state, false.
        assertEquals(false, anna.m(SetFollowingMutation("o2", false)).setFollowing.state)
    }

    @Test
    fun tokensAreExchangedAndRefreshed() {
        // The expiry is one hour ahead, and both calls send the same partner refresh value.
        fun exchange(token: String) = anna.m(TokenExchangeMutation(token, OffsetDateTime.now().plusHours(1), "partner-refresh")).accessTokenLogin
        val session = exchange("allegro-anna").onAccessToken!!
        assertTrue(session.accessTokenExpiresAt.isAfter(OffsetDateTime.now()))
        // An unknown token gives the auth-error member with a message, not a GraphQL error.
        assertTrue(exchange("not-a-partner-token").onAuthError!!.message.isNotEmpty())

        // The refresh token from the exchange yields a new access token that differs from the
        // first one.
        val refreshed = anna.m(RefreshTokenMutation(session.refreshToken)).refreshToken.onAccessToken!!
        assertTrue(refreshed.accessToken.isNotEmpty() && refreshed.accessToken != session.accessToken)
        assertNotNull(anna.m(RefreshTokenMutation("bad")).refreshToken.onAuthError)
    }
}
