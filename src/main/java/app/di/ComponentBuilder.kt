/*
 * Ties one retained lifecycle to an app component and an optional saved-state holder, and hands
 * out builders for activity components. Each call returns a fresh builder, so builders never share
 * a pending activity. build passes this retained component in, so every activity component it
 * makes sees the same retained lifecycle.
 */
package app.di

import android.app.Activity
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity-retained component: one per activity across configuration changes. It builds the
 * activity components (ActivityComponent) and owns the retained lifecycle.
 */
class ComponentBuilder(
    val appComponent: AppComponent,
    val savedStateHandleHolder: SavedStateHandleHolder?
) : ActivityRetainedComponent, GeneratedComponent,
    ActivityComponentManager.ActivityComponentBuilderEntryPoint,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    /**
     * Created once per retained component and returned unchanged by getActivityRetainedLifecycle.
     */
    val retainedLifecycle = RetainedLifecycleImpl()

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = retainedLifecycle

    override fun activityComponentBuilder(): ActivityComponentBuilder {
        return object : ActivityComponentBuilder {
            var activity: Activity? = null

            override fun activity(activity: Activity): ActivityComponentBuilder {
                this.activity = activity
                return this
            }

            /**
             * activity() must run first: otherwise activity is still null and the !! throws
             * NullPointerException.
             */
            override fun build(): dagger.hilt.android.components.ActivityComponent =
                ActivityComponent(appComponent, this@ComponentBuilder, activity!!)
        }
    }
}
