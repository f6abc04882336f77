/*
 * Holds the state of the view model's suspended handleNextSubcategory call between suspension
 * points. L$0 and L$1 keep the view model and the action data across a resume, and label records
 * which suspension point to continue from. invokeSuspend stores the resumed value and calls the
 * function again with this object.
 */
package hilt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesViewModel;

import subcategories.SubcategoryActionData;

@DebugMetadata(c = "pl.ixdavia.android.lokalnie.form.subcategories.presentation.SubcategoriesViewModel", f = "SubcategoriesViewModel.kt", l = {83, 91}, m = "handleNextSubcategory")
public final class HandleNextSubcategoryContinuation extends ContinuationImpl {
   public SubcategoriesViewModel L$0;
   public SubcategoryActionData L$1;
   public Object result;
   public int label;
   public final SubcategoriesViewModel viewModel;

   public HandleNextSubcategoryContinuation(Continuation continuation,
                                            SubcategoriesViewModel viewModel) {
      super(continuation);
      this.viewModel = viewModel;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks this as a resume, so the re-entered function reuses this
      // continuation instead of wrapping a new one.
      this.label |= Integer.MIN_VALUE;
      return SubcategoriesViewModel.handleNextSubcategory(null, this, this.viewModel);
   }
}
