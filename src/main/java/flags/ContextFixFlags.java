package flags;

import android.content.Context;

/**
 * Whether a Hilt-style fragment may hand out its wrapped context while detached: Hilt's FragmentGetContextFix.
 */
public class ContextFixFlags {
    protected ContextFixFlags() {
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
