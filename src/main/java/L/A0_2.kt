/*
 * Defines a suspending extension on X0_2 whose only step is calling b().
 */
package L

suspend fun X0_2.A0_2() {
    b()
}
