/*
 * Wires feature objects by hand from the shared AppComponent. ServiceProviders creates forty-one
 * IndexedProvider instances, numbered 0 to 40, and publishes them in a read-only map keyed by a
 * class-name string. A caller looks up a key and calls get() on the provider it finds. The
 * provider's id picks one branch of a when expression, and that branch builds the whole object
 * graph for the matching class. The graphs take shared stores and repositories from AppComponent's
 * providers and reuse factories from the companion object and the instance methods, and nothing
 * here caches, so every get() builds new objects.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences

import actions.ActionFieldsAdapter

import java.util.Collections
import java.util.LinkedHashMap

import pl.ixdavia.android.lokalnie.core.api.data.ApiSettings
import pl.ixdavia.android.lokalnie.credentials.data.networking.CredentialsLoginService
import pl.ixdavia.android.lokalnie.social.data.networking.SocialLoginService

/**
 * Holds the component every graph draws from and one provider field per index. Only appComponent
 * is kept as a property, and the companion factories read it through that property. The
 * IndexedProvider fields are created eagerly when this module is constructed, but none of them
 * builds anything until its get() is called.
 */
class ServiceProviders(val appComponent: AppComponent, builder: ComponentBuilder) : ProviderModule() {
    /**
     * Each field passes the same appComponent and this module to its provider. The third argument
     * is the id that get() switches on, so the number must match the branch that builds the object
     * this field is meant to supply.
     */
    val adBannerProvider = IndexedProvider<Any>(appComponent, this, 0)
    val listingFeedProvider = IndexedProvider<Any>(appComponent, this, 1)
    val reviewsProvider = IndexedProvider<Any>(appComponent, this, 2)
    val chatProvider = IndexedProvider<Any>(appComponent, this, 3)
    val bannerProvider = IndexedProvider<Any>(appComponent, this, 4)
    val placeholderProvider = IndexedProvider<Any>(appComponent, this, 5)
    val resourceStringsProvider = IndexedProvider<Any>(appComponent, this, 6)
    val tokenRefreshProvider = IndexedProvider<Any>(appComponent, this, 7)
    val cookieRepositoryProvider = IndexedProvider<Any>(appComponent, this, 8)
    val searchProvider = IndexedProvider<Any>(appComponent, this, 9)
    val categoryProvider = IndexedProvider<Any>(appComponent, this, 10)
    val mapProvider = IndexedProvider<Any>(appComponent, this, 11)
    val categoryTreeProvider = IndexedProvider<Any>(appComponent, this, 12)
    val formProvider = IndexedProvider<Any>(appComponent, this, 13)
    val credentialsProvider = IndexedProvider<Any>(appComponent, this, 14)
    val credentialsLoginProvider = IndexedProvider<Any>(appComponent, this, 15)
    val socialLoginRepositoryProvider = IndexedProvider<Any>(appComponent, this, 16)
    val advertisementProvider = IndexedProvider<Any>(appComponent, this, 17)
    val userProfileProvider = IndexedProvider<Any>(appComponent, this, 18)
    val sessionProvider = IndexedProvider<Any>(appComponent, this, 19)
    val sessionStoreProvider = IndexedProvider<Any>(appComponent, this, 20)
    val notificationProvider = IndexedProvider<Any>(appComponent, this, 21)
    val offerProvider = IndexedProvider<Any>(appComponent, this, 22)
    val loginAnalyticsProvider = IndexedProvider<Any>(appComponent, this, 23)
    val pushProvider = IndexedProvider<Any>(appComponent, this, 24)
    val messagingProvider = IndexedProvider<Any>(appComponent, this, 25)
    val paymentProvider = IndexedProvider<Any>(appComponent, this, 26)
    val deliveryProvider = IndexedProvider<Any>(appComponent, this, 27)
    val mapSearchProvider = IndexedProvider<Any>(appComponent, this, 28)
    val imageProvider = IndexedProvider<Any>(appComponent, this, 29)
    val fileProvider = IndexedProvider<Any>(appComponent, this, 30)
    val formValidationProvider = IndexedProvider<Any>(appComponent, this, 31)
    val mediaProvider = IndexedProvider<Any>(appComponent, this, 32)
    val dialogProvider = IndexedProvider<Any>(appComponent, this, 33)
    val feedbackProvider = IndexedProvider<Any>(appComponent, this, 34)
    val analyticsProvider = IndexedProvider<Any>(appComponent, this, 35)
    val pagerProvider = IndexedProvider<Any>(appComponent, this, 36)
    val galleryProvider = IndexedProvider<Any>(appComponent, this, 37)
    val settingsProvider = IndexedProvider<Any>(appComponent, this, 38)
    val cacheProvider = IndexedProvider<Any>(appComponent, this, 39)
    /**
     * Index 40 is the highest, which gives forty-one providers in all; providerMap presizes its
     * map for that count.
     */
    val tokenProvider = IndexedProvider<Any>(appComponent, this, 40)

