package contextfix;

import android.content.Context;

/**
 * Whether a Hilt-style fragment may hand out its wrapped context while detached: Hilt's FragmentGetContextFix.
 */
public class FragmentGetContextFix {
    protected FragmentGetContextFix() {
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
