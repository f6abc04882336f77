/*
 * These helpers work over Kotlin reflection descriptors, with a few resource and byte-buffer
 * utilities alongside. collectAccessibleDescriptors walks the classifiers of a scope, turns each
 * into a class descriptor, keeps those with a matching supertype and can recurse into nested
 * scopes. copyValueParameters rebuilds parameters against new types and a new owner.
 * findOuterClassScope climbs the supertype chain until it finds a scope of type v_2. writeToBuffer
 * checks the free space and then copies the bytes.
 */
package app.core.result

import Fa.P_2
import Fa.V_2

import Ia.U_2

import Sa.v_2

import sb.A_2
import sb.t_2

import java.nio.ByteBuffer

import kotlin.reflect.jvm.internal.impl.descriptors.ClassKind
import kotlin.reflect.jvm.internal.impl.incremental.components.NoLookupLocation

/**
 * When L() is true, the class is found again by looking up its name in the scope, and a P_2 result
 * is unwrapped through r(). result is a LinkedHashSet, so a class reached more than once is stored
 * only once, in the order it was first found.
 */
fun collectAccessibleDescriptors(
    base: qb.d_2,
    result: LinkedHashSet<Fa.c_2>,
    scope: lb.i_2,
    collectNested: Boolean
) {
    for (descriptor in lb.k_2.a_2.a(scope, lb.d_2.o, 2)) {
        if (descriptor is Fa.c_2) {
            val d = if (descriptor.L()) {
                when (val classifier = scope.f(descriptor.name, NoLookupLocation.WHEN_GET_ALL_DESCRIPTORS)) {
                    is Fa.c_2 -> classifier
                    is P_2 -> classifier.r()
                    else -> null
                }
            } else {
                descriptor
            }

            // A lookup that returns neither Fa.c_2 nor P_2 gives null, and that descriptor is
            // skipped.
            if (d == null) continue

            // a class is collected when one of its supertypes matches the base
            if (d.k().d().any { eb.g_2.p(base, it) }) {
                result.add(d)
            }

            if (collectNested) {
                val scope2 = d.y0()
                collectAccessibleDescriptors(
                    base,
                    result,
                    scope2,
                    collectNested
                )
            }
        }
    }
}

fun copyValueParameters(
    newTypes: ArrayList<A_2>,
    oldValueParameters: List<V_2>,
    newOwner: kotlin.reflect.jvm.internal.impl.descriptors.a_2
): ArrayList<U_2> {
    // The assert only runs when JVM assertions are on. Without it, zip stops at the shorter list.
    assert(newTypes.size == oldValueParameters.size)
    val pairs = newTypes.zip(oldValueParameters)
    // Each copy keeps the old index, annotations, name and flags, and takes only the new type and
    // the new owner. The tenth argument is computed from newType only when oldParameter.i0() is
    // non-null.
    return pairs.mapTo(ArrayList(pairs.size)) { (newType, oldParameter) ->
        U_2(
            newOwner,
            null,
            oldParameter.index,
            oldParameter.annotations,
            oldParameter.name,
            newType,
            oldParameter.s0(),
            oldParameter.Z(),
            oldParameter.W(),
            if (oldParameter.i0() != null) ib.a_2.j(newOwner).o().f(newType) else null,
            oldParameter.h()
        )
    }
}

/**
 * Supertypes are scanned in order, skipping those that Ca.k_2.x accepts, and the first CLASS or
 * ENUM_CLASS classifier is taken. If that class's Q() is not a v_2, the search repeats on that
 * class. It returns null once a class has no such supertype.
 */
fun Fa.c_2.findOuterClassScope(): v_2? {
    var superClass: Fa.c_2? = null
    for (type in t().N0().d()) {
        if (Ca.k_2.x(type)) continue

        val classifier = type.N0().a()
        if (eb.g_2.n(classifier, ClassKind.CLASS) || eb.g_2.n(classifier, ClassKind.ENUM_CLASS)) {
            superClass = classifier as Fa.c_2
            break
        }
    }
    if (superClass == null) return null

    val scope = superClass.Q()
    if (scope !is v_2) return superClass.findOuterClassScope()
    return scope
}

fun A_2.isSpecialType(): Boolean {
    return this.Q0() is t_2
}


public fun getResourceString(res: Int, composer: O.i_2): String {
    return H9.c_2.k(composer).getString(res) }

public fun getFormattedResourceString(res: Int, vararg formatArgs: Any, composer: O.i_2): String {
    return H9.c_2.k(composer).getString(res, *formatArgs) }

/**
 * The free space is e minus c. For example, with e=100 and c=60, a source holding 50 bytes throws.
 * A source holding 30 bytes is copied at offset c, and then a(30) is called.
 */
fun H9.a_2.writeToBuffer(source: ByteBuffer) {
    val freeSpace = this.e - this.c

    val remaining = source.remaining()

    if (freeSpace < remaining) {
        throw H9.j_2(

                "Not enough free space to write " + "buffer content" + " of $remaining bytes, " +
                        "available $freeSpace bytes."
        )
    }

    Ca.f_2.k(source, this.a, this.c)

    this.a(remaining)
}
