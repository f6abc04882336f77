/*
 * Carries Apollo subscriptions over one shared Phoenix socket. execute makes sure the socket and
 * control channel are up through supervise, pushes the document, waits for the reply's id, and
 * then filters the shared events flow for that id. Socket callbacks feed that flow through
 * dispatch. lock serialises opening, idle checks and teardown, and pushes serialises channel
 * pushes. closeConnection fails every live flow before it drops the socket.
 */
@file:OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)

package messaging

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.parseJsonResponse
import com.apollographql.apollo3.api.variables
import com.apollographql.apollo3.exception.ApolloNetworkException
import com.apollographql.apollo3.network.NetworkTransport
import com.apollographql.apollo3.network.ws.closeConnection as closeWebSocketConnection
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okio.Buffer
import org.phoenixframework.Channel
import org.phoenixframework.Message
import org.phoenixframework.Socket

/**
 * Apollo subscription transport over a Phoenix channel socket, Absinthe convention: join [topic]
 * ("__absinthe__:control"), push "doc" {query, variables}, the reply carries {subscriptionId}, results arrive
 * as "subscription:data" {result, subscriptionId}, "unsubscribe" {subscriptionId} stops one. The socket is
 * opened on the first subscription and closed [idleTimeoutMillis] after the last one ends.
 */
