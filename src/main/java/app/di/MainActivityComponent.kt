package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import app.core.compat.ChannelHolder
import component.ComponentHelper
import component.PartComponents
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.LazyClassKeyMap
import dagger.internal.Provider
import form.fields.FormFieldIdsProvider
import formfield.FormFieldFactory
import mainscreen.MainActivityInjector
import pl.ixdavia.android.lokalnie.main.MainActivity

/**
 * The activity component while ActivityComponent (which names every activity of the app) is not
 * built: ComponentBuilder makes this one instead, so the launcher is injected the same way
 * (ActivityComponent.injectMainActivity). Hilt view models and the fragment component are asked of
 * ServiceProviders by class name, as ActivityComponent does (MainViewModelComponent while that is not
 * built); fragments get MainFragmentComponent.
 */
class MainActivityComponent(
    val appComponent: AppComponent,
    val activityModule: ComponentBuilder,
    val activity: Activity
) : dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MainActivityInjector {

    /**
     * The activity's UI event channel (the home tab's "scroll to top"), one per activity.
     */
    val helperProvider: Provider<ChannelHolder> = DoubleCheck.provider<ChannelHolder>(Provider { ChannelHolder() })

    companion object {
        /**
         * The Hilt view models of the tabs that are built, which MainViewModelComponent makes.
         */
        val VIEW_MODELS = listOf(
            "app.homepage.categories.CategoriesViewModel", "tordelix.TordeLixViewModel", "homepage.header.HeaderViewModel",
            "carousels.CarouselsViewModel", "homepage4.ListingViewModel", "app.following.offer.FollowingOfferViewModel",
            "app.state2.ChatBinderViewModel", "app.viewmodel.BannerListViewModel", "orders.list.SellingViewModel",
        )
    }

    override fun inject(activity: MainActivity) {
        activity.mainViewModelFactory = appComponent.mainViewModelFactory.get()
        activity.layoutManagerFactory = appComponent.layoutManagerFactory.get()
        activity.helper = helperProvider.get()
        activity.fieldIds = FormFieldIdsProvider.createFieldIdSet()
        activity.formFieldFactory = FormFieldFactory()
        activity.mainRouter = appComponent.mainRouter.get()
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            LazyClassKeyMap.of(VIEW_MODELS.associateWith { true }),
            ComponentHelper(appComponent, activityModule)
        )

    /**
     * FeatureComponent (made by OfferProductSelection) takes an ActivityComponent: this component's
     * fragments get MainFragmentComponent, asked for by class name like the other components.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = object : FragmentComponentBuilder {
        override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

        override fun build(): FragmentComponent =
            PartComponents.make("app.di.MainFragmentComponent", appComponent, activityModule, this@MainActivityComponent)
    }
}