    // Providers keyed by the class name of the object they create
    @Suppress("UNCHECKED_CAST")
    override fun providerMap(): inject.ProviderMap<*> {
        // Presized for 41 entries, one for each provider field declared above, so filling it
        // should not need to grow the backing table.
        val builder = maps.PresizedMap(41)
        // The entries are written into the builder's backing map directly, viewed as a
        // LinkedHashMap, so lookups and iteration follow insertion order. A lookup by key returns
        // the provider object itself, not a built instance; the caller must still call get().
        val entries = builder.map as LinkedHashMap<String, Any?>
        // Each key must name the class that its provider's index constructs. For example, "jk.a"
        // maps to adBannerProvider, whose id 0 builds jk.a, and "Wi.c" maps to
        // listingFeedProvider, whose id 1 builds Wi.c. A mismatch would hand a caller an object of
        // a different class than the key promises.
        entries.put("jk.a", adBannerProvider)
        entries.put("Wi.c", listingFeedProvider)
        entries.put("um.e", reviewsProvider)
        entries.put("bj.c", chatProvider)
        entries.put("bd.b", bannerProvider)
        entries.put("bd.j", placeholderProvider)
        entries.put("md.d", resourceStringsProvider)
        entries.put("kk.j", tokenRefreshProvider)
        entries.put("lk.a", cookieRepositoryProvider)
        entries.put("bi.a", searchProvider)
        entries.put("Cd.b", categoryProvider)
        entries.put("Pd.b", mapProvider)
        entries.put("de.g", categoryTreeProvider)
        entries.put("ij.f", formProvider)
        // "wl.B" goes to index 14, the block in get() that builds the password-change and
        // password-reset use cases before constructing wl.B.
        entries.put("wl.B", credentialsProvider)
        entries.put("qh.x", credentialsLoginProvider)
        entries.put("Ej.b", socialLoginRepositoryProvider)
        entries.put("lj.h", advertisementProvider)
        entries.put("Yh.d", userProfileProvider)
        entries.put("xk.b", sessionProvider)
        entries.put("Yh.s", sessionStoreProvider)
        entries.put("nk.b", notificationProvider)
        entries.put("ok.f", offerProvider)
        entries.put("jl.f", loginAnalyticsProvider)
        entries.put("rl.f", pushProvider)
        entries.put("pj.c", messagingProvider)
        entries.put("Hl.g", paymentProvider)
        entries.put("Wl.d", deliveryProvider)
        entries.put("Zl.d", mapSearchProvider)
        entries.put("Me.d", imageProvider)
        entries.put("lm.d", fileProvider)
        entries.put("tj.o", formValidationProvider)
        entries.put("Jj.p", mediaProvider)
        entries.put("Dm.y", dialogProvider)
        entries.put("fe.c", feedbackProvider)
        entries.put("ne.c", analyticsProvider)
        entries.put("Sm.e", pagerProvider)
        entries.put("gn.g", galleryProvider)
        entries.put("Ni.g", settingsProvider)
        entries.put("Mn.b", cacheProvider)
        // The last put uses index 40. The 41 keys are all distinct, so the finished map holds
        // exactly 41 entries.
        entries.put("Tn.r", tokenProvider)
        // With 41 entries the map is never empty, so the unmodifiable view is the branch that
        // runs. Callers get a read-only view that is still backed by entries and cannot change the
        // registry through it.
        return inject.ProviderMap(if (entries.isEmpty()) Collections.emptyMap<String, Any?>() else Collections.unmodifiableMap(entries))
    }

    /**
     * No provider here is keyed by a Class object. Lookups by class always get an empty immutable
     * map from this module; all registration goes through the string-keyed providerMap.
     */
    override fun classKeyedMap(): Map<Class<*>, Any> {
        return Collections.emptyMap()
    }

