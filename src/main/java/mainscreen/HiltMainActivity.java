package mainscreen;

import hilt.ContextListener;
import hilt.SavedStateHolderActivity;

/**
 * Base of MainActivity: its Hilt component is created lazily (hilt.SavedStateHolderActivity) and injected through
 * ContextListener (index 1) once the context is available.
 */
public abstract class HiltMainActivity extends SavedStateHolderActivity {
    // Read and set by hilt.ContextListener, which injects MainActivity.
    public boolean injected = false;

    public HiltMainActivity() {
        this.addOnContextAvailableListener(new ContextListener(this, 1));
    }
}
