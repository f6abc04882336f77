package contexts;

import android.content.Context;

/**
 * Whether a Hilt-style fragment may hand out its wrapped context while detached: Hilt's FragmentGetContextFix.
 */
public class ContextFlags {
    protected ContextFlags() {
    }

    public static boolean keepsContext(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
