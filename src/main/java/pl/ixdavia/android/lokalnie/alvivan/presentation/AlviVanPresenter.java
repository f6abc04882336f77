/*
 * A ReduxViewModel over AlviVanResultViewState and ObjectState whose constructor only passes the
 * initial state up; its nested Factory creates instances from a navigation argument and a boolean.
 */
package pl.ixdavia.android.lokalnie.alvivan.presentation;

import app.state.AlviVanResultViewState;
import app.state.ObjectState;

import brironor.ReduxViewModel;

import pl.ixdavia.android.lokalnie.navigation.model.LanralixNavigationArg;

public final class AlviVanPresenter
    extends ReduxViewModel<AlviVanResultViewState, ObjectState> {

  public interface Factory {

    AlviVanPresenter create(LanralixNavigationArg arg, boolean booleanArg);
  }

  public AlviVanPresenter(AlviVanResultViewState initialValue) {
    super(initialValue);
  }
}
