/*
 * No-op () -> Unit that StoryPager passes as the fourth tap-gesture callback.
 */
package stories3

internal object NoopCallback : () -> Unit {
    override fun invoke() {
    }
}
