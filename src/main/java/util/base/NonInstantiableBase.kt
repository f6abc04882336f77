/*
 * The private constructor on this abstract class prevents instantiation and subclassing from
 * outside it.
 */
package util.base

abstract class NonInstantiableBase private constructor()
