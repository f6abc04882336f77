@file:JvmName("NoDirectivesKt")

package directives

/** The empty list (the DI root starts a view state's list with it): kotlin's emptyList(). */
val NoDirectives: List<Nothing> = emptyList()
