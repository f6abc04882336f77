// Stand-in for the BlurView library (com.github.Dimezis:BlurView, not served by Maven Central): the setup chain.
package eightbitlab.com.blurview;

public interface BlurViewFacade {
    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setBlurEnabled(boolean enabled);
}
