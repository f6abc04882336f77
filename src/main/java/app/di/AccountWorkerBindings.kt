package app.di

import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import app.analytics2.AllegroUserIdFetchHandler
import app.userprofile.DataMapper
import app.userprofile.UserMapper
import app.userprofile.UserProfileRepositoryImpl
import app.userprofile2.FetchAllegroUserIdUseCase
import dagger.internal.Provider
import pl.ixdavia.android.lokalnie.core.analytics.AllegroUserIdFetchWorker
import pl.ixdavia.android.lokalnie.core.analytics.AllegroUserIdFetchWorker_AssistedFactory
import userprofile.UserProfileRepository

/**
 * The signed-in user's profile and partner-marketplace user id (UserProfile and User queries on the
 * app's Apollo client), and the worker that fetches that id after start.
 */
val AppComponent.userProfileRepository: Provider<UserProfileRepository>
    get() = singleton("userProfileRepository") {
        UserProfileRepositoryImpl(app.userprofile.ApolloClientHolder(apolloClient.get()), UserMapper(application), DataMapper())
    }

/**
 * AllegroUserIdFetchWorker's assisted factory by worker class name (to join workerAssistedFactories
 * of NetworkBindings, like accountWorkerAssistedFactories).
 */
val AppComponent.userIdWorkerAssistedFactories: Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>
    get() = mapOf(
        AllegroUserIdFetchWorker::class.java.name to javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>> {
            AllegroUserIdFetchWorker_AssistedFactory(javax.inject.Provider {
                val fetchUserId = FetchAllegroUserIdUseCase().apply {
                    repository = userProfileRepository.get()
                    sessionRepository = sessionPreferences.get()
                }
                AllegroUserIdFetchHandler(fetchUserId, sessionPreferences.get(), lokalnieTracker.get(), firebaseEventLogger.get())
            })
        },
    )
