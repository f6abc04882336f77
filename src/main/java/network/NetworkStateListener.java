package network;

import G2.t_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback contract for receiving updated lists of network capabilities and of networks.
 */
public interface NetworkStateListener {
    void onNetworkCapabilitiesUpdated(List<t_2> networkCapabilities);

    void onNetworkListUpdated(ArrayList networkList);
}
