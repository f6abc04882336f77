/*
 * Declares the activity component's injection surface as abstract hooks and routes every interface
 * entry point onto them. A subclass supplies the view-model factory maker, the fragment-component
 * builder and one inject method per activity. The concrete overrides here translate the names each
 * injector interface uses (inject, injectActivity, onForcedLogout, fragmentComponentBuilder,
 * getHiltInternalFactoryFactory) into calls on those hooks. An activity base casts the component
 * to its injector interface and calls that interface's method, and control lands on the subclass's
 * implementation, so each activity's injection is written once.
 */
package app.di

import component.ComponentHelper
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import hilt.SubcategoryInjector
import app.activity.ExtendedParameterInjector
import app.form.ui.ActivityInjector
import app.form.parameters.OfferProductDetailsActivityInjector
import drararix.NonFacilitatedDeliveryOptionsActivityInjector
import gallery.presentation.GalleryActivityInjector
import login.LoginActivityInjector
import mainscreen.MainActivityInjector
import session.logout.ForcedLogoutListener
import pl.ixdavia.android.lokalnie.core.gallery.presentation.GalleryActivity
import pl.ixdavia.android.lokalnie.core.session.presentation.ForcedLogoutActivity
import pl.ixdavia.android.lokalnie.form.extendedparameter.presentation.ExtendedParameterActivity
import pl.ixdavia.android.lokalnie.form.step.drararix.presentation.NonFacilitatedDeliveryOptionsActivity
import pl.ixdavia.android.lokalnie.form.step.parameters.presentation.OfferProductDetailsActivity
import pl.ixdavia.android.lokalnie.form.step.presentation.StepActivity
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesActivity
import pl.ixdavia.android.lokalnie.login.presentation.LoginActivity
import pl.ixdavia.android.lokalnie.main.MainActivity

/**
 * The activity component's contract: what the Hilt-style activity bases and the runtime's entry
 * points read from it. ActivityComponent fills it in.
 */
abstract class ActivityComponentBase : dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MainActivityInjector, SubcategoryInjector, ExtendedParameterInjector, ActivityInjector,
    LoginActivityInjector, ForcedLogoutListener, NonFacilitatedDeliveryOptionsActivityInjector,
    presentation.FormActivityInjector, pl.ixdavia.android.lokalnie.form.main.presentation.thankyou.ThankYouActivityInjector,
    OfferProductDetailsActivityInjector, GalleryActivityInjector, app.webview5.WebViewActivityInjector {

    /**
     * Both getHiltInternalFactoryFactory and viewModelFactoryFactory call this on every request,
     * so whether the activity and its fragments share one factory maker is up to the subclass.
     */
    abstract fun createViewModelComponentBuilder(): DefaultViewModelFactories.InternalFactoryFactory

    abstract fun createFlags(): Map<Class<*>, Boolean>

    abstract fun componentHelper(): ComponentHelper

    /**
     * Its result is returned from fragmentComponentBuilder, so OfferProductSelection has to be a
     * FragmentComponentBuilder for this class to compile.
     */
    abstract fun offerProductSelection(): OfferProductSelection

    /**
     * Declared abstract override because the injector interface itself names this method; callers
     * of that interface reach the subclass directly, with no forwarding method below.
     */
    abstract override fun injectGalleryActivity(galleryActivity: GalleryActivity?)

    abstract override fun injectNonFacilitatedDeliveryOptionsActivity(
        nonFacilitatedDeliveryOptionsActivity: NonFacilitatedDeliveryOptionsActivity?
    )

    abstract override fun injectOfferProductDetailsActivity(offerProductDetailsActivity: OfferProductDetailsActivity?)

    /**
     * These take nullable activities, but the forwarding overrides below only ever pass on the
     * non-null parameter they receive.
     */
    abstract fun injectStepActivity(stepActivityActivity: StepActivity?)

    abstract fun injectSubcategoriesActivity(subcategoriesActivity: SubcategoriesActivity?)

    abstract fun injectLoginActivity(loginActivity: LoginActivity?)

    abstract fun injectForcedLogoutActivity(forcedLogoutActivity: ForcedLogoutActivity?)

    abstract fun injectMainActivity(mainActivity: MainActivity?)

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        createViewModelComponentBuilder()

    /**
     * The fragment components take the activity's view-model factory maker.
     */
    fun viewModelFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory = createViewModelComponentBuilder()

    override fun fragmentComponentBuilder(): FragmentComponentBuilder = offerProductSelection()

    override fun inject(activity: MainActivity) = injectMainActivity(activity)

    override fun inject(activity: SubcategoriesActivity) = injectSubcategoriesActivity(activity)

    override fun injectActivity(activity: StepActivity) = injectStepActivity(activity)

    override fun inject(activity: LoginActivity) = injectLoginActivity(activity)

    /**
     * The ForcedLogoutListener callback does nothing beyond injecting the activity; it adds no
     * logout handling of its own.
     */
    override fun onForcedLogout(activity: ForcedLogoutActivity) = injectForcedLogoutActivity(activity)
}
