// Stand-in for the BlurView library (com.github.Dimezis:BlurView, not served by Maven Central): the blur algorithm type.
package eightbitlab.com.blurview;

public interface BlurAlgorithm {
}
