/*
 * Declares lifecycle callbacks for a map fragment implementation (attach, view creation, start,
 * resume, pause, stop, saving state, view destruction, low memory) plus a setter for a
 * MobileServicesMapCore callback.
 */
package pl.ixdavia.android.lokalnie.services.mobile.contract.map;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface MapFragmentContract {
    void onAttach(@NonNull Context context);

    void onCreateView(@NonNull View view, @Nullable Bundle savedInstanceState);

    void onResume();

    void onPause();

    void onSaveInstanceState(@NonNull Bundle outState);

    void onDestroyView();

    void onStart();

    void onStop();

    void onLowMemory();

    void setCallback(MobileServicesMapFragment.MobileServicesMapCore callback);
}
