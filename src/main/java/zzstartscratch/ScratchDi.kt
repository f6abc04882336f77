// TEMPORARY scratch (helper "start"): stands in for the listed component files, only to try the start
// chain under Robolectric. Listed in build/unbuilt.txt; deleted after the trial.
package app.di

import android.app.Activity
import androidx.fragment.app.Fragment
import component.ComponentHelper
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.LazyClassKeyMap
import formfield.FormFieldFactory
import app.core.compat.ChannelHolder
import mainscreen.MainActivityInjector
import pl.ixdavia.android.lokalnie.main.MainActivity
import hilt.SubcategoryInjector
import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesActivity
import navigation2.MainNavigationConfig

abstract class ActivityComponentBase : dagger.hilt.android.components.ActivityComponent, GeneratedComponent,
    DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    MainActivityInjector, SubcategoryInjector {
    abstract fun createViewModelComponentBuilder(): d9.a_2.c_2
    abstract fun createFlags(): h9.b_2<Boolean>
    abstract fun componentHelper(): ComponentHelper
    abstract fun offerProductSelection(): OfferProductSelection
    abstract fun injectMainActivity(mainActivity: MainActivity?)
    override fun getHiltInternalFactoryFactory() = createViewModelComponentBuilder().factory
    fun viewModelFactoryFactory(): d9.a_2.c_2 = createViewModelComponentBuilder()
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = offerProductSelection()
    override fun inject(activity: MainActivity) = injectMainActivity(activity)
    override fun inject(activity: SubcategoriesActivity) {}
}

class ActivityComponent(val appComponent: AppComponent, val activityModule: ComponentBuilder, val activity: Activity) : ActivityComponentBase() {
    override fun createViewModelComponentBuilder(): d9.a_2.c_2 = d9.a_2.c_2(createFlags(), componentHelper())
    override fun createFlags(): h9.b_2<Boolean> = h9.b_2(mapOf("jk.a" to true))
    override fun componentHelper() = ComponentHelper(appComponent, activityModule)
    override fun offerProductSelection() = OfferProductSelection(appComponent, activityModule, this)
    override fun injectMainActivity(mainActivity: MainActivity?) {
        mainActivity!!.mainViewModelFactory = appComponent.mainViewModelFactory.get()
        mainActivity.helper = ChannelHolder()
        mainActivity.fieldIds = MainNavigationConfig(fragmentsWithBottomNavigation = AppComponent.TAB_IDS)
        mainActivity.formFieldFactory = FormFieldFactory()
        mainActivity.mainRouter = appComponent.mainRouter.get()
    }
}

abstract class FeatureComponentBase : dagger.hilt.android.components.FragmentComponent, GeneratedComponent,
    DefaultViewModelFactories.FragmentEntryPoint {
    abstract fun viewModelFactoryFactory(): d9.a_2.c_2
    override fun getHiltInternalFactoryFactory() = viewModelFactoryFactory().factory
}

class FeatureComponent(val appComponent: AppComponent, activityComponentBuilder: ComponentBuilder, val activityComponent: ActivityComponent) : FeatureComponentBase() {
    override fun viewModelFactoryFactory() = activityComponent.createViewModelComponentBuilder()
}
