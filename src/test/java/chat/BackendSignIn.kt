package chat

import app.subscription.SubscriptionClientFactory
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import java.net.HttpURLConnection
import java.net.URL
import messaging.ParamsHolder
import okhttp3.OkHttpClient
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import stub.backend.BackendServer

/** Logs the user in over REST and gives the app's Apollo client, sending that user's token, against this backend stand-in. */
fun BackendServer.signedInClient(user: String, password: String): ApolloClient {
    val connection = URL("${baseUrl()}/authentication/credentials/mobile/verification").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/json")
    connection.outputStream.use { it.write("""{"login":"$user","password":"$password"}""".toByteArray()) }
    val login = connection.inputStream.use { it.readBytes().decodeToString() }
    val token = Regex("\"accessToken\"\\s*:\\s*\"([^\"]+)\"").find(login)!!.groupValues[1]
    val http = OkHttpClient.Builder()
        .addInterceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        .build()
    return SubscriptionClientFactory.createApolloClient(
        ApiEnvironment.DevEnvironment(baseUrl(), subscriptionsUrl()), http, MemoryCacheFactory(),
        ParamsHolder { mapOf("access_token" to token) },
    )
}
