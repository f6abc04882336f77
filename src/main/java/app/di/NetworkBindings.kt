package app.di

import app.cookie.CmuidPreferencesStore
import app.cookie.OneCookieFetchHandler
import app.cookie.OneCookieRepositoryImpl
import app.storage2.TokenStore
import androidx.hilt.work.WorkerAssistedFactory
import androidx.work.ListenableWorker
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.internal.Provider
import network.interceptor.AuthTokenInterceptor
import okhttp3.OkHttpClient
import pl.ixdavia.android.lokalnie.one.cookie.data.OneCookieFetchWorker
import pl.ixdavia.android.lokalnie.one.cookie.data.OneCookieFetchWorker_AssistedFactory
import pl.ixdavia.android.lokalnie.one.cookie.data.networking.OneCookieService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import webview.json.WebViewEventJsonAdapterFactory

/**
 * The app-wide network bindings: one OkHttp client (the stored access token on each request, a refresh on 401), Moshi and the REST client (Retrofit) on the
 * mobile API address of ApiEnvironment, and the _cmuid cookie store on it.
 */
val AppComponent.okHttpClient: Provider<OkHttpClient>
    get() = singleton("okHttpClient") { OkHttpClient.Builder().addInterceptor(AuthTokenInterceptor(sessionPreferences.get()))
        .authenticator(apiAuthenticator.get()).build() }

val AppComponent.moshi: Provider<Moshi>
    get() = singleton("moshi") { Moshi.Builder().add(WebViewEventJsonAdapterFactory()).add(KotlinJsonAdapterFactory()).build() }

val AppComponent.retrofitProvider: Provider<Retrofit>
    get() = singleton("retrofit") {
        Retrofit.Builder()
            .baseUrl(apiEnvironment.get().getMobileApiUrl().trimEnd('/') + "/")
            .client(okHttpClient.get())
            .addConverterFactory(MoshiConverterFactory.create(moshi.get()))
            .build()
    }

fun AppComponent.retrofit(): Retrofit = retrofitProvider.get()

/**
 * The _cmuid cookie: fetched from the backend, kept in its own preferences.
 */
val AppComponent.cmuidProvider: Provider<TokenStore>
    get() = singleton("cmuid") {
        OneCookieRepositoryImpl(retrofit().create(OneCookieService::class.java), CmuidPreferencesStore(application))
    }

/**
 * The workers' assisted factories by worker class name, for the app's HiltWorkerFactory.
 */
val AppComponent.workerAssistedFactories: Map<String, javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>>>
    get() = mapOf(
        OneCookieFetchWorker::class.java.name to javax.inject.Provider<WorkerAssistedFactory<out ListenableWorker>> {
            OneCookieFetchWorker_AssistedFactory(javax.inject.Provider { OneCookieFetchHandler(cmuidProvider.get()) })
        },
    ) + accountWorkerAssistedFactories + userIdWorkerAssistedFactories
