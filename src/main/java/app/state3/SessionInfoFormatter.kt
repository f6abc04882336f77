package app.state3

/** Formats session values for logs without giving the user away. */
object SessionInfoFormatter {
    /** All but the last four characters become '*': "123456789" -> "*****6789"; ids of four or fewer are all masked. */
    fun maskUserId(userId: String): String =
        if (userId.length <= 4) "*".repeat(userId.length) else "*".repeat(userId.length - 4) + userId.takeLast(4)
}

fun String.maskUserId(): String = SessionInfoFormatter.maskUserId(this)
