package ipc;

import android.os.RemoteException;

/**
 * What a bound client can ask the proxy service: its state (0 starting, 1 started, 2 stopping,
 * 3 stopped), the proxy host and port of the running config, and state reports.
 */
public interface VpnServiceStub {

    int getState() throws RemoteException;

    /**
     * Re-reads the config to run (when stopped) and reports the current state to every registered
     * callback.
     */
    void refresh() throws RemoteException;

    /**
     * Reports the current state to every registered callback; a client calls it once it is ready.
     */
    void connect() throws RemoteException;

    String getProxyHost() throws RemoteException;

    long getProxyPort() throws RemoteException;

    void registerCallback(StateCallback callback) throws RemoteException;

    void unregisterCallback(StateCallback callback) throws RemoteException;

    /**
     * Receives state reports; msg is a JSON object with the proxy "host" and "port".
     */
    interface StateCallback {
        void onStateChanged(int state, String msg);
    }
}
