/*
 * Binds the step activity layout: a LinearLayout root holding the toolbar, a StepIndicator, a
 * FrameLayout that hosts the current step, and previous and next buttons. Its only factory is the
 * one-argument inflate, which inflates without a parent, checks that all five ids exist, and then
 * builds the binding. There is no bind method and no parent-aware overload.
 */
package pl.ixdavia.android.lokalnie.uisellform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import pl.ixdavia.android.lokalnie.R;
import pl.ixdavia.android.lokalnie.form.step.presentation.views.StepIndicator;
import pl.ixdavia.android.lokalnie.theme.widget.ProgressButton;

/**
 * View binding of R.layout.activity_step, written by hand (the Maven build has no view-binding generator):
 * the views StepActivity reads, looked up by id.
 */
public final class ActivityStepBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final MaterialToolbar toolbar;
    public final StepIndicator stepIndicator;
    public final FrameLayout stepContainer;
    public final MaterialButton previousButton;
    public final ProgressButton nextButton;

    public ActivityStepBinding(LinearLayout rootView, MaterialToolbar toolbar, StepIndicator stepIndicator, FrameLayout stepContainer, MaterialButton previousButton, ProgressButton nextButton) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.stepIndicator = stepIndicator;
        this.stepContainer = stepContainer;
        this.previousButton = previousButton;
        this.nextButton = nextButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityStepBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_step, null, false);
        // The field stepContainer is filled from the id step_container. The ids are listed in
        // constructor order, and the loop throws a NullPointerException for the first one not
        // found beneath the root.
        int[] ids = {R.id.toolbar, R.id.stepIndicator, R.id.step_container, R.id.previousButton, R.id.nextButton};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(root, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
            }
        }
        // Each view is fetched again with findViewById after the check and passed to the
        // constructor. The generic return type is inferred from each parameter type, so a view of
        // the wrong type throws ClassCastException here.
        return new ActivityStepBinding((LinearLayout) root, root.findViewById(R.id.toolbar), root.findViewById(R.id.stepIndicator),
                root.findViewById(R.id.step_container), root.findViewById(R.id.previousButton), root.findViewById(R.id.nextButton));
    }
}
