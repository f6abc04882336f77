package contextfix;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Whether a Hilt-style fragment may hand out its wrapped context while detached: Hilt's FragmentGetContextFix.
 */
public class GetContextFix {
    protected GetContextFix() {
    }

    public static boolean isDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
