/*
 * Wraps a Party with a simulation emitter built from its emitter config and the system display
 * density, recording its creation time next to an empty particle list.
 */
package particles

import android.content.res.Resources

class Emitter(val party: Party) {

    val startTime = System.currentTimeMillis()
    val running = true
    val simulation: particles2.Emitter
    val particles = mutableListOf<Particle>()

    init {
        val emitterConfig = party.emitter
        val pixelDensity = Resources.getSystem().displayMetrics.density
        simulation = particles2.Emitter(emitterConfig, pixelDensity)
    }
}
