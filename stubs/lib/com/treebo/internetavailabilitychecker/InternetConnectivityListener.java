// Stand-in for treebo InternetAvailabilityChecker's listener interface.
package com.treebo.internetavailabilitychecker;

public interface InternetConnectivityListener {
    void onInternetConnectivityChanged(boolean isConnected);
}
