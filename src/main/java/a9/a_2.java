package a9;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/** dagger.hilt.android.flags.FragmentGetContextFix under the name R8 gave it (a = isFragmentGetContextFixDisabled). */
public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
