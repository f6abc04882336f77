package component

/**
 * Makes a component by its class name. The application, activity, fragment and view-model
 * components are built part by part (each file joins the build once the screens it injects do), so
 * a builder names the component it makes instead of linking it: the application and the main
 * screen compile and start on their own, and a screen whose component has not joined the build
 * fails with ClassNotFoundException when it opens.
 */
object PartComponents {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> make(className: String, vararg args: Any): T {
        val type = Class.forName(className)
        val constructor = type.constructors.first { it.parameterTypes.size == args.size }
        return constructor.newInstance(*args) as T
    }
}