    companion object {
        @JvmStatic
        fun accountStatusUseCase(providers: ServiceProviders): account.AccountStatusUseCase {
            // Builds a new repository over the account service on each call. Branches 7, 18 and 22
            // each call this, so each gets its own use case and repository instance.
            return account.AccountStatusUseCase(accountremote.AccountStatusRepository(providers.appComponent.accountServiceProvider.get()))
        }

        @JvmStatic
        fun locationFacade(providers: ServiceProviders): location.LocationFacade {
            // The facade is built empty and then filled through two settable fields. Anything that
            // reads the facade before both assignments finish would see them unset; here both are
            // assigned before the facade is returned.
            val facade = location.LocationFacade()
            val appComponent = providers.appComponent
            // AppComponent.locationClient is called twice, once for the last-known-location source
            // and once for the updates source. Whether the two share one client depends on that
            // factory. The last-location source also reads the settings store.
            facade.locationResolver = location.LocationResolver(
                location.LastLocationSource(AppComponent.locationClient(appComponent), appComponent.settingsStoreProvider.get()),
                location.LocationUpdatesSource(AppComponent.locationClient(appComponent)))
            val context: Context = appComponent.contextModule.context
            // The context is checked before SystemServices wraps it, in the same order the other
            // branches use before touching the platform context.
            checks.ProvisionChecks.requireValue(context)
            // A new DispatcherProvider is created for this checker alone. Every dispatcher user in
            // this file builds its own instance rather than sharing one.
            facade.permissionChecker = location.LocationPermissionChecker(platform.SystemServices(context), dispatchers.DispatcherProvider())
            return facade
        }

        @JvmStatic
        fun formEventReporter(providers: ServiceProviders): formevents.FormEventReporter {
            // Pairs a tracking adapter over the form tracker with the shared form state holder.
            // Branches 3, 9, 13, 25 and 31 each call this, so every form-related graph gets its
            // own reporter over the same state holder provider.
            return formevents.FormEventReporter(
                formtracking.FormTrackingAdapter(providers.appComponent.formTrackerProvider.get()),
                providers.appComponent.formStateHolderProvider.get())
        }

        @JvmStatic
        fun adRefreshUseCase(providers: ServiceProviders): adusecases.AdRefreshUseCase {
            // Wraps the refresh signal from AppComponent. It is used by branches 7, 21 and 22, and
            // each call creates a separate use case.
            return adusecases.AdRefreshUseCase(providers.appComponent.refreshSignalProvider.get())
        }

        @JvmStatic
        fun authRequirementChecker(providers: ServiceProviders): auth.AuthRequirementChecker {
            // Reads the component's login state provider. It is used by branches 29, 30 and 37 to
            // gate their flows on authentication.
            return auth.AuthRequirementChecker(providers.appComponent.loginStateProvider.get())
        }
    }

    /**
     * Builds a handler that pairs the session repository with a dispatcher over seven session
     * listeners. Branches 15, 27, 36 and 40 call it, and each call constructs new listener
     * objects, so listener instances are never shared between two built graphs.
     */
    fun loginResultHandler(): auth.LoginResultHandler {
        val sessionRepository = AppComponent.sessionRepository(appComponent)
        val userRepository = appComponent.userRepositoryProvider.get()
        // Presized for seven, matching the seven add calls that follow. Adding more listeners
        // would only exceed the size hint.
        val listeners = sets.SetCollector(7)
        listeners.add(consentsync.ConsentListener(
            appComponent.consentManagerProvider.get(),
            appComponent.consentStoreProvider.get(),
            usecases.UserDataUseCase(appComponent.profileRepositoryProvider.get())))
        // The shared preferences are handed to a cleaner, so this listener works on the same
        // preferences file the rest of the app reads through this provider.
        val sharedPreferences: SharedPreferences = appComponent.sharedPreferencesProvider.get()
        listeners.add(prefslistener.PreferencesListener(preferences.PreferencesCleaner(sharedPreferences)))
        listeners.add(favoriteslistener.FavoritesListener(appComponent.favoritesStoreProvider.get()))
        listeners.add(push.PushListener(appComponent.pushTokenRepository(), appComponent.pushRegistration()))
        listeners.add(analyticslistener.AnalyticsListener(appComponent.analyticsClientProvider.get(), dispatchers.DispatcherProvider()))
        listeners.add(inbox.InboxListener(appComponent.messagesRepository(), messages.MessagesCleaner(appComponent.inboxStore())))
        listeners.add(cache.CacheListener(dispatchers.DispatcherProvider()))
        // The set is built only after all seven adds. It is then given, with the user repository,
        // to SessionListenersDispatcher, which the handler receives as its second argument.
        val listenerSet = listeners.build()
        return auth.LoginResultHandler(sessionRepository, usecases.SessionListenersDispatcher(userRepository, listenerSet))
    }

    /**
     * The API settings are assigned after construction, inside also, so the mapper returned
     * already carries them. The provider's value is cast to ApiSettings, which requires that
     * provider to supply that type. Branches 4, 23, 29, 30 and 37 use this mapper, while branch 15
     * builds its own ErrorMapper from remote config instead.
     */
    fun errorMapper(): errors.ErrorMapper {
        return errors.ErrorMapper(dispatchers.DispatcherProvider())
            .also { it.apiSettings = appComponent.apiSettingsProvider.get() as ApiSettings }
    }

