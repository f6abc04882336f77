package app.main.usecase

import app.remoteconfig.RemoteConfigService
import kotlin.reflect.KClass

/** The key's JSON array as a list of type; resValue when the remote value is blank or unparseable. */
fun <T : Any> RemoteConfigService.getValue(key: String, type: KClass<T>, resValue: List<T>): List<T> =
    getList(key, type, resValue)
