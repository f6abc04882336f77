/*
 * Builds the objects each activity needs and assigns them to that activity's fields. Each inject
 * method reads app-level providers on appComponent, or this component's own provider fields. Those
 * fields wrap ComponentProvider instances, and one integer id (0 to 9) picks which object a shared
 * get() builds. The wrapper, SingleCheck or DoubleCheck, decides how often that build runs. The
 * view-model factories it hands out combine the caller's arguments with use cases built from
 * appComponent's repositories and the form component host. createFlags and componentHelper feed
 * createViewModelComponentBuilder.
 */
package app.di

import android.app.Activity
import app.auth2.CredentialSource
import app.auth2.NoCredentialSource
import app.auth2.RemoteCredentialSource
import app.drararix.viewmodel.NonFacilitatedDeliveryOptionsExtra
import app.core.compat.ChannelHolder
import app.delivery.NonFacilitatedDeliveryOptionsViewModel
import app.delivery.NonFacilitatedDeliveryOptionsViewState
import app.download.PictureSaver
import app.credentials.RemoteConfigRegulationsUseCase
import app.extended.parameters.ExtendedParameterExtra
import app.form.draft.GetRelatedParametersUseCase
import app.form.usecase.HasDraftContentUseCase
import app.form.usecase.MarkStepVisitedUseCase
import app.listing.ListingSource
import app.login.analytics.LoginAnalyticsDispatcher
import app.pages.OfferProductDetailsViewState
import app.pages.Page
import app.subcategories.FetchSubcategoriesDataUseCase
import app.subcategories.ReadDraftUseCase
import categories.CategoryActionData
import component.ComponentHelper
import directives.NoDirectives
import form.extendedparameter.FetchSingleParameterUseCase
import form.extendedparameter.GetAllParametersUseCase
import form.extendedparameter.GetUpdatedParametersWithRelatedUseCase
import form.fields.FormFieldIdsProvider
import formfield.FormFieldFactory
import gallery.presentation.GalleryScrollCounter
import offer.parameters.OfferProduct
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryViewModel
import pl.ixdavia.android.lokalnie.core.session.presentation.ForcedLogoutActivity
import pl.ixdavia.android.lokalnie.credentials.presentation.VerificationCodeReceiver
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterActivity
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterViewModel
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.NonFacilitatedDeliveryOptionsActivity
import pl.ixdavia.android.lokalnie.form.step.domain.model.FormStepType
import pl.ixdavia.android.lokalnie.form.step.parameters.presentation.OfferProductDetailsActivity
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.form.step.presentation.StepViewModel
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesActivity
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesViewModel
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.login.presentation.LoginViewModel
import pl.ixdavia.android.lokalnie.main.MainActivity
import pl.ixdavia.android.lokalnie.navigation.model.LoginExtras.LoginInputParams
import source.Source
import java.util.Collections
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.internal.DaggerCollections
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import dagger.internal.SingleCheck

/**
 * Takes the app component, the builder and the activity. The activity is handed to
 * VerificationCodeReceiver when id 7 is resolved, and the builder goes to ComponentHelper and
 * OfferProductSelection. The provider fields further down are initialized in textual order after
 * self and the init block, so the component is fully set before any of them is created.
 */