    fun verificationUseCase(): verification.VerificationUseCase {
        // Combines the user and verification repositories with remote config under a new
        // dispatcher provider. Branches 13 and 21 call it.
        return verification.VerificationUseCase(dispatchers.DispatcherProvider(), appComponent.userRepositoryProvider.get(), appComponent.verificationRepositoryProvider.get(), appComponent.remoteConfigProvider.get())
    }

    fun currentUserUseCase(): usecases.CurrentUserUseCase {
        // A thin use case over the user repository. Branches 10, 18, 19, 20, 21 and 23 each call
        // it for a separate instance.
        return usecases.CurrentUserUseCase(appComponent.userRepositoryProvider.get())
    }

    /**
     * Every instance created by this file receives the component as appComponent and also this
     * module, whose appComponent is the same object. The branches below use both paths
     * interchangeably.
     */
    class IndexedProvider<T>(val appComponent: AppComponent, val module: ServiceProviders, val id: Int) : inject.ValueProvider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T = when (id) {
            // The banner use case and the tracking adapter both come from component providers. The
            // ad repository provider is also read by branches 7, 8, 21 and 22.
            0 -> jk.a(
                adusecases.AdBannerUseCase(module.appComponent.adRepositoryProvider.get()),
                tracking.TrackingAdapter(module.appComponent.adBannerTrackerProvider.get())) as T
            // AppComponent.feedRepository is called four times. FeedFilterUseCase is built twice,
            // once nested inside FeedSearchUseCase and once passed directly, so the graph holds
            // two separate filter instances.
            1 -> Wi.c(
                feedusecases.FeedLoadUseCase(AppComponent.feedRepository(module.appComponent)),
                feedusecases.FeedFormUseCase(AppComponent.formRepository(module.appComponent), module.appComponent.formDraftStoreProvider.get()),
                feedusecases.FeedSearchUseCase(AppComponent.feedRepository(module.appComponent), feedusecases.FeedFilterUseCase(AppComponent.feedRepository(module.appComponent))),
                feedusecases.FeedFilterUseCase(AppComponent.feedRepository(module.appComponent)),
                feedsettings.FeedSettingsUseCase(module.appComponent.settingsStoreProvider.get())) as T
            2 -> um.e(reviews.ReviewsUseCase(module.appComponent.reviewsRepositoryProvider.get())) as T
            // All four step use cases read the form state holder and draft store from the same
            // providers. Upload additionally goes through formUploadRepository, and the graph ends
            // with its own form event reporter.
            3 -> bj.c(
                stepusecases.StepInitUseCase(AppComponent.formRepository(module.appComponent), module.appComponent.formStateHolderProvider.get(), module.appComponent.formDraftStoreProvider.get()),
                stepusecases.StepValidateUseCase(module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get()),
                stepusecases.StepUploadUseCase(module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get(), AppComponent.formUploadRepository(module.appComponent)),
                stepusecases.StepSubmitUseCase(AppComponent.formRepository(module.appComponent), module.appComponent.formStateHolderProvider.get(), module.appComponent.formDraftStoreProvider.get()),
                formEventReporter(module)) as T
            // errorMapper() attaches the API settings to this graph's mapper. The banner use case
            // also reads the messages repository.
            4 -> bd.b(
                banners.BannerUseCase(module.errorMapper(), module.appComponent.messagesRepository()),
                bannerusecases.BannerDismissUseCase(module.appComponent.bannerRepositoryProvider.get())) as T
            // Built without dependencies, so every get() for index 5 simply returns a new
            // instance.
            5 -> bd.j() as T
            // Uses the provider's own appComponent field, which for instances built here is the
            // module's component.
            6 -> md.d(appComponent.resources()) as T
            // Combines a token refresher over the ad repository with the shared account-status and
            // ad-refresh factories.
            7 -> kk.j(
                adtokens.AdTokenRefresher(module.appComponent.adRepositoryProvider.get()),
                accountStatusUseCase(module),
                adRefreshUseCase(module)) as T
            8 -> lk.a(adusecases.AdCookieUseCase(module.appComponent.adRepositoryProvider.get())) as T
            // The search form use case nests three helpers that each take formRepository, and the
            // form state holder provider is read several times. Upload and submit follow, with a
            // form event reporter last.
            9 -> bi.a(
                searchform.SearchFormUseCase(
                    module.appComponent.formStateHolderProvider.get(), categories.CategoryUseCase(AppComponent.formRepository(module.appComponent)), searchform.SearchInputUseCase(AppComponent.formRepository(module.appComponent), module.appComponent.formStateHolderProvider.get()), searchform.SearchFilterUseCase(AppComponent.formRepository(module.appComponent), module.appComponent.formStateHolderProvider.get())),
                searchform.SearchUploadUseCase(AppComponent.formUploadRepository(module.appComponent), module.appComponent.formStateHolderProvider.get()),
                searchform.SearchSubmitUseCase(AppComponent.formRepository(module.appComponent), module.appComponent.formStateHolderProvider.get(), module.appComponent.formDraftStoreProvider.get()),
                formEventReporter(module)) as T
            10 -> Cd.b(
                module.currentUserUseCase(),
                tree.CategoryTreeUseCase(module.appComponent.categoryTreeStoreProvider.get())) as T
            // The settings checker gets its systemServices inside also, after the context check,
            // so it is fully set before being passed on. Index 32 repeats this same construction.
            11 -> Pd.b(
                location.LocationSettingsChecker(dispatchers.DispatcherProvider()).also {
                    val context: Context = module.appComponent.contextModule.context
                    checks.ProvisionChecks.requireValue(context)
                    it.systemServices = platform.SystemServices(context)
                },
                locationFacade(module),
                usecases.RemoteConfigUseCase(module.appComponent.remoteConfigProvider.get())) as T
            // CatalogMapper is constructed twice, once inside CatalogUseCase and once passed
            // directly, so the two do not share state.
            12 -> de.g(
                catalogusecases.CatalogUseCase(
                    module.appComponent.catalogRepositoryProvider.get(), catalogmapping.CatalogMapper()),
                catalogmapping.CatalogMapper()) as T
            13 -> ij.f(
                formsteps.StepLoadUseCase(
                    AppComponent.formRepository(module.appComponent),
                    module.appComponent.formDraftStoreProvider.get(),
                    module.appComponent.formStateHolderProvider.get(),
                    formsteps.StepMapper()),
                formsteps.StepSaveUseCase(
                    module.appComponent.formDraftStoreProvider.get(),
                    module.appComponent.formStateHolderProvider.get()),
                formsteps.StepSendUseCase(
                    module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get(), AppComponent.formUploadRepository(module.appComponent)),
                formEventReporter(module),
                module.verificationUseCase(),
                formsteps.StepHintUseCase(AppComponent.formRepository(module.appComponent))) as T
            // The password-change use case is built before the context check, so a failing check
            // still discards work already done. UserSettingsUseCase is built twice, once for
            // change and once for reset.
            14 -> {
                val passwordChangeUseCase = passwordusecases.PasswordChangeUseCase(
                    usecases.UserSettingsUseCase(module.appComponent.settingsRepositoryProvider.get()),
                    AppComponent.passwordRepository(module.appComponent),
                    module.appComponent.remoteConfigProvider.get(),
                    dispatchers.DispatcherProvider())
                val context: Context = module.appComponent.contextModule.context
                checks.ProvisionChecks.requireValue(context)
                // NotificationPermissionUseCase receives an ActionFieldsAdapter wrapping the
                // checked context; index 23 builds the same pairing.
                wl.B(
                    passwordChangeUseCase,
                    notifications.NotificationPermissionUseCase(
                        ActionFieldsAdapter(context)),
                    passwordusecases.PasswordResetUseCase(
                        usecases.UserSettingsUseCase(module.appComponent.settingsRepositoryProvider.get()),
                        usecases.UserDataUseCase(module.appComponent.profileRepositoryProvider.get()),
                        AppComponent.passwordRepository(module.appComponent))) as T
            }
            // Creates a Retrofit service for credentials login on every call, then reads state
            // through a session-backed AuthStateReader. This graph uses its own ErrorMapper from
            // remote config rather than errorMapper(). Resources are passed twice, once wrapped in
            // ResourceTextProvider with the value 8 and once directly.
            15 -> qh.x(
                credentialsrepo.CredentialsLoginRepository(
                    credentialsapi.CredentialsLoginDataSource(
                        module.appComponent.retrofit().create(CredentialsLoginService::class.java),
                        credentialsapi.CredentialsMapper()),
                    auth.AuthStateReader(AppComponent.sessionRepository(module.appComponent))),
                module.loginResultHandler(),
                strings.ResourceTextProvider(module.appComponent.resources(), 8),
                errors.ErrorMapper(dispatchers.DispatcherProvider(), module.appComponent.remoteConfigProvider.get()),
                logintracking.LoginTrackingAdapter(module.appComponent.loginTrackerProvider.get()), appComponent.resources()) as T
            // Three tracking objects are created, one TrackingHelper and two TrackingAdapters.
            // Each gets its eventSender set in also right after construction, and each calls
            // AppComponent.eventSender separately.
            16 -> Ej.b(
                tracking.TrackingHelper().also { it.eventSender = AppComponent.eventSender(module.appComponent) },
                parameters.ParameterLoadUseCase(
                    module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get()),
                parameters.ParameterReadUseCase(
                    module.appComponent.formStateHolderProvider.get()),
                parameters.ParameterSelectUseCase(
                    module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get(),
                    tracking.TrackingAdapter().also { it.eventSender = AppComponent.eventSender(module.appComponent) }),
                parameters.ParameterClearUseCase(
                    module.appComponent.formStateHolderProvider.get()),
                parameters.ParameterSaveUseCase(
                    module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get()),
                parameters.ParameterToggleUseCase(
                    module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get(),
                    tracking.TrackingAdapter().also { it.eventSender = AppComponent.eventSender(module.appComponent) })) as T
            // Reuses StepSaveUseCase from branch 13 with the same draft store and state holder
            // providers, alongside a preview use case.
            17 -> lj.h(
                formsteps.StepPreviewUseCase(
                    module.appComponent.formStateHolderProvider.get()),
                formsteps.StepSaveUseCase(
                    module.appComponent.formDraftStoreProvider.get(),
                    module.appComponent.formStateHolderProvider.get())) as T
            // Profile data plus the current-user and account-status factories.
            18 -> Yh.d(
                profile.ProfileUseCase(module.appComponent.profileDataSourceProvider.get()),
                module.currentUserUseCase(),
                accountStatusUseCase(module)) as T
            // Account details read the account service directly, while preferences go through
            // their own provider.
            19 -> xk.b(
                account.AccountDetailsUseCase(module.appComponent.accountServiceProvider.get()),
                module.currentUserUseCase(),
                account.AccountPreferencesUseCase(module.appComponent.accountPreferencesProvider.get())) as T
            // Pairs current-user lookup with profile settings backed by the account preferences
            // provider, which index 19 also reads.
            20 -> Yh.s(
                module.currentUserUseCase(),
                profile.ProfileSettingsUseCase(module.appComponent.accountPreferencesProvider.get())) as T
            // AdListUseCase takes the current-user and verification factories. The phone
            // repository provider is read twice, once for verification and once for number
            // handling.
            21 -> nk.b(
                adusecases.AdListUseCase(
                    module.appComponent.adRepositoryProvider.get(), module.currentUserUseCase(), module.verificationUseCase()),
                homepage.header.ResourceLabels(module.appComponent.resources()),
                phone.PhoneVerificationUseCase(
                    module.appComponent.userRepositoryProvider.get(),
                    module.appComponent.phoneRepositoryProvider.get()),
                phone.PhoneNumberUseCase(
                    module.appComponent.phoneRepositoryProvider.get()),
                adRefreshUseCase(module)) as T
            // timeProvider() is called three times: for the status use case, for the settings use
            // case, and once directly on the provider's own component.
            22 -> ok.f(
                adusecases.AdDetailsUseCase(module.appComponent.adRepositoryProvider.get()),
                adusecases.AdStatusUseCase(module.appComponent.adRepositoryProvider.get(), module.appComponent.timeProvider()),
                adusecases.AdSettingsUseCase(module.appComponent.adSettingsRepositoryProvider.get(), module.appComponent.timeProvider()),
                admapping.AdMapper(),
                appComponent.timeProvider(),
                accountStatusUseCase(module),
                adRefreshUseCase(module)) as T
            // The context check runs before any home dependency is built, because
            // NotificationPermissionUseCase inside this graph needs the context.
            23 -> {
                val context: Context = module.appComponent.contextModule.context
                checks.ProvisionChecks.requireValue(context)
                // Two dependencies are completed through also: the push tracking helper gets its
                // adapter and the payment status use case gets its store before jl.f receives
                // them. The layout argument comes from HomeLayoutFactory.create().
                jl.f(
                    home.HomeFeedUseCase(module.appComponent.homeRepositoryProvider.get(), module.currentUserUseCase(), module.appComponent.regionRepositoryProvider.get()),
                    home.HomeSectionsUseCase(module.appComponent.homeRepositoryProvider.get()),
                    homefactory.HomeLayoutFactory.create(),
                    pushhelpers.PushTrackingHelper().also { it.trackingAdapter = push.PushTrackingAdapter(module.appComponent.pushTrackerProvider.get()) },
                    appComponent.profileRepositoryProvider.get(),
                    payments.PaymentStatusUseCase().also { it.paymentStore = module.appComponent.paymentStoreProvider.get() },
                    homeactions.LinkUseCase(module.appComponent.deepLinkRouter(), module.appComponent.linkResolverProvider.get()),
                    notifications.NotificationSettingsUseCase(module.appComponent.notificationSettingsRepositoryProvider.get(), notifications.NotificationPermissionUseCase(ActionFieldsAdapter(context))),
                    notificationusecases.NotificationChannelsUseCase(module.appComponent.notificationSettingsRepositoryProvider.get()),
                    homeactions.FeatureFlagsUseCase(module.appComponent.remoteConfigProvider.get()),
                    onboardingusecases.OnboardingUseCase(module.appComponent.onboardingStoreProvider.get()),
                    homeactions.ActionMapper(),
                    drafts.DraftUseCase(module.appComponent.draftRepositoryProvider.get(), module.errorMapper()),
                    homeactions.ShortcutsUseCase(module.appComponent.shortcutsStoreProvider.get())) as T
            }
            // Needs only the component's time provider.
            24 -> rl.f(
                appComponent.timeProvider()) as T
            // Mirrors branch 3's init, validate and upload steps through edit use cases, without a
            // submit step, and ends with a form event reporter.
            25 -> pj.c(
                editsteps.EditInitUseCase(
                    AppComponent.formRepository(module.appComponent),
                    module.appComponent.formStateHolderProvider.get(), module.appComponent.formDraftStoreProvider.get()),
                editsteps.EditValidateUseCase(
                    module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get()),
                editsteps.EditUploadUseCase(
                    module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get(), AppComponent.formUploadRepository(module.appComponent)),
                formEventReporter(module)) as T
            // The payment methods use case reads the payment service, and the state use case reads
            // the payment store, which index 23 also reads.
            26 -> Hl.g(
                payments.PaymentMethodsUseCase(module.appComponent.paymentServiceProvider.get()),
                payments.PaymentStateUseCase(
                    module.appComponent.paymentStoreProvider.get())) as T
            // The checkout use case holds a new loginResultHandler with its seven listeners. The
            // delivery repository provider is read twice, once for checkout and once for the
            // options use case nested in it.
            27 -> Wl.d(
                delivery.DeliveryCheckoutUseCase(
                    module.appComponent.deliveryRepositoryProvider.get(),
                    delivery.DeliveryOptionsUseCase(
                        module.appComponent.deliveryRepositoryProvider.get()),
                    module.loginResultHandler()),
                deliveryprefs.DeliverySettingsUseCase(module.appComponent.deliverySettingsStoreProvider.get()),
                appComponent.resources()) as T
            // MessagesCounter gets its store from inboxStore() in also. The delivery settings use
            // case is the same construction that index 27 uses.
            28 -> Zl.d(
                delivery.DeliveryCategoryUseCase(
                    categories.CategoryUseCase(module.appComponent.categoryRepositoryProvider.get()),
                    module.appComponent.deliveryRepositoryProvider.get()),
                delivery.DeliveryMessagesUseCase(
                    module.appComponent.deliveryRepositoryProvider.get(),
                    messages.MessagesCounter().also { it.messagesStore = module.appComponent.inboxStore() }),
                deliveryprefs.DeliverySettingsUseCase(module.appComponent.deliverySettingsStoreProvider.get())) as T
            // Index 30 passes the same four arguments, so the two differ only in the outer class
            // they build.
            29 -> Me.d(
                media.MediaUseCase(module.appComponent.mediaRepositoryProvider.get()),
                mediamapping.MediaMapper(),
                module.errorMapper(),
                authRequirementChecker(module)) as T
            30 -> lm.d(
                media.MediaUseCase(module.appComponent.mediaRepositoryProvider.get()),
                mediamapping.MediaMapper(),
                module.errorMapper(),
                authRequirementChecker(module)) as T
            // SectionPhotosUseCase is built twice, once deep inside SectionLoadUseCase and once as
            // PostInitUseCase's last argument. The two instances share providers but not state
            // held in the use cases themselves.
            31 -> tj.o(
                postform.PostInitUseCase(
                    AppComponent.formRepository(module.appComponent),
                    module.appComponent.formDraftStoreProvider.get(),
                    module.appComponent.formStateHolderProvider.get(),
                    formtracking.FormTrackingAdapter(module.appComponent.formTrackerProvider.get()),
                    postsections.SectionsUseCase(
                        postsections.SectionStateUseCase(
                            module.appComponent.formStateHolderProvider.get(),
                            postsections.SectionLoadUseCase(
                                AppComponent.formRepository(module.appComponent), module.appComponent.formStateHolderProvider.get(),
                                postsections.SectionPhotosUseCase(
                                    module.appComponent.formStateHolderProvider.get(),
                                    postform.PostPhotosUseCase(AppComponent.formRepository(module.appComponent))))),
                        postsections.SectionDraftUseCase(
                            module.appComponent.formDraftStoreProvider.get(),
                            module.appComponent.formStateHolderProvider.get())),
                    postsections.SectionPhotosUseCase(
                        module.appComponent.formStateHolderProvider.get(),
                        postform.PostPhotosUseCase(AppComponent.formRepository(module.appComponent)))),
                postform.PostValidateUseCase(
                    module.appComponent.formDraftStoreProvider.get(),
                    module.appComponent.formStateHolderProvider.get()),
                postform.PostUploadUseCase(
                    module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get(), AppComponent.formUploadRepository(module.appComponent)),
                formEventReporter(module)) as T
            // Uses the same settings-checker construction and locationFacade factory as index 11,
            // plus form-backed location use cases.
            32 -> Jj.p(
                locationform.LocationFormUseCase(
                    AppComponent.formRepository(module.appComponent),
                    module.appComponent.formStateHolderProvider.get()),
                location.LocationSettingsChecker(dispatchers.DispatcherProvider()).also {
                    val context: Context = module.appComponent.contextModule.context
                    checks.ProvisionChecks.requireValue(context)
                    it.systemServices = platform.SystemServices(context)
                },
                locationform.LocationDraftUseCase(
                    module.appComponent.formDraftStoreProvider.get(), module.appComponent.formStateHolderProvider.get()),
                locationFacade(module)) as T
            // Built without dependencies, so each get() for index 33 returns a new instance.
            33 -> Dm.y() as T
            34 -> fe.c() as T
            // Both feedback use cases read the same feedback repository provider.
            35 -> ne.c(
                feedback.FeedbackSendUseCase(module.appComponent.feedbackRepositoryProvider.get()),
                feedbackusecases.FeedbackStatusUseCase(module.appComponent.feedbackRepositoryProvider.get())) as T
            // AppComponent.accountSettingsRepository is called once for each of the four settings
            // use cases. The load use case also receives the literal 0 as its second argument.
            36 -> Sm.e(
                module.loginResultHandler(),
                accountsettingsusecases.SettingsLoadUseCase(AppComponent.accountSettingsRepository(module.appComponent), 0),
                accountsettingsusecases.SettingsUpdateUseCase(
                    AppComponent.accountSettingsRepository(module.appComponent)),
                accountsettingsusecases.SettingsDeleteUseCase(AppComponent.accountSettingsRepository(module.appComponent)),
                accountsettingsusecases.SettingsExportUseCase(AppComponent.accountSettingsRepository(module.appComponent)),
                settingscache.SettingsCacheUseCase(module.appComponent.settingsCacheProvider.get()),
                appComponent.resources()) as T
            // The gallery use case builds its own VerificationFlow, reading the user repository
            // provider a second time for the nested status use case.
            37 -> gn.g(
                gallery.GalleryUseCase(
                    module.appComponent.userRepositoryProvider.get(),
                    module.appComponent.galleryRepositoryProvider.get(),
                    verification.VerificationFlow(dispatchers.DispatcherProvider(),
                        verification.VerificationStatusUseCase(
                            module.appComponent.userRepositoryProvider.get(), module.appComponent.verificationRepositoryProvider.get()), module.appComponent.remoteConfigProvider.get())),
                module.errorMapper(),
                bannerusecases.BannerVisibilityUseCase(module.appComponent.bannerStoreProvider.get()),
                usecases.UserDataUseCase(module.appComponent.profileRepositoryProvider.get()),
                appComponent.resources(),
                authRequirementChecker(module)) as T
            // Built without dependencies, like index 48's Mn.b.
            38 -> Ni.g() as T
            39 -> Mn.b() as T
            // The login and register repositories each create their own Retrofit
            // SocialLoginService and their own AuthStateReader over the session repository, so no
            // data source is shared between them.
            40 -> Tn.r(
                module.loginResultHandler(),
                socialrepo.SocialLoginRepository(
                    socialapi.SocialLoginDataSource(
                        module.appComponent.retrofit().create(SocialLoginService::class.java), socialapi.SocialMapper()), auth.AuthStateReader(AppComponent.sessionRepository(module.appComponent))),
                socialrepo.SocialRegisterRepository(
                    socialapi.SocialLoginDataSource(
                        module.appComponent.retrofit().create(SocialLoginService::class.java), socialapi.SocialMapper()), auth.AuthStateReader(AppComponent.sessionRepository(module.appComponent))),
                logintracking.LoginTrackingAdapter(module.appComponent.loginTrackerProvider.get()), appComponent.resources(), appComponent.featureFlagProvider.get()) as T
            else -> throw AssertionError(id)
        }
    }

    class Marker {
        companion object {
            const val VALUE = 0
        }
    }
}
