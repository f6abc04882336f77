/*
 * Reports a particle as dead once its alpha reaches zero or below.
 */
package particles

object DeadParticlePredicate : (particles2.Particle) -> Boolean {

    override fun invoke(p: particles2.Particle) = p.alpha <= 0

}
