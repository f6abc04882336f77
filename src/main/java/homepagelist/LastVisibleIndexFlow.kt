package homepagelist

import androidx.recyclerview.widget.RecyclerView
import app.list.LastVisibleIndexFlowLambda
import app.list.ListItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlin.reflect.KClass

/**
 * While collected, emits on each scroll of the list how many items of [allowedTypes] have been
 * shown (app.list.LastVisibleIndexFlowLambda).
 */
fun RecyclerView.lastVisibleIndexFlow(allowedTypes: List<KClass<out ListItem>>): Flow<Int> =
    callbackFlow { LastVisibleIndexFlowLambda(allowedTypes, this@lastVisibleIndexFlow)(this) }
