/*
 * Supplies a fixed list of libraries, each with a name, description, website and logo image
 * location, built once when first read.
 */
package app.more

import app.more2.LibraryItem

/**
 * As a Kotlin object it has one instance per process, and internal limits it to this module, so
 * every caller in the module shares the same Lazy and therefore the same list.
 */
internal object OpenSourceLibraries {

    /**
     * The property holds the Lazy, not the list. Callers read value to get the list, and only that
     * first read runs the block. The default lazy is synchronized, so two threads reading at once
     * still build the list a single time. If no one asks for the list, it is never built.
     */
    val openSourceLibraries: Lazy<List<LibraryItem>> = lazy {
        // The list has 18 entries in a fixed order, which is the order readers receive. Name and
        // website differ on every entry, but several entries share one logo string, so logo cannot
        // identify an entry. To add a library, append another LibraryItem argument; the trailing
        // comma after the last one is allowed.
        listOf(
            LibraryItem(
                name = "AndroidX",
                description = "Android support libraries",
                websiteUrl = "https://developer.android.com/jetpack/androidx",
                logo = "https://avatars.githubusercontent.com/u/32689599"
            ),
            LibraryItem(
                name = "Firebase Crashlytics",
                description = "The most powerful, yet lightest weight crash reporting solution.",
                websiteUrl = "https://firebase.google.com/products/crashlytics/",
                logo =
                "https://www.gstatic.com/mobilesdk/160503_mobilesdk/logo/2x/firebase_96dp.png"
            ),
            LibraryItem(
                name = "Firebase",
                description = "A comprehensive mobile development platform",
                websiteUrl = "https://firebase.google.com/",
                logo = "https://www.gstatic.com/mobilesdk/160503_mobilesdk/logo/2x/firebase_96dp.png"
            ),
            LibraryItem(
                name = "Hilt",
                description = "Hilt is an opinionated dependency injection library for Android that reduces the boilerplate of using manual DI in your project",
                websiteUrl = "https://github.com/googlecodelabs/android-hilt",
                logo = "https://avatars.githubusercontent.com/u/1342004"
            ),
            LibraryItem(
                name = "Room",
                description = "The Room persistence library provides an abstraction layer over SQLite to allow for more robust database access while harnessing the full power of SQLite.",
                websiteUrl = "https://developer.android.com/topic/libraries/architecture/room",
                logo = "https://avatars.githubusercontent.com/u/1342004"
            ),
            LibraryItem(
                name = "Work Manager",
                description = "The WorkManager API makes it easy to schedule deferrable, asynchronous tasks that must be run reliably. These APIs let you create a task and hand it off to WorkManager to run when the work constraints are met.",
                websiteUrl = "https://developer.android.com/jetpack/androidx/releases/work",
                logo = "https://avatars.githubusercontent.com/u/1342004"
            ),
            LibraryItem(
                name = "Kotlin Coroutines",
                description = "Asynchronous programming framework at the language level.",
                websiteUrl = "https://kotlinlang.org/docs/coroutines-overview.html",
                logo =
                "https://upload.wikimedia.org/wikipedia/commons/thumb/7/74/Kotlin_Icon.png/1200px-Kotlin_Icon.png"
            ),
            LibraryItem(
                name = "Coil",
                description = "An image loading library for Android backed by Kotlin Coroutines.",
                websiteUrl = "https://github.com/coil-kt/coil",
                logo = "https://avatars.githubusercontent.com/u/52722434?s=200&v=4"
            ),
            LibraryItem(
                name = "Apollo",
                description = "A strongly-typed, caching GraphQL client for the JVM, Android and Kotlin multiplatform",
                websiteUrl = "https://www.apollographql.com/docs/android/",
                logo = "https://imgur.com/G3nrwiR.png"
            ),
            LibraryItem(
                name = "OkHttp",
                description = "An HTTP & HTTP/2 client for Android and Java applications.",
                websiteUrl = "http://square.github.io/okhttp/",
                logo = "https://avatars.githubusercontent.com/u/82592"
            ),
            LibraryItem(
                name = "Retrofit",
                description = "A type-safe HTTP client for Android and Java.",
                websiteUrl = "http://square.github.io/retrofit/",
                logo = "https://avatars.githubusercontent.com/u/82592"
            ),
            LibraryItem(
                name = "Arrow",
                description = "Λrrow is a library for Typed Functional Programming in Kotlin.",
                websiteUrl = "https://github.com/arrow-kt/arrow",
                logo = "https://imgur.com/72Zp0sU.png"
            ),
            LibraryItem(
                name = "JavaPhoenixClient",
                description = "JavaPhoenixClient is a Kotlin implementation of the phoenix.js client used to manage Phoenix channels.",
                websiteUrl = "https://github.com/dsrees/JavaPhoenixClient",
                logo = "https://imgur.com/WYCRPJE.png"
            ),
            LibraryItem(
                name = "Android Image Cropper",
                description = "Powerful (Zoom, Rotation, Multi-Source), customizable (Shape, Limits, Style), optimized (Async, Sampling, Matrix) and simple image cropping library for Android.",
                websiteUrl = "https://github.com/CanHub/Android-Image-Cropper",
                logo = "https://avatars.githubusercontent.com/u/74819489?s=200&v=4"
            ),
            LibraryItem(
                name = "Moshi",
                description = "Moshi is a modern JSON library for Android and Java. It makes it easy to parse JSON into Java objects.",
                websiteUrl = "https://github.com/square/moshi",
                logo = "https://cdn.icon-icons.com/icons2/836/PNG/512/Android_icon-icons.com_66772.png"
            ),
            LibraryItem(
                name = "PhotoView",
                description = "PhotoView aims to help produce an easily usable implementation of a zooming Android ImageView.",
                websiteUrl = "https://github.com/Baseflow/PhotoView",
                logo = "https://cdn.icon-icons.com/icons2/836/PNG/512/Android_icon-icons.com_66772.png"
            ),
            LibraryItem(
                name = "Konfetti",
                description = "Konfetti provides a lightweight particle system to easily generate confetti particles to celebrate little and big moments.",
                websiteUrl = "https://github.com/DanielMartinus/Konfetti",
                logo = "https://cdn.icon-icons.com/icons2/836/PNG/512/Android_icon-icons.com_66772.png"
            ),
            LibraryItem(
                name = "Compose Markdown",
                description = "Markdown Text for Android Jetpack Compose",
                websiteUrl = "https://github.com/jeziellago/compose-markdown",
                logo = "https://cdn.icon-icons.com/icons2/836/PNG/512/Android_icon-icons.com_66772.png"
            ),
        )
    }

}