class ActivityComponent(
    val appComponent: AppComponent,
    activityModule: ComponentBuilder,
    activity: Activity
) : ActivityComponentBase() {
    /**
     * Declared first so it is already set when the provider field initializers below pass it to
     * ComponentProvider. Property initializers and init blocks run in declaration order.
     */
    val self = this
    val activityModule: ComponentBuilder

    val activity: Activity

    object Constants {
        const val VERSION_CODE: Int = 0
    }

    /**
     * Assigns the constructor parameters to the vals declared above. ComponentProvider reads
     * activity only inside get(), which runs after construction, so it never sees this field
     * unset.
     */
    init {
        this.activityModule = activityModule
        this.activity = activity
    }

    /**
     * Every call builds a fresh flag map and a fresh ComponentHelper and hands both to Hilt's
     * internal factory factory. Nothing is cached here.
     */
    override fun createViewModelComponentBuilder(): DefaultViewModelFactories.InternalFactoryFactory {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            createFlags(),
            componentHelper()
        )
    }

    /**
     * The !! throws NullPointerException on a null activity, before any field is set. The factory
     * comes from the SingleCheck provider for id 0, so repeated injections reuse the first factory
     * built. The scroll counter is new on each call, with its own new Source.
     */
    override fun injectGalleryActivity(galleryActivity: GalleryActivity?) {
        galleryActivity!!.viewModelFactory = galleryPresenterFactory.get()
        galleryActivity.galleryCounter = GalleryScrollCounter(Source())
    }

    /**
     * Resolves id 1 through its SingleCheck wrapper. ComponentProvider.viewModelFactory builds the
     * form use cases per view model, not per injection.
     */
    override fun injectExtendedParameterActivity(extendedParameterActivity: ExtendedParameterActivity?) {
        extendedParameterActivity!!.viewModelFactory = extendedParameterFactory.get()
    }

    override fun injectNonFacilitatedDeliveryOptionsActivity(
        nonFacilitatedDeliveryOptionsActivity: NonFacilitatedDeliveryOptionsActivity?
    ) {
        // Id 2. The resulting factory only copies delivery method items from the extra into the
        // initial view state.
        nonFacilitatedDeliveryOptionsActivity!!.viewModelFactory = this.listPresenterFactory.get()
    }

    override fun injectOfferProductDetailsActivity(
        offerProductDetailsActivity: OfferProductDetailsActivity?
    ) {
        // Id 3. The factory wraps the given OfferProduct in an OfferProductDetailsViewState.
        offerProductDetailsActivity!!.viewModelFactory = this.offerDetailsFactory.get()
    }

    override fun injectStepActivity(stepActivityActivity: StepActivity?) {
        // Id 4. The holder set on the next line comes from the same appComponent.formComponentHost
        // provider that StepViewModel's use cases read.
        stepActivityActivity!!.viewModelFactory = stepPresenterFactory.get()
        stepActivityActivity.formComponentHolder = appComponent.formComponentHost.get()
    }

    // The sell form's host (FormActivity): its view model works on the form scope, the draft store and the form's
    // backend side; the form's metadata refresher is its own.
    override fun injectFormActivity(formActivity: presentation.BaseFormActivity) {
        // The cast throws ClassCastException for any BaseFormActivity that is not FormActivity,
        // before any field is assigned.
        val activity = formActivity as pl.ixdavia.android.lokalnie.form.main.presentation.FormActivity
        activity.formMetadataRefresher = presentation.FormMetadataRefresher()
        // AppComponent.createFormRepository is called separately for the view model factory itself
        // and for the summary use case. The draft repository and form host providers are likewise
        // queried once per argument that needs them.
        activity.viewModelFactory = presentation.FormViewModel.Factory(
            appComponent.formComponentHost.get(),
            appComponent.draftRepository.get(),
            AppComponent.createFormRepository(appComponent),
            draft.dialog.DraftRestrictionUseCase(
                app.draft.ValidationRepositoryImpl(app.form.data.OfferTypeParser(appComponent.apolloClient.get()), formerrors.ErrorHandler())
            ),
            draft.dialog.FormDataSummaryFetchUseCase(
                appComponent.sessionRepository.get(), AppComponent.createFormRepository(appComponent),
                app.welcome.WelcomeScreenPreferences(appComponent.applicationContextModule), appComponent.draftRepository.get(), appComponent.formComponentHost.get()
            ),
        )
        // The navigator comes straight from the app provider, while the forced-logout observer is
        // wrapped in a new session.ForcedLogoutObserver per injection.
        activity.navigator = appComponent.navigator.get()
        activity.forcedLogoutObserver = session.ForcedLogoutObserver(appComponent.forcedLogoutObserver.get())
        // The lambda captures this FormActivity, so every launcher the factory creates is tied to
        // it along with the argument passed in.
        activity.customTabsLauncherFactory = app.links.LifecycleObserverFactory { app.links.CustomTabsLauncher(activity, it) }
    }

    // The thank-you screen after an offer is put up: its prompts (survey, rate the app) as the offer's thank-you page has them.
    override fun injectFormThankYouActivity(
        formThankYouActivity: pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouActivity
    ) {
        // The tracker is a new AnalyticsTracker per injection, wrapping whatever analyticsSink's
        // provider returns.
        formThankYouActivity.tracker = tracking.AnalyticsTracker(appComponent.analyticsSink.get())
        formThankYouActivity.apiEnvironment = appComponent.apiEnvironment.get()
        // Each create call builds a fresh view model from the two caller values plus new rating
        // and survey use cases. Nothing is kept between calls.
        formThankYouActivity.viewModelFactory =
            object : pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouViewModel.FormThankYouViewModelFactory {
                override fun create(
                    grantedCoins: pl.ixdavia.android.lokalnie.navigation.model.GrantedCoins?, showNpsPrompt: Boolean
                ): pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouViewModel {
                    // One RatePreferences per view model, shared by RateAppCondition and
                    // CompositeUseCase so both read and write the same preferences object.
                    val rating = app.rating.RatePreferences(appComponent.application)
                    return pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.FormThankYouViewModel(
                        grantedCoins, showNpsPrompt, app.rating.RateAppCondition(rating),
                        app.garralin.ShouldShowSurveyUseCase(
                            featureflags.FeatureFlagReader(featureflag.RemoteConfigFeatureFlagRepository(appComponent.remoteConfigService.get()))
                        ),
                        app.garralin.ShowSurveyUseCase(utils.ColorUtils()), app.usecase.CompositeUseCase(rating)
                    )
                }
            }
    }

    override fun injectSubcategoriesActivity(subcategoriesActivity: SubcategoriesActivity?) {
        // Id 5. Each view model the factory builds gets its own ReadDraftUseCase and
        // FetchSubcategoriesDataUseCase.
        subcategoriesActivity!!.vmFactory = this.subcategoriesPresenterFactory.get()
        subcategoriesActivity.layoutManagerFactory = appComponent.layoutManagerFactory.get()
    }

    override fun injectLoginActivity(loginActivity: LoginActivity?) {
        // The !! throws on a null activity before any of the three fields is set.
        loginActivity!!.viewModelFactory = loginPresenterFactory.get()
        // The receiver and the credential source come from the DoubleCheck-wrapped providers. The
        // view-model factory comes from a SingleCheck-wrapped one.
        loginActivity.verificationCodeReceiver = verificationCodeReceiverProvider.get()
        loginActivity.credentialSource = credentialsManagerProvider.get()
    }

    // The form's web view has no injected fields of its own; its WebViewFragment injects through its own base.
    override fun injectWebViewActivity(activity: pl.ixdavia.android.lokalnie.form.common.webview.WebViewActivity) = Unit

    override fun injectForcedLogoutActivity(forcedLogoutActivity: ForcedLogoutActivity?) {
        // Receives the app-level observer directly, unlike injectFormActivity, which wraps it in
        // session.ForcedLogoutObserver.
        forcedLogoutActivity!!.forcedLogoutObserver = appComponent.forcedLogoutObserver.get()
    }

    override fun injectMainActivity(mainActivity: MainActivity?) {
        mainActivity!!.mainViewModelFactory = appComponent.mainViewModelFactory.get()
        mainActivity.layoutManagerFactory = appComponent.layoutManagerFactory.get()
        // Id 9 is behind DoubleCheck, so every MainActivity injected through this component gets
        // the same ChannelHolder.
        mainActivity.helper = helperProvider.get()
        // The field id set and the FormFieldFactory are built anew on each injection rather than
        // taken from a provider.
        mainActivity.fieldIds = FormFieldIdsProvider.createFieldIdSet()
        mainActivity.formFieldFactory = FormFieldFactory()
        mainActivity.mainRouter = appComponent.mainRouter.get()
    }

    /**
     * Marks view-model classes by fully qualified name strings, each mapped to true. Wrapping the
     * map in LazyClassKeyMap lets callers look entries up by Class without these classes being
     * loaded while the map is built.
     */
    override fun createFlags(): Map<Class<*>, Boolean> {
        // The size hint of 41 matches the number of put calls below. It only sizes the table, so
        // adding an entry without raising it costs a resize, not correctness.
        val emptyMapBuilder = DaggerCollections.newLinkedHashMapWithExpectedSize<String, Boolean>(41)
        val linkedHashMap = emptyMapBuilder
        linkedHashMap.put("tordelix.TordeLixViewModel", true)
        linkedHashMap.put("address.map.viewmodel.AddressMapViewModel", true)
        linkedHashMap.put("pl.ixdavia.android.lokalnie.addresssearch.presentation.model.AddressSearchViewModel", true)
        linkedHashMap.put("syvoza.SyvoZaViewModel", true)
        linkedHashMap.put("alloffers.toolbar.AllOffersToolbarActionsViewModel", true)
        linkedHashMap.put("pl.ixdavia.android.lokalnie.alloffers.presentation.model.AllOffersViewModel", true)
        linkedHashMap.put("pl.ixdavia.android.lokalnie.buy.presentation.model.BuyViewModel", true)
        linkedHashMap.put("carousels.CarouselsViewModel", true)
        linkedHashMap.put("app.homepage.categories.CategoriesViewModel", true)
        linkedHashMap.put("app.category.CategoryViewModel", true)
        linkedHashMap.put("app.state2.ChatBinderViewModel", true)
        linkedHashMap.put("photos2.ChatConversationPhotosViewModel", true)
        linkedHashMap.put("chat.ChatConversationToolbarViewModel", true)
        linkedHashMap.put("app.drararix.viewmodel.DraraRixViewModel", true)
        linkedHashMap.put("app.listing2.ConsentsViewModel", true)
        linkedHashMap.put("credentials.login.CredentialsLoginViewModel", true)
        linkedHashMap.put("app.documents.presentation.DocumentsViewModel", true)
        linkedHashMap.put("app.delivery.EuContactViewModel", true)
        linkedHashMap.put("app.following.listing.FollowingListingViewModel", true)
        linkedHashMap.put("app.following.offer.FollowingOfferViewModel", true)
        linkedHashMap.put("app.following.listing.FollowingViewModel", true)
        linkedHashMap.put("homepage.header.HeaderViewModel", true)
        linkedHashMap.put("homepage4.ListingViewModel", true)
        linkedHashMap.put("jl.f", true)
        linkedHashMap.put("map.location.MapViewModel", true)
        linkedHashMap.put("form.namedescription.presentation.NameDescriptionViewModel", true)
        linkedHashMap.put("app.viewmodel.BannerListViewModel", true)
        linkedHashMap.put("oneclick.login.OneClickAccountChooserViewModel", true)
        linkedHashMap.put("app.login2.OneClickLoginViewModel", true)
        linkedHashMap.put("app.orders.ui.OrdersComposeViewModel", true)
        linkedHashMap.put("orders3.OrdersViewModel", true)
        linkedHashMap.put("app.form.parameters.ParametersViewModel", true)
        linkedHashMap.put("app.photos.sheet.PhotoViewModel", true)
        linkedHashMap.put("pickuppoint.map.presentation.PickupPointMapStore", true)
        linkedHashMap.put("app.events.SaleEffects", true)
        linkedHashMap.put("report.conversation.LordeLinViewModel", true)
        linkedHashMap.put("app.ui.fragment.SecondFactorVerificationViewModel", true)
        linkedHashMap.put("orders.list.SellingViewModel", true)
        linkedHashMap.put("Ni.g", true)
        linkedHashMap.put("pl.ixdavia.android.lokalnie.smartdetailswebview.presentation.SmartDetailsWebViewModel", true)
        linkedHashMap.put("app.sociallogin.ui.SocialLoginViewModel", true)
        // With 41 entries the map is never empty here. The branch only picks the shared empty map
        // when nothing was added, and either result is read-only.
        val map: Map<String, Boolean> =
            if (linkedHashMap.isEmpty()) Collections.emptyMap() else Collections.unmodifiableMap(linkedHashMap)
        return LazyClassKeyMap.of(map)
    }

    /**
     * A new helper per call, built from the same app component and builder this component holds.
     */
    override fun componentHelper(): ComponentHelper {
        return ComponentHelper(appComponent, activityModule)
    }

    /**
     * Passes this component as well, so the selection object can reach the activity-level
     * providers and createFormUseCase.
     */
    override fun offerProductSelection(): OfferProductSelection {
        return OfferProductSelection(appComponent, activityModule, self)
    }

    /**
     * Used by the extended-parameter factory for each view model it builds. The form repository
     * and form host are each requested twice: once for the outer use case and once for the nested
     * related-parameters chain.
     */
    fun createFormUseCase(): GetAllParametersUseCase {
        return GetAllParametersUseCase(
            AppComponent.createFormRepository(
                appComponent
            ),
            appComponent.formComponentHost.get(),
            GetUpdatedParametersWithRelatedUseCase(
                appComponent.formComponentHost.get(),
                GetRelatedParametersUseCase(AppComponent.createFormRepository(appComponent))
            )
        )
    }

    /**
     * SingleCheck caches the first value it gets, but two threads racing on the first get() may
     * each build one. Ids 0 to 6 are factories whose repeated creation carries no shared state
     * here.
     */
    val galleryPresenterFactory: Provider<GalleryViewModel.GalleryViewModelFactory> =
        SingleCheck.provider(
            ComponentProvider<GalleryViewModel.GalleryViewModelFactory>(
                appComponent, self, 0
            )
        )
    /**
     * Id 1 selects the viewModelFactory getter in ComponentProvider.
     */
    val extendedParameterFactory: Provider<ExtendedParameterViewModel.ViewModelFactory> =
        SingleCheck.provider(
            ComponentProvider<ExtendedParameterViewModel.ViewModelFactory>(
                appComponent, self, 1
            )
        )
    /**
     * Id 2 selects deliveryOptionsFactory.
     */
    val listPresenterFactory: Provider<NonFacilitatedDeliveryOptionsViewModel.Factory> =
        SingleCheck.provider(ComponentProvider<NonFacilitatedDeliveryOptionsViewModel.Factory>(appComponent, self, 2))
    /**
     * Id 3 selects pageFactory.
     */
    val offerDetailsFactory: Provider<Page.Factory> = SingleCheck.provider(
        ComponentProvider<Page.Factory>(
            appComponent, self, 3
        )
    )
    /**
     * Id 4 selects stepViewModelFactory.
     */
    val stepPresenterFactory: Provider<StepViewModel.StepViewModelFactory> =
        SingleCheck.provider(
            ComponentProvider<StepViewModel.StepViewModelFactory>(
                appComponent, self, 4
            )
        )
    /**
     * Id 5 selects subcategoriesViewModelFactory.
     */
    val subcategoriesPresenterFactory: Provider<SubcategoriesViewModel.SubcategoriesViewModelFactory> =
        SingleCheck.provider(
            ComponentProvider<SubcategoriesViewModel.SubcategoriesViewModelFactory>(
                appComponent, self, 5
            )
        )
    /**
     * Id 6 selects loginViewModelFactory.
     */
    val loginPresenterFactory: Provider<LoginViewModel.Factory> =
        SingleCheck.provider(
            ComponentProvider<LoginViewModel.Factory>(
                appComponent, self, 6
            )
        )
    /**
     * Ids 7 to 9 are wrapped with DoubleCheck, while ids 0 to 6 use SingleCheck. Moving a binding
     * between the two groups changes which wrapper hands it out.
     */
    val verificationCodeReceiverProvider: Provider<VerificationCodeReceiver> =
        DoubleCheck.provider<VerificationCodeReceiver>(
            ComponentProvider<VerificationCodeReceiver>(
                appComponent, self, 7
            )
        )
    /**
     * Because of DoubleCheck, the remote-or-none choice in credentialsManager is made on the first
     * get() only. A later change in useRemoteCredentials is not seen by this component.
     */
    val credentialsManagerProvider: Provider<CredentialSource> =
        DoubleCheck.provider<CredentialSource>(
            ComponentProvider<CredentialSource>(
                appComponent, self, 8
            )
        )
    /**
     * Id 9. DoubleCheck locks around the first build, so all callers share one ChannelHolder.
     */
    val helperProvider: Provider<ChannelHolder> = DoubleCheck.provider<ChannelHolder>(
        ComponentProvider<ChannelHolder>(appComponent, self, 9)
    )

    // Creates the binding selected by providerId.
    class ComponentProvider<T>(
        appComponent: AppComponent,
        activityComponent: ActivityComponent,
        providerId: Int
    ) : Provider<T> {
        // This copy of the app component is what credentialsManager reads. The other getters reach
        // the app component through activityComponent instead, and both are the same object as
        // constructed by the fields above.
        val appComponent: AppComponent
        val activityComponent: ActivityComponent
        val providerId: Int

        init {
            this.appComponent = appComponent
            this.activityComponent = activityComponent
            this.providerId = providerId
        }

        // Matches the id against 0 to 9 in order. For example, id 2 returns
        // deliveryOptionsFactory. The cast to T is unchecked, so pairing an id with the wrong type
        // parameter fails only where the caller uses the value.
        override fun get(): T {
            val i: Int = providerId
            if (i == 0) {
                return galleryViewModelFactory as T
            }
            if (i == 1) {
                return viewModelFactory as T
            }
            if (i == 2) {
                return deliveryOptionsFactory as T
            }
            if (i == 3) {
                return pageFactory as T
            }
            if (i == 4) {
                return stepViewModelFactory as T
            }
            if (i == 5) {
                return subcategoriesViewModelFactory as T
            }
            if (i == 6) {
                return loginViewModelFactory as T
            }
            if (i == 7) {
                return verificationCodeReceiver as T
            }
            if (i == 8) {
                return credentialsManager as T
            }
            if (i == 9) {
                return channelHolder as T
            }
            // Reached for any id outside 0 to 9; the error message carries the id.
            throw AssertionError(providerId)
        }

        // Each read of this getter yields a new anonymous factory. Only the SingleCheck wrapper
        // makes the field above reuse one. Each create pairs the caller's images and position with
        // a new PictureSaver over the download repository.
        val galleryViewModelFactory: GalleryViewModel.GalleryViewModelFactory
            get() {
                return object : GalleryViewModel.GalleryViewModelFactory {
                    override fun create(
                        selectedPosition: Int,
                        images: List<String>
                    ): GalleryViewModel {
                        return GalleryViewModel(
                            images, selectedPosition, PictureSaver(
                                activityComponent.appComponent.downloadRepository.get()
                            )
                        )
                    }
                }
            }
        // Every create builds a fresh FetchSingleParameterUseCase, including a new
        // GetAllParametersUseCase from createFormUseCase, so view models share no use-case
        // instances.
        val viewModelFactory: ExtendedParameterViewModel.ViewModelFactory
            get() {
                return object : ExtendedParameterViewModel.ViewModelFactory {
                    override fun create(extra: ExtendedParameterExtra): ExtendedParameterViewModel {
                        return ExtendedParameterViewModel(
                            extra,
                            FetchSingleParameterUseCase(
                                AppComponent.createFormRepository(
                                    activityComponent.appComponent
                                ),
                                activityComponent.createFormUseCase(),
                                activityComponent.appComponent.formComponentHost.get()
                            ),
                            GetRelatedParametersUseCase(
                                AppComponent.createFormRepository(
                                    activityComponent.appComponent
                                )
                            )
                        )
                    }
                }
            }
        // The view model starts from a view state holding only the extra's delivery method items
        // and NoDirectives. Nothing else from the extra is read.
        val deliveryOptionsFactory: NonFacilitatedDeliveryOptionsViewModel.Factory
            get() {
                return object : NonFacilitatedDeliveryOptionsViewModel.Factory {
                    override fun create(
                        extra: NonFacilitatedDeliveryOptionsExtra
                    ): NonFacilitatedDeliveryOptionsViewModel {
                        return NonFacilitatedDeliveryOptionsViewModel(
                            NonFacilitatedDeliveryOptionsViewState(
                                extra.deliveryMethodItems,
                                NoDirectives
                            )
                        )
                    }
                }
            }
        // Pages depend only on the given OfferProduct; no repository or host is involved.
        val pageFactory: Page.Factory
            get() {
                return object : Page.Factory {
                    override fun create(offerProduct: OfferProduct): Page {
                        return Page(
                            OfferProductDetailsViewState(
                                offerProduct
                            )
                        )
                    }
                }
            }
        // The form component host is requested once for each use case, and the draft repository
        // only for marking steps visited.
        val stepViewModelFactory: StepViewModel.StepViewModelFactory
            get() {
                return object : StepViewModel.StepViewModelFactory {
                    override fun create(
                        stepType: FormStepType, listingSource: ListingSource
                    ): StepViewModel {
                        // stepType and listingSource are passed to StepViewModel unchanged.
                        return StepViewModel(
                            MarkStepVisitedUseCase(
                                activityComponent.appComponent.draftRepository.get(),
                                activityComponent.appComponent.formComponentHost.get()
                            ),
                            HasDraftContentUseCase(
                                activityComponent.appComponent.formComponentHost.get()
                            ),
                            stepType,
                            listingSource
                        )
                    }
                }
            }
        // Builds two use cases that each get their own form repository and their own form host
        // lookup, plus the caller's CategoryActionData.
        val subcategoriesViewModelFactory: SubcategoriesViewModel.SubcategoriesViewModelFactory
            get() {
                return object : SubcategoriesViewModel.SubcategoriesViewModelFactory {
                    override fun create(data: CategoryActionData): SubcategoriesViewModel {
                        val readDraftHost = activityComponent.appComponent.formComponentHost.get()
                        val readDraftUseCase = ReadDraftUseCase(
                            AppComponent.createFormRepository(activityComponent.appComponent),
                            readDraftHost
                        )
                        val fetchSubcategoriesHost = activityComponent.appComponent.formComponentHost.get()
                        return SubcategoriesViewModel(
                            readDraftUseCase,
                            FetchSubcategoriesDataUseCase(
                                AppComponent.createFormRepository(activityComponent.appComponent),
                                fetchSubcategoriesHost
                            ),
                            data
                        )
                    }
                }
            }
        val loginViewModelFactory: LoginViewModel.Factory
            get() {
                return object : LoginViewModel.Factory {
                    /**
                     * loginExtras is passed through as is. A new Source() is
                     * created for each view model.
                     */
                    override fun create(loginExtras: LoginInputParams): LoginViewModel {
                        // Fetched once per create and used only by the regulations use case. The
                        // analytics dispatcher wraps the login tracker instead.
                        val remoteConfigService = activityComponent.appComponent.remoteConfigService.get()
                        return LoginViewModel(
                            loginExtras,
                            RemoteConfigRegulationsUseCase(
                                Source(),
                                remoteConfigService
                            ),
                            LoginAnalyticsDispatcher(
                                activityComponent.appComponent.loginTracker.get()
                            )
                        )
                    }
                }
            }
        // Bound to the activity given to this component's constructor. Under DoubleCheck for id 7,
        // one receiver is shared by every login activity injected here.
        val verificationCodeReceiver: VerificationCodeReceiver
            get() {
                return VerificationCodeReceiver(activityComponent.activity)
            }
        // True yields a RemoteCredentialSource over the credentials client, and false yields the
        // NoCredentialSource object. The client is fetched before the check, so its provider runs
        // in both cases.
        val credentialsManager: CredentialSource
            get() {
                val useRemoteCredentials: Boolean = appComponent.useRemoteCredentials.get()
                val credentialsClient = appComponent.credentialsClient.get()
                return if (useRemoteCredentials) {
                    RemoteCredentialSource(credentialsClient)
                } else {
                    NoCredentialSource
                }
            }
        // A plain new instance on each call. Sharing comes only from the DoubleCheck wrapper on
        // helperProvider.
        val channelHolder: ChannelHolder
            get() {
                return ChannelHolder()
            }
    }
}
