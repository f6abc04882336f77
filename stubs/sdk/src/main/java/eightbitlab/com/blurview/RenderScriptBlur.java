// Stand-in for the BlurView library (com.github.Dimezis:BlurView, not served by Maven Central): the RenderScript blur.
package eightbitlab.com.blurview;

import android.content.Context;

public class RenderScriptBlur implements BlurAlgorithm {
    public RenderScriptBlur(Context context) {
    }
}
