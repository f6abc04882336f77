package app.mainview

import brironor.EffectCollector
import navigation2.NavigationAction
import navigation2.NavigationState

/**
 * The GDPR dialog effect collector fed only with the URL of a successful result.
 */
fun EffectCollector<NavigationState, NavigationAction, String>.notNull(): NotNullCollector = NotNullCollector(this)
