/*
 * Defines a top-level value from O.J_2.c, given a block calling z1_2(0).
 */
package L

val a_6 = O.J_2.c { z1_2(0) }
