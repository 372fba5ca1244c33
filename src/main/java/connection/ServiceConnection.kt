package connection

import android.content.ComponentName
import android.content.Context
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.RemoteException
import ipc.VpnServiceStub

/**
 * The home screen's binding to the proxy service. Once bound it registers for the service's state
 * reports and hands them to [callback] on the main thread.
 */
class ServiceConnection : android.content.ServiceConnection {
    /** True from bindService until [disconnect]. */
    var isBinding = false
    var callback: ServiceConnectionCallback? = null

    private var service: VpnServiceStub? = null
    private var binder: IBinder? = null
    private val mainHandler = Handler(Looper.getMainLooper())

    private val stateCallback = VpnServiceStub.StateCallback { state, msg ->
        mainHandler.post { callback?.onStateChanged(state, msg) }
    }

    private val deathRecipient = IBinder.DeathRecipient {
        mainHandler.post { callback?.onBinderDied() }
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder) {
        val stub = binder as VpnServiceStub
        this.binder = binder
        service = stub
        try {
            binder.linkToDeath(deathRecipient, 0)
            stub.registerCallback(stateCallback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        callback?.onServiceConnected(stub)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
        binder = null
        callback?.onServiceDisconnected()
    }

    /**
     * Stops the state reports, unbinds and forgets the callback, so the connection can bind again.
     */
    fun disconnect(context: Context) {
        try {
            service?.unregisterCallback(stateCallback)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        binder?.unlinkToDeath(deathRecipient, 0)
        if (isBinding) {
            context.unbindService(this)
        }
        isBinding = false
        service = null
        binder = null
        callback = null
    }

    interface ServiceConnectionCallback {
        fun onStateChanged(state: Int, msg: String)

        fun onBinderDied()

        fun onServiceConnected(service: VpnServiceStub)

        fun onServiceDisconnected()

        fun onTestResult(testUrl: String, error: String)
    }
}
