// Stand-in for the Trojan client library's ProxyService (not served). It is the VpnService the app
// binds to and starts, but it opens no tunnel device: it runs the state sequence the app shows
// (0 starting -> 1 started on start, 2 stopping -> 3 stopped on stop) with the config marked active
// in storage.ConfigStore, and reports each state to the bound clients with that config's proxy
// host and port.
package io.github.trojan_gfw.igniter;

import android.content.Intent;
import android.net.VpnService;
import android.os.Binder;
import android.os.IBinder;

import com.zalsabex.vpn.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ipc.VpnServiceStub;
import storage.ConfigStore;

public class ProxyService extends VpnService {
    public static final int STARTING = 0;
    public static final int STARTED = 1;
    public static final int STOPPING = 2;
    public static final int STOPPED = 3;

    private final List<VpnServiceStub.StateCallback> callbacks = new CopyOnWriteArrayList<>();
    private final ServiceBinder binder = new ServiceBinder();
    private volatile int state = STOPPED;
    private volatile TrojanConfig config;

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && SERVICE_INTERFACE.equals(intent.getAction())) {
            return super.onBind(intent);
        }
        return binder;
    }

    /**
     * The stop action stops the proxy; any other start starts it.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && getString(R.string.stop_service).equals(intent.getAction())) {
            stopProxy();
        } else {
            startProxy();
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onRevoke() {
        stopProxy();
    }

    @Override
    public void onDestroy() {
        if (state != STOPPED) {
            stopProxy();
        }
        callbacks.clear();
        super.onDestroy();
    }

    /**
     * Starting an already starting or started proxy changes nothing. Without a runnable active
     * config the start ends in state 3.
     */
    private void startProxy() {
        if (state == STARTING || state == STARTED) {
            return;
        }
        config = ConfigStore.loadActiveConfig();
        setState(STARTING);
        if (config == null || !config.isValidRunningConfig()) {
            setState(STOPPED);
            stopSelf();
            return;
        }
        setState(STARTED);
    }

    private void stopProxy() {
        if (state != STOPPED) {
            setState(STOPPING);
        }
        setState(STOPPED);
        stopSelf();
    }

    private void setState(int newState) {
        state = newState;
        report();
    }

    private void report() {
        String msg = stateMessage();
        for (VpnServiceStub.StateCallback callback : callbacks) {
            callback.onStateChanged(state, msg);
        }
    }

    /** {"host": proxy host, "port": proxy port}; without a config, host "" and port -1. */
    private String stateMessage() {
        TrojanConfig current = config;
        try {
            return new JSONObject()
                    .put("host", current == null ? "" : current.getRemoteAddr())
                    .put("port", current == null ? -1 : current.getRemotePort())
                    .toString();
        } catch (JSONException e) {
            return "{}";
        }
    }

    private class ServiceBinder extends Binder implements VpnServiceStub {
        @Override
        public int getState() {
            return state;
        }

        /** Reloads the active config, so host and port follow a newly saved one, and reports. */
        @Override
        public void refresh() {
            if (state == STOPPED) {
                config = ConfigStore.loadActiveConfig();
            }
            report();
        }

        @Override
        public void connect() {
            report();
        }

        @Override
        public String getProxyHost() {
            TrojanConfig current = config;
            return current == null ? null : current.getRemoteAddr();
        }

        @Override
        public long getProxyPort() {
            TrojanConfig current = config;
            return current == null ? 0 : current.getRemotePort();
        }

        @Override
        public void registerCallback(StateCallback callback) {
            callbacks.add(callback);
        }

        @Override
        public void unregisterCallback(StateCallback callback) {
            callbacks.remove(callback);
        }
    }
}
