/*
 * Runs member injection for an activity once its context becomes available. HiltActivity registers
 * one of these with index 0 in its constructor. When the listener fires, the index chooses the
 * cast and the injector type. The activity's injected flag is set before inject runs, so a
 * repeated callback never injects the same activity twice.
 */
package hilt;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;

import mainscreen.HiltMainActivity;
import mainscreen.MainActivityInjector;

import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesActivity;
import pl.ixdavia.android.lokalnie.main.MainActivity;

public final class ContextListener implements OnContextAvailableListener {
    /**
     * 0 selects SubcategoriesActivity injection; any other value selects MainActivity.
     */
    public final int index;
    public final AppCompatActivity owner;

    public ContextListener(AppCompatActivity owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    // The index selects which activity type the owner is injected as.
    @Override
    public final void onContextAvailable(Context context) {
        switch(this.index) {
            case 0:
                {
                    HiltActivity activity = (HiltActivity)this.owner;
                    // The flag lives on the activity, so every listener registered on the same
                    // activity sees it.
                    if (!activity.injected) {
                        activity.injected = true;
                        ((SubcategoryInjector)activity.generatedComponent()).inject((SubcategoriesActivity)activity);
                    }
                    return;
                }
            // Every index except 0 lands here; an owner that is not a HiltMainActivity fails the
            // cast with ClassCastException.
            default:
                {
                    HiltMainActivity activity = (HiltMainActivity)this.owner;
                    if (!activity.injected) {
                        activity.injected = true;
                        ((MainActivityInjector)activity.generatedComponent()).inject((MainActivity)activity);
                    }
                    return;
                }
        }
    }
}