class PhoenixNetworkTransport private constructor(
    private val serverUrl: String,
    private val topic: String,
    private val connectionParams: () -> Map<String, Any>,
    private val logger: (String) -> Unit,
    private val reopenWhen: suspend (Throwable, Long) -> Boolean,
    val idleTimeoutMillis: Long,
) : NetworkTransport {

    /** Live subscriptions by subscriptionId. */
    val subscriptions: MutableMap<String, ApolloRequest<*>> = ConcurrentHashMap()

    /**
     * json is the raw payload text; data results are parsed from it, not from payload.
     */
    class Event(val subscriptionId: String, val type: String, val payload: Map<String, Any?>, val json: String)

    /**
     * With no collectors, a shared flow without replay drops emissions. With the unbounded extra
     * buffer, tryEmit never fails for lack of room while collectors lag.
     */
    private val events = MutableSharedFlow<Event>(extraBufferCapacity = Int.MAX_VALUE)
    private val dispatcher = ClosableDispatcher()
    /**
     * The SupervisorJob keeps one failed launch from cancelling the others.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher.dispatcher)
    private val lock = Mutex()
    private val pushes = Any()
    private var socket: Socket? = null
    private var control: Channel? = null
    /**
     * Shared by reference with the companion's closeConnection and with PhoenixSuperviseLambda.
     */
    private val idleJob = Ref.ObjectRef<Job>()
    /**
     * Counts socket errors since the last successful open; the first error passes 0 to reopenWhen,
     * the second 1.
     */
    private var attempt = 0L

    fun dispatch(event: Event) {
        events.tryEmit(event)
    }

    /**
     * Falls back to the message's topic when the payload has no subscriptionId, so a close of a
     * channel named after a subscription maps to that subscription.
     */
    fun createEvent(message: Message, type: String): Event =
        Event((message.payload["subscriptionId"] as? String) ?: message.topic, type, message.payload, message.payloadJson)

    override fun <D : Operation.Data> execute(request: ApolloRequest<D>): Flow<ApolloResponse<D>> = channelFlow {
        val customScalarAdapters = request.executionContext[CustomScalarAdapters] ?: CustomScalarAdapters.Empty
        val subscriptionId = CompletableDeferred<String>()
        // Started undispatched so it is already collecting before the document is pushed; data
        // arriving earlier would be dropped.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) {
            // Every event waits until this request's id is known, then events for other ids are
            // skipped.
            events.collect { event ->
                if (event.subscriptionId != subscriptionId.await()) return@collect
                // A data event emits a response, "complete" ends the flow normally, and anything
                // else, such as the "error" closeConnection sends, fails it with
                // ApolloNetworkException.
                when (event.type) {
                    MessageType2.DATA.value -> {
                        @Suppress("UNCHECKED_CAST")
                        val payload = Buffer().writeUtf8(event.json).jsonReader().readAny() as Map<String, Any?>
                        @Suppress("UNCHECKED_CAST")
                        val result = payload["result"] as Map<String, Any?>
                        // The request's uuid is copied so Apollo ties the response to this call.
                        send(
                            request.operation.parseJsonResponse(result.jsonReader(), customScalarAdapters)
                                .newBuilder().requestUuid(request.requestUuid).build()
                        )
                    }
                    "complete" -> this@channelFlow.channel.close()
                    else -> this@channelFlow.channel.close(ApolloNetworkException("Subscription failed: ${event.payload}"))
                }
            }
        }
        // Any failure, whether a join error, a rejection, a timeout or a missing id, schedules an
        // idle check so an unused socket can still be closed, and is then rethrown to the
        // collector.
        val id = try {
            supervise(this@PhoenixNetworkTransport, null)
            val doc = mapOf(
                "query" to request.operation.document(),
                "variables" to request.operation.variables(customScalarAdapters).valueMap,
            )
            // Completed by whichever of the three receive hooks fires first.
            val reply = CompletableDeferred<Message>()
            // One push at a time: the client numbers pushes unsynchronized (Socket.makeRef), and two subscriptions started at
            // once could get one ref, both took the first reply's subscriptionId and the other's data reached no one.
            synchronized(pushes) {
                control!!.push(MessageType2.DOC.value, doc)
                    .receive("ok") { reply.complete(it) }
                    .receive("error") { reply.completeExceptionally(ApolloNetworkException("Subscription rejected: ${it.payload}")) }
                    .receive("timeout") { reply.completeExceptionally(ApolloNetworkException("Subscription timed out")) }
            }
            val response = reply.await().payload // a reply's payload is its response
            // A missing or non-string id is treated as failure.
            response["subscriptionId"] as? String
                ?: throw ApolloNetworkException("No subscriptionId in the reply: $response")
        } catch (e: Throwable) {
            scope.launch { lock.withLock { superviseIdle() } }
            throw e
        }
        // Recorded before the id is released, so closeConnection sees this subscription from then
        // on.
        subscriptions[id] = request
        subscriptionId.complete(id)
        awaitClose {
            collector.cancel()
            // remove is null when closeConnection already ended the subscription, so no
            // unsubscribe is pushed for it.
            if (subscriptions.remove(id) != null) {
                synchronized(pushes) { control?.push(MessageType2.UNSUBSCRIBE.value, mapOf("subscriptionId" to id)) }
            }
            scope.launch { lock.withLock { superviseIdle() } }
        }
    }

    /**
     * Runs under lock. It replaces any pending idle job and starts one only when no subscription
     * is left and a socket exists.
     */
    private fun superviseIdle() {
        idleJob.element?.cancel()
        if (subscriptions.isEmpty() && socket != null) {
            idleJob.element = scope.launch { PhoenixSuperviseLambda(this@PhoenixNetworkTransport, idleJob)(this) }
        }
    }

    /**
     * Handlers are registered, and socket and control are stored, before connect so that supervise
     * finds them.
     */
    private fun open(): Socket {
        val socket = Socket(serverUrl, { connectionParams() })
        socket.logger = logger
        socket.onMessage { message ->
            when (message.event) {
                MessageType2.DATA.value -> dispatch(createEvent(message, MessageType2.DATA.value))
                "phx_error", "phx_close" -> if (message.topic != topic) dispatch(createEvent(message, "complete"))
            }
        }
        socket.onOpen { attempt = 0 }
        socket.onError { throwable, _ ->
            val reopen = runBlocking { reopenWhen(throwable, attempt++) }
            if (!reopen) closeConnection(throwable)
        }
        val channel = socket.channel(topic, emptyMap<String, Any>())
        this.socket = socket
        this.control = channel
        socket.connect()
        return socket
    }

    /** Ends every live subscription with [reason] and closes the socket (a new token takes effect on the next one). */
    fun closeConnection(reason: Throwable) {
        // Iterates over a copy so entries can be removed. Each one is removed before its error
        // event is sent, so its awaitClose pushes no unsubscribe.
        subscriptions.keys.toList().forEach { id ->
            subscriptions.remove(id)
            dispatch(Event(id, "error", mapOf("reason" to reason.toString()), "{}"))
        }
        // The teardown takes the lock so it cannot interleave with supervise opening a socket.
        scope.launch { lock.withLock { closeConnection(this@PhoenixNetworkTransport, idleJob) } }
    }

    override fun dispose() {
        // Runs without the lock, then closes the dispatcher behind scope.
        closeConnection(this, idleJob)
        dispatcher.close()
    }

    companion object {
        /** Opens the socket and joins the control topic unless that is done already. */
        suspend fun supervise(transport: PhoenixNetworkTransport, reason: Throwable?) {
            // Held for the whole open and join, so concurrent subscriptions join once.
            transport.lock.withLock {
                // A new subscription cancels any pending idle shutdown.
                transport.idleJob.element?.cancel()
                transport.idleJob.element = null
                if (transport.socket == null) transport.open()
                val channel = transport.control!!
                if (channel.isJoined) return
                val joined = CompletableDeferred<Unit>()
                // Waits up to 10_000 ms; a failure carries reason as its cause.
                channel.join(10_000)
                    .receive("ok") { joined.complete(Unit) }
                    .receive("error") { joined.completeExceptionally(ApolloNetworkException("Join of ${transport.topic} failed: ${it.payload}", reason)) }
                    .receive("timeout") { joined.completeExceptionally(ApolloNetworkException("Join of ${transport.topic} timed out", reason)) }
                joined.await()
            }
        }

        fun closeConnection(transport: PhoenixNetworkTransport, jobRef: Ref.ObjectRef<Job>) {
            // References are cleared before the disconnect, so the next supervise opens a fresh
            // socket. 1000 is the WebSocket normal-closure code.
            jobRef.element = null
            transport.control = null
            transport.socket?.let { socket ->
                transport.socket = null
                socket.disconnect(1000, null, null)
            }
        }
    }

    /**
     * Defaults: the Absinthe control topic, no connection params, and 60_000 ms of idleness. build
     * throws if serverUrl was never set.
     */
    class Builder {
        private var serverUrl: String? = null
        private var topic: String = "__absinthe__:control"
        private var connectionParams: () -> Map<String, Any> = { emptyMap() }
        private var idleTimeoutMillis: Long = 60_000

        fun serverUrl(serverUrl: String) = apply { this.serverUrl = serverUrl }
        fun topic(topic: String) = apply { this.topic = topic }
        fun connectionParams(connectionParams: () -> Map<String, Any>) = apply { this.connectionParams = connectionParams }
        fun idleTimeoutMillis(idleTimeoutMillis: Long) = apply { this.idleTimeoutMillis = idleTimeoutMillis }

        /**
         * The default reopenWhen returns false, so the first socket error ends every subscription.
         */
        fun build(
            logger: (String) -> Unit = {},
            reopenWhen: suspend (Throwable, Long) -> Boolean = { _, _ -> false },
        ): PhoenixNetworkTransport = PhoenixNetworkTransport(
            checkNotNull(serverUrl) { "serverUrl is missing" }, topic, connectionParams, logger, reopenWhen, idleTimeoutMillis,
        )
    }
}

/** closeConnection for the app's subscription transport (Apollo's own one only takes its WebSocketNetworkTransport). */
fun NetworkTransport.closeConnection(reason: Throwable) {
    // Any other transport goes to Apollo's own closeConnection.
    if (this is PhoenixNetworkTransport) closeConnection(reason) else closeWebSocketConnection(reason)
}
