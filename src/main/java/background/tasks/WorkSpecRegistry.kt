package background.tasks

import U5.w_2
import android.os.RemoteException
import java.io.Serializable
import java.util.concurrent.atomic.AtomicReference

/**
 * Depending on the constructor, [lock] and [store] hold a service and its pending request,
 * a lock and a token map, or gradient colors and their positions.
 */
class WorkSpecRegistry : i6.h_2 {

    @JvmField
    val lock: Any

    @JvmField
    val store: Serializable

    /**
     * onCanceled works only on an instance built here. With any other constructor its casts fail.
     */
    constructor(service: w_2, pendingRequest: AtomicReference<*>) {
        lock = service
        store = pendingRequest
    }

    /**
     * contains, get, remove and removeByWorkSpecId need this constructor. Here lock is a private
     * monitor that guards the map.
     */
    constructor() {
        lock = Any()
        store = LinkedHashMap<G2.l_2, y2.s_2>()
    }

    constructor(colors: ArrayList<Int>, positions: ArrayList<Float>) {
        // The size comes from colors, so positions must have at least as many entries or the loop
        // throws IndexOutOfBoundsException. Extra positions are dropped, for example 2 colors with
        // 3 positions keeps 2.
        val size = colors.size
        val colorArray = IntArray(size)
        val positionArray = FloatArray(size)
        for (index in 0 until size) {
            colorArray[index] = colors[index]
            positionArray[index] = positions[index]
        }
        lock = colorArray
        store = positionArray
    }

    constructor(startColor: Int, endColor: Int) {
        lock = intArrayOf(startColor, endColor)
        store = floatArrayOf(0.0f, 1.0f)
    }

    /**
     * The three colors are evenly spaced at 0, 0.5 and 1.
     */
    constructor(startColor: Int, centerColor: Int, endColor: Int) {
        lock = intArrayOf(startColor, centerColor, endColor)
        store = floatArrayOf(0.0f, 0.5f, 1.0f)
    }

    @Suppress("UNCHECKED_CAST")
    private val map: LinkedHashMap<G2.l_2, y2.s_2>
        get() = store as LinkedHashMap<G2.l_2, y2.s_2>

    /**
     * The callback passed to the service may be null. The implementation handles this case
     * appropriately.
     */
    override fun onCanceled() {
        val service = lock as w_2
        // The pending request must be set, because null throws NullPointerException here.
        val pendingRequest = (store as AtomicReference<*>).get()!! as x5.i_2
        // A null callback skips the service call. A RemoteException from the service is ignored.
        pendingRequest.c?.let { callback ->
            try {
                service.G(callback, null)
            } catch (e: RemoteException) { }
        }
    }

    /**
     * @return Whether a token is stored for the provided [id].
     */
    operator fun contains(id: G2.l_2): Boolean = synchronized(lock) {
        map.containsKey(id)
    }

    /**
     * Removes all tokens associated with [workSpecId].
     *
     * @return The removed tokens.
     */
    fun removeByWorkSpecId(workSpecId: String): List<y2.s_2> {
        return synchronized(lock) {
            // filter copies the matches into a new map, so removing keys from map below does not
            // change the collection being iterated.
            val matches: Map<G2.l_2, y2.s_2> = map
                .filter { (key) -> key.a == workSpecId }

            for (key in matches.keys) {
                map.remove(key)
            }

            // Order follows map insertion order. The list is empty when nothing matches.
            matches.values.toList()
        }
    }

    /**
     * Removes the token associated with the [id] tag
     *
     * @return The removed token or `null`.
     */
    fun remove(id: G2.l_2): y2.s_2? = synchronized(lock) {
        map.remove(id)
    }

    /**
     * @return the token for [id], or a new one if none exist.
     */
    operator fun get(id: G2.l_2): y2.s_2 {
        return synchronized(lock) {
            // A missing id gets a new token that is stored, so repeated calls return the same
            // instance.
            map.getOrPut(id) { y2.s_2(id) }
        }
    }
}
