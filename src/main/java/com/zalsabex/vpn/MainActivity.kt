/*
 * The main screen of a VPN client. It builds its views by hand, binds to ProxyService through a
 * ServiceConnection, and shows the service's connection state in the connect button, the status
 * text and an animation. Server configs come from the stored list or from a RetrofitManager
 * request, and pass through applyServerList and applyConfig into
 * RunningConfigHolder.currentConfig. startVpn saves that config, asks for VPN consent when needed,
 * and then starts the proxy service. Service callbacks come in through the
 * ServiceConnectionCallback methods and end in updateViews. The bound service reference is shared
 * across threads under lock, and UI follow-ups go back through runOnUiThread.
 */
package com.zalsabex.vpn

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.net.VpnService
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.os.RemoteException
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.ProxyHelper
import app.ads.InterstitialAdManager
import app.ads.NativeAdManager
import app.ui.binding.TemplateAdBinding
import app.ui.binding.MainLayoutBinding
import app.ui.binding.NativeAdBinding
import app.ui.binding.SmallNativeAdBinding
import com.airbnb.lottie.LottieAnimationView
import com.zalsabex.vpn.base.BaseAppCompatActivity
import com.google.android.ads.nativetemplates.TemplateView
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.navigation.NavigationView
import config.RunningConfigHolder
import connection.ServiceConnection
import contract.IntentPassThroughContract
import app.reward.listeners.ActionClickListener
import dmax.dialog.SpotsDialog
import app.ui.listeners.CoinRewardNavListener
import app.ui.listeners.ConnectButtonListener
import home.ConnectCountdownTimer
import app.ui.listeners.DeferredActivityRunnable
import app.ui.listeners.DeferredConnectRunnable
import app.ui.listeners.DisconnectDialogOrCoinBackListener
import app.ui.listeners.DisconnectDismissListener
import app.ui.listeners.DrawerOrCoinBackListener
import app.ui.listeners.GameRewardOrUnlockListener
import app.ui.listeners.NativeAdLoadListener
import network.IgnoreErrorHandler
import app.ui.listeners.RequestServerDataSuspendLambda
import home.ServerDataHandler
import app.ui.listeners.ServerListLaunchListener
import app.ui.listeners.SmallNativeAdListener
import app.ui.listeners.VpnPermissionResultCallback
import io.github.trojan_gfw.igniter.ProxyService
import io.github.trojan_gfw.igniter.TrojanConfig
import ipc.VpnServiceStub
import java.io.File
import java.io.FileOutputStream
import network.RetrofitManager
import org.json.JSONException
import org.json.JSONObject
import json.JsonUtils
import ref.LazyViewRef
import app.tasks.ActivityResultHandler
import runnables.StateUpdateRunnable
import storage.ConfigStore
import tasks.Task
import tasks.TaskRunner
import app.feedback.H5Navigator
import ui.NavigationItemListener
import ui.RippleAnimator
import ui.SpinAnimation
import app.util.WindowUtils
import app.util.PreferenceStore
import app.util.ServerConfigStore
import app.util.SerializationHelper.joinItems
import app.util.SerializationHelper.joinValues
import androidx.viewbinding.ViewBindings

/**
 * The activity is its own ServiceConnection callback, so binding, state and binder-death events
 * reach this instance. onCreate registers it before binding, and onDestroy calls disconnect(this).
 */
class MainActivity : BaseAppCompatActivity<MainLayoutBinding>(), ServiceConnection.ServiceConnectionCallback {
    /**
     * Guards reads and writes of service, which happen on both binder callbacks and the main
     * thread.
     */
    val lock = Any()
    val serviceConnection = ServiceConnection()

    /**
     * Null until onServiceConnected stores the stub, and null again after onServiceDisconnected.
     * Both writes and the read in onCreate are made under lock.
     */
    @Volatile
    var service: VpnServiceStub? = null
    /**
     * onDestroy calls removeCallbacksAndMessages(null) on this handler, which drops every pending
     * callback and message.
     */
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A fresh ConnectCountdownTimer is made on each STARTING state after the old one is cancelled,
     * so at most one countdown runs. onDestroy cancels it too.
     */
    var connectTimer: CountDownTimer? = null
    /**
     * Holds -1 until the first onStateChanged or updateViews call sets it. After that it holds the
     * last state reported.
     */
    var state = -1
    var rippleAnimator: RippleAnimator? = null
    var self: MainActivity? = null
    /**
     * Set while a server chosen in the list is being connected; the listeners read it.
     */
    var started = false

    /**
     * Built in onCreate. Reading it before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var disconnectDialog: Dialog

    /**
     * Its result goes to VpnPermissionResultCallback. The launcher stays null until onCreate
     * registers it.
     */
    var serverListLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * startVpn launches the VpnService consent intent through this launcher, and the result goes
     * to ActivityResultHandler. Calling startVpn before onCreate would fail on the !! there.
     */
    var vpnPermissionLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * Inflates activity_home with no parent and casts the root to DrawerLayout, so a different
     * root type throws ClassCastException. Each required child is then looked up by id, and any
     * missing one throws through missingViewError.
     */
    override fun inflateBinding(): MainLayoutBinding {
        val view = layoutInflater.inflate(R.layout.activity_home, null, false)
        val drawerLayout = view as DrawerLayout
        val animationView = ViewBindings.findChildViewById(view, R.id.animationView) as LottieAnimationView?
            ?: throw missingViewError(view, R.id.animationView)
        val chooseServer = ViewBindings.findChildViewById(view, R.id.choose_server) as RelativeLayout?
            ?: throw missingViewError(view, R.id.choose_server)
        val connectionBtn = ViewBindings.findChildViewById(view, R.id.connection_btn) as ImageView?
            ?: throw missingViewError(view, R.id.connection_btn)
        val connectionBtnBg = ViewBindings.findChildViewById(view, R.id.connection_btn_bg) as ImageView?
            ?: throw missingViewError(view, R.id.connection_btn_bg)
        val earnCoinIv = ViewBindings.findChildViewById(view, R.id.earn_coin_iv) as ImageView?
            ?: throw missingViewError(view, R.id.earn_coin_iv)
        val flagIcon = ViewBindings.findChildViewById(view, R.id.flag_icon) as ImageView?
            ?: throw missingViewError(view, R.id.flag_icon)
        val homeSmallTemplate = ViewBindings.findChildViewById(view, R.id.home_small_template) as TemplateView?
            ?: throw missingViewError(view, R.id.home_small_template)
        // These four lookups keep no reference. They only make inflation fail when imageView8,
        // main_rl, maps_iv or nav_view is absent from the layout.
        ViewBindings.findChildViewById(view, R.id.imageView8) as ImageView?
            ?: throw missingViewError(view, R.id.imageView8)
        val mainLl = ViewBindings.findChildViewById(view, R.id.main_ll) as LinearLayout?
            ?: throw missingViewError(view, R.id.main_ll)
        val mainLuckyWheelRl = ViewBindings.findChildViewById(view, R.id.main_lucky_wheel_rl) as RelativeLayout?
            ?: throw missingViewError(view, R.id.main_lucky_wheel_rl)
        ViewBindings.findChildViewById(view, R.id.main_rl) as RelativeLayout?
            ?: throw missingViewError(view, R.id.main_rl)
        ViewBindings.findChildViewById(view, R.id.maps_iv) as ImageView?
            ?: throw missingViewError(view, R.id.maps_iv)
        ViewBindings.findChildViewById(view, R.id.nav_view) as NavigationView?
            ?: throw missingViewError(view, R.id.nav_view)
        val play = ViewBindings.findChildViewById(view, R.id.play) as TextView?
            ?: throw missingViewError(view, R.id.play)
        val serverCityTv = ViewBindings.findChildViewById(view, R.id.server_city_tv) as TextView?
            ?: throw missingViewError(view, R.id.server_city_tv)
        val serverCountry = ViewBindings.findChildViewById(view, R.id.server_country) as TextView?
            ?: throw missingViewError(view, R.id.server_country)
        val shareUsTv = ViewBindings.findChildViewById(view, R.id.share_us_tv) as ImageView?
            ?: throw missingViewError(view, R.id.share_us_tv)
        // The argument order must match MainLayoutBinding's constructor exactly. Fourteen views
        // are passed.
        return MainLayoutBinding(
            drawerLayout, animationView, chooseServer, connectionBtn, connectionBtnBg, earnCoinIv, flagIcon,
            homeSmallTemplate, mainLl, mainLuckyWheelRl, play, serverCityTv, serverCountry, shareUsTv
        )
    }

    /**
     * getResourceName gives the full "package:type/entry" form, such as
     * "com.zalsabex.vpn:id/play", so the message names the exact view.
     */
    private fun missingViewError(root: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }

    /**
     * The state is always recorded, but updateViews is skipped for STARTED. The Connected view and
     * the interstitial are therefore not triggered from this callback.
     */
    override fun onStateChanged(state: Int, msg: String) {
        joinItems(" onStateChanged# state: $state msg: $msg thread :${Thread.currentThread().name}")
        this.state = state
        if (state != ProxyService.STARTED) {
            updateViews(state)
        }

        // msg is parsed as JSON. A non-JSON message throws JSONException, which is printed and
        // swallowed, and the state handling above has already run by then.
        try {
            val config = JSONObject(msg)
            val port = config.optLong("port", -1)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

    }

    /**
     * When the service's binder dies, the binding is torn down through the same disconnect(this)
     * path that onDestroy uses.
     */
    override fun onBinderDied() {
        joinItems("onBinderDied")
        serviceConnection.disconnect(this)
    }

    /**
     * The stub is stored under lock first, so other threads can see it. ServiceStateTask then runs
     * through TaskRunner; it reads the state, calls connect, and posts DeferredConnectRunnable to
     * the UI thread.
     */
    override fun onServiceConnected(service: VpnServiceStub) {
        joinItems(" onServiceConnected...")
        synchronized(lock) {
            this.service = service
        }
        TaskRunner.Holder.instance.execute(ServiceStateTask(service, this))
    }

    /**
     * The reference is cleared under lock before DeferredActivityRunnable is posted to the UI
     * thread.
     */
    override fun onServiceDisconnected() {
        joinItems("  onServiceDisconnected")
        synchronized(lock) {
            service = null
        }
        runOnUiThread(DeferredActivityRunnable(this))
    }

    lateinit var mDrawerView: H5Navigator


    /**
     * The order of setup is: views and animations, drawer, dialogs, result launchers, asset
     * copies, click listeners, ads, server list, and then service binding.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        applyStatusBarPadding(binding.mainLl)
        self = this;
        // The read happens under lock. refresh is called only when a stub already exists; this
        // activity's own binding is requested later in this method. A RemoteException is printed
        // and ignored.
        val boundService = synchronized(lock) { service }
        if (boundService != null) {
            try {
                boundService.refresh()
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }

        // The spin repeats without end and uses a linear interpolator, so the coin icon turns at a
        // constant speed. onDestroy clears it with clearAnimation.
        val spinAnimation = SpinAnimation()
        val lin = LinearInterpolator()
        spinAnimation.repeatCount = Animation.INFINITE
        spinAnimation.interpolator = lin
        binding.earnCoinIv.animation = spinAnimation
        // The ripple on mainLuckyWheelRl gets duration 1500, scale 1.2f and interval 2500 before
        // build() is called.
        val builder: RippleAnimator.Builder = RippleAnimator.Builder()
        builder.view = binding.mainLuckyWheelRl
        builder.duration = 1500
        builder.scale = 1.2f
        builder.interval = 2500
        rippleAnimator = builder.build()

        // This one H5Navigator is shared. It holds the drawer layout and the terms dialog, and
        // both NavigationItemListener and ActionClickListener receive this same instance.
        mDrawerView = H5Navigator()
        val drawerNavigator = mDrawerView
        // The cast to DrawerLayout fails if the view with id activity_main is missing or of
        // another type.
        val drawerLayout = findViewById<View>(R.id.activity_main) as DrawerLayout
        drawerNavigator.drawerLayout = drawerLayout
        val toggle = ActionBarDrawerToggle(this, drawerLayout, R.string.navigation_drawer_open, R.string.navigation_drawer_close)
        drawerNavigator.drawerLayout!!.addDrawerListener(toggle)
        // Bring the toggle's indicator in line with the drawer's current open state
        toggle.syncState()
        (findViewById<View>(R.id.nav_view) as NavigationView)
            .setNavigationItemSelectedListener(NavigationItemListener(drawerNavigator, this))

        // terms and conditions dialog
        val dialogNavigator = mDrawerView
        // The terms dialog is built once here, and the drawer navigator holds it. Its close icon
        // goes through ActionClickListener with code 1.
        dialogNavigator.dialog = Dialog(this, R.style.AppTheme)
        dialogNavigator.dialog!!.setContentView(R.layout.layout_termscondition)
        val termsTitle = dialogNavigator.dialog!!.findViewById<View>(R.id.title_tv) as TextView
        val termsDescription = dialogNavigator.dialog!!.findViewById<View>(R.id.des_tv) as TextView
        (dialogNavigator.dialog!!.findViewById<View>(R.id.iv_close_sub) as ImageView)
            .setOnClickListener(ActionClickListener(dialogNavigator, 1))

        // The disconnect dialog is built from disconnect_window with the same missing-view checks
        // as inflateBinding. Its buttons are wired in loadNativeAndMediumAd.
        disconnectDialog = Dialog(this)
        val disconnectView = layoutInflater.inflate(R.layout.disconnect_window, null, false)
        val btnCancel = ViewBindings.findChildViewById(disconnectView, R.id.btn_cncl) as Button?
            ?: throw missingViewError(disconnectView, R.id.btn_cncl)
        val btnDisconnect = ViewBindings.findChildViewById(disconnectView, R.id.btn_dscnt) as Button?
            ?: throw missingViewError(disconnectView, R.id.btn_dscnt)
        // Checked only so that a layout without dialog_native fails here. No reference is kept.
        ViewBindings.findChildViewById(disconnectView, R.id.dialog_native) as LinearLayout?
            ?: throw missingViewError(disconnectView, R.id.dialog_native)
        val mediumTemplate = ViewBindings.findChildViewById(disconnectView, R.id.home_medium_template) as TemplateView?
            ?: throw missingViewError(disconnectView, R.id.home_medium_template)
        val disconnectRoot = disconnectView as LinearLayout
        val disconnectBinding = TemplateAdBinding(disconnectRoot, btnCancel, btnDisconnect, mediumTemplate)
        disconnectDialog.setContentView(disconnectRoot)
        loadNativeAndMediumAd(disconnectBinding)
        // The transparent window background lets the layout's own background show. With
        // setCancelable(false), the back key cannot dismiss the dialog.
        disconnectDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        disconnectDialog.setCancelable(false)

        // Both launchers are registered in onCreate, because the Activity Result API requires
        // registration before the activity reaches STARTED.
        serverListLauncher = registerForActivityResult(
            IntentPassThroughContract(),
            VpnPermissionResultCallback(this)
        )


        vpnPermissionLauncher = registerForActivityResult(
            IntentPassThroughContract(),
            ActivityResultHandler(this)
        )

        // cacert.pem and Country.mmdb are overwritten on every launch. config.yaml is copied only
        // when absent, so an existing copy is left untouched.
        val certFile = JsonUtils.joinPath(RunningConfigHolder.certDir, "cacert.pem")
        copyRawResource(R.raw.cacert, certFile, true)
        val countryCodeFile = JsonUtils.joinPath(RunningConfigHolder.dataDir, "Country.mmdb")
        copyRawResource(R.raw.country, countryCodeFile, true)
        val clashConfigFile = JsonUtils.joinPath(RunningConfigHolder.dataDir, "config.yaml")
        copyRawResource(R.raw.clash_config, clashConfigFile, false)

        ProxyHelper.getBooleanPreference(
            contentResolver, Uri.parse("content://com.zalsabex.vpn/preferences"), "enable_clash"
        )
        ProxyHelper.getBooleanPreference(
            contentResolver, Uri.parse("content://com.zalsabex.vpn/preferences"), "allow_lan"
        )


        // Each listener receives the activity and a code, and all five listeners here pass 0.
        binding.connectionBtnBg.setOnClickListener (ConnectButtonListener(this, 0))

        binding.chooseServer.setOnClickListener(ServerListLaunchListener(this, 0))

        binding.earnCoinIv.setOnClickListener ( CoinRewardNavListener(this, 0))

        binding.shareUsTv.setOnClickListener ( DrawerOrCoinBackListener(this, 0))

        binding.mainLuckyWheelRl.setOnClickListener ( GameRewardOrUnlockListener(this, 0))

        // Both refs go to SmallNativeAdListener, which is the callback given to
        // NativeAdManager.refreshAd. The small template comes from the layout, while the
        // SmallNativeAdBinding is newly inflated.
        val smallTemplateRef = LazyViewRef<TemplateView>()
        smallTemplateRef.view = binding.homeSmallTemplate
        val smallNativeAdRef = LazyViewRef<SmallNativeAdBinding>()
        smallNativeAdRef.view = SmallNativeAdBinding.inflate(layoutInflater)

        NativeAdManager.refreshAd(this@MainActivity, SmallNativeAdListener(this@MainActivity, smallTemplateRef, smallNativeAdRef))
        // Loading starts early, so an interstitial may already be cached by the time updateViews
        // reaches STARTED.
        InterstitialAdManager.loadAd()

        // Use the stored server list, otherwise fetch it from the server
        val loadedConfigs = ServerConfigStore.loadServerConfigs()
        // A non-empty stored list is applied at once. Otherwise a non-cancelable SpotsDialog is
        // kept in ServerConfigStore.loadingDialog, so it can be reached outside this method. The
        // request's result then goes to ServerDataHandler and its errors to IgnoreErrorHandler.
        if (loadedConfigs.isNotEmpty()) {
            applyServerList(loadedConfigs)
        } else {
            val spotLoading = SpotsDialog.Builder().setContext(this).setMessage(R.string.custom_title).setTheme(R.style.Custom).setCancelable(false).build() as SpotsDialog
            ServerConfigStore.loadingDialog = spotLoading
            ServerConfigStore.loadingDialog!!.show()

            RetrofitManager
                .request(
                    RequestServerDataSuspendLambda(null),
                    ServerDataHandler(this),
                    IgnoreErrorHandler
                )
        }

        // isBinding prevents a second bind. A leftover callback means disconnect(Context) was not
        // called, and that throws IllegalStateException. BIND_AUTO_CREATE creates the service if
        // it is not running, and onServiceConnected arrives later.
        if (!serviceConnection.isBinding) {
            serviceConnection.isBinding = true
            if (serviceConnection.callback != null) {
                throw IllegalStateException("Required to call disconnect(Context) first.")
            }
            serviceConnection.callback = this
            val bindIntent = Intent(this, ProxyService::class.java)
            bindIntent.action = getString(R.string.bind_service)
            bindService(bindIntent, serviceConnection, Context.BIND_AUTO_CREATE)
        }

        // The first_start preference is read inside a Task handed to TaskRunner, not inline in
        // onCreate.
        TaskRunner.Holder.instance.execute(object : Task() {
            override fun run() {
                ProxyHelper.getBooleanPreference(
                    contentResolver, Uri.parse("content://com.zalsabex.vpn/preferences"), "first_start"
                )
            }
        })



    }






    /**
     * Copies seven fields (remark, SNI, address, port, password, certificate check, IPv6) into
     * RunningConfigHolder.currentConfig, and a null config changes nothing. Host name, flag and id
     * are not copied. applyServerList assigns currentConfig first, so there each field is copied
     * onto itself.
     */
    fun applyConfig(config: TrojanConfig?) {
        val runningConfig = RunningConfigHolder.currentConfig
        if (config != null) {
            runningConfig.setRemoteServerRemark(config.getRemoteServerRemark())
            runningConfig.setSNI(config.getSNI())
            runningConfig.setRemoteAddr(config.getRemoteAddr())
            runningConfig.setRemotePort(config.getRemotePort())
            runningConfig.setPassword(config.getPassword())
            runningConfig.setVerifyCert(config.getVerifyCert())
            runningConfig.setEnableIpv6(config.getEnableIpv6())
        }
    }


    /**
     * Copies only when overwrite is true or the file is missing. With a 1024-byte buffer, a
     * 2500-byte resource needs at least three writes, for example 1024, 1024 and 452. use closes
     * both streams even on error. Any exception is printed and swallowed, and the method returns
     * normally.
     */
    fun copyRawResource(resourceId: Int, destPath: String, overwrite: Boolean) {
        val fileExist = File(destPath).exists()
        if (overwrite || (!fileExist)) {
            try {
                resources.openRawResource(resourceId).use { `in` ->
                    FileOutputStream(
                        destPath
                    ).use { out ->
                        val buffer =
                            ByteArray(1024)
                        var len: Int
                        // read returns -1 at end of stream, and the loop stops on any count not
                        // above 0.
                        while (`in`.read(buffer).also { len = it } > 0) {
                            out.write(buffer, 0, len)
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Loads the config stored under RunningConfigHolder.currentId() and copies it onto the running
     * config through applyConfig. A null result leaves the running config as it was.
     */
    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        val config =
            ConfigStore.loadConfig(RunningConfigHolder.currentId())
        if (config != null) {
            applyConfig(config)
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Only the first entry is used. For [A, B], A is shown, saved and made current, and B is
     * ignored. A null or empty list changes nothing.
     */
    fun applyServerList(serverList: List<TrojanConfig>?) {
        if (serverList != null) {
            val preferences = PreferenceStore.getPreferences()
            val editor = preferences.edit()
            if (serverList.isNotEmpty()) {
                val hostName = serverList.get(0).getHostName()
                val flag = serverList.get(0).getFlag()
                val city = serverList.get(0).getRemoteServerRemark()
                val id = serverList.get(0).getId()
                // The four strings are applied here. The second apply on the same editor then
                // commits is_first.
                editor.putString("host_name_sp", hostName).putString("city_sp", city).putString("flag_sp", flag).putString("last_check_sp", id).apply()
                editor.putBoolean("is_first", true).apply()
                binding.serverCountry.setText(hostName)
                binding.serverCityTv.setText(city)
                // The flag string is used as a drawable resource name. For example, a flag of "us"
                // resolves to R.drawable.us if that drawable exists.
                binding.flagIcon.setImageResource(resources.getIdentifier(flag, "drawable", packageName))
                RunningConfigHolder.currentConfig = serverList[0]
                applyConfig(serverList[0])
                // Saved under RunningConfigHolder.currentId(), which is evaluated after
                // currentConfig was replaced above.
                ConfigStore.saveConfig(RunningConfigHolder.currentConfig, RunningConfigHolder.currentId())
            }
        }
    }

    /**
     * Returning false leaves the selected item unconsumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        joinItems(" onOptionsItemSelected...")
        return false
    }

    /**
     * Returning true lets the options menu be shown; nothing is added to it here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        joinItems(" onCreateOptionsMenu...")
        return true
    }

    /**
     * Posts StateUpdateRunnable with code 2 to the UI thread, then saves the current config and
     * marks it active before anything starts. VpnService.prepare returns an Intent when the user
     * must still grant consent, and null when consent is already held. Only in the null case is
     * the proxy service started directly.
     */
    fun startVpn() {
        joinItems("startConnectService...")
        runOnUiThread((StateUpdateRunnable(this, 2)))
        ConfigStore.saveConfig(RunningConfigHolder.currentConfig, RunningConfigHolder.currentId())
        ConfigStore.markActive(RunningConfigHolder.currentId())
        val ctx = WindowUtils.appContext
        val prepIntent = VpnService.prepare(ctx)
        if (prepIntent != null) {
            vpnPermissionLauncher!!.launch(prepIntent)
        } else {
            ProxyHelper.startProxyService(ctx)
        }
    }

    override fun onTestResult(testUrl: String, error: String) {
    }

    /**
     * STARTING hides the button, plays the animation and restarts the countdown. STARTED shows the
     * connected images and handles the interstitial. STOPPING plays the animation but keeps it
     * invisible. Any other value, including -1, shows "Not Connected". Only STOPPING and the
     * default branch reset the text color to white.
     */
    fun updateViews(state: Int) {
        this.state = state
        joinItems(" updateViews...$state")
        when (state) {
            ProxyService.STARTING -> {
                binding.play.setText("Connecting...")
                binding.connectionBtnBg.setImageResource(R.mipmap.page_home_btn_center_n)
                binding.connectionBtn.setImageResource(R.drawable.disconnected)
                binding.connectionBtn.setVisibility(View.GONE)
                binding.animationView.playAnimation()
                binding.animationView.setVisibility(View.VISIBLE)
                // The earlier timer is cancelled first, so repeated STARTING reports do not leave
                // two countdowns running.
                connectTimer?.cancel()
                connectTimer = ConnectCountdownTimer(this)
                connectTimer!!.start()
            }

            ProxyService.STARTED -> {
                binding.play.setText("Connected")
                binding.animationView.pauseAnimation()
                binding.connectionBtnBg.setImageResource(R.mipmap.page_home_btn_center_s)
                binding.connectionBtn.setImageResource(R.drawable.connected)
                binding.connectionBtn.setVisibility(View.VISIBLE)
                binding.animationView.setVisibility(View.INVISIBLE)
                // Show the cached interstitial if one is loaded, otherwise start loading one
                if (InterstitialAdManager.adCache["ca-app-pub-0000000000000000/0000000000"] != null) {
                    InterstitialAdManager.interstitialAd?.setFullScreenContentCallback(InterstitialAdManager.InterstitialShowCallback())
                    InterstitialAdManager.interstitialAd?.show(this)
                } else {
                    joinValues("The interstitial ad not loaded yet.")
                    InterstitialAdManager.loadAd()
                }
            }

            ProxyService.STOPPING -> {
                binding.play.setTextColor(Color.WHITE)
                binding.play.setText("Disconnecting")
                binding.connectionBtnBg.setImageResource(R.mipmap.page_home_btn_center_n)
                binding.connectionBtn.setImageResource(R.drawable.disconnected)
                binding.connectionBtn.setVisibility(View.VISIBLE)
                binding.animationView.playAnimation()
                binding.animationView.setVisibility(View.INVISIBLE)
            }

            else -> {
                binding.play.setTextColor(Color.WHITE)
                binding.play.setText("Not Connected")
                binding.connectionBtnBg.setImageResource(R.mipmap.page_home_btn_center_n)
                binding.connectionBtn.setImageResource(R.drawable.disconnected)
                binding.connectionBtn.setVisibility(View.VISIBLE)
                binding.animationView.pauseAnimation()
                binding.animationView.setVisibility(View.INVISIBLE)
            }
        }
    }

    /**
     * The proxy service is stopped and the binding released before super.onDestroy, so leaving
     * this screen ends the connection. Afterwards the spin, the timer, pending handler work and
     * the shared interstitial's callback and reference are cleared.
     */
    override fun onDestroy() {
        ProxyHelper.stopProxyService(applicationContext)


        serviceConnection.disconnect(this)
        super.onDestroy()
        val animView = binding.earnCoinIv
        animView.clearAnimation()
        connectTimer?.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        if (rippleAnimator != null) {
            rippleAnimator = null
        }
        InterstitialAdManager.interstitialAd?.setFullScreenContentCallback(null)
        InterstitialAdManager.interstitialAd = null
    }

    /**
     * getState is read before connect is called. A RemoteException from either call skips the UI
     * post entirely.
     */
    private class ServiceStateTask(private val service: VpnServiceStub, private val activity: MainActivity) : Task() {
        override fun run() {
            try {
                val state = service.getState()
                service.connect()
                joinItems(" onServiceConnected...$state")
                activity.runOnUiThread(DeferredConnectRunnable(activity, state))
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }



    /**
     * Inflates native_ad_medium and checks nine required children, then hands both refs and the
     * dialog binding to NativeAdLoadListener through refreshAd. The disconnect button goes to
     * DisconnectDismissListener and the cancel button to DisconnectDialogOrCoinBackListener, both
     * with code 0.
     */
    private fun loadNativeAndMediumAd(disconnectBinding: TemplateAdBinding){

        val mediumTemplateRef = LazyViewRef<TemplateView>()
        mediumTemplateRef.view = disconnectBinding.adTemplate

        val nativeAdRef = LazyViewRef<NativeAdBinding>()
        val adView = layoutInflater.inflate(R.layout.native_ad_medium, null, false)
        val advertiser = ViewBindings.findChildViewById(adView, R.id.ad_advertiser) as TextView?
            ?: throw missingViewError(adView, R.id.ad_advertiser)
        val appIcon = ViewBindings.findChildViewById(adView, R.id.ad_app_icon) as ImageView?
            ?: throw missingViewError(adView, R.id.ad_app_icon)
        val body = ViewBindings.findChildViewById(adView, R.id.ad_body) as TextView?
            ?: throw missingViewError(adView, R.id.ad_body)
        val callToAction = ViewBindings.findChildViewById(adView, R.id.ad_call_to_action) as Button?
            ?: throw missingViewError(adView, R.id.ad_call_to_action)
        val headline = ViewBindings.findChildViewById(adView, R.id.ad_headline) as TextView?
            ?: throw missingViewError(adView, R.id.ad_headline)
        val media = ViewBindings.findChildViewById(adView, R.id.ad_media) as MediaView?
            ?: throw missingViewError(adView, R.id.ad_media)
        val price = ViewBindings.findChildViewById(adView, R.id.ad_price) as TextView?
            ?: throw missingViewError(adView, R.id.ad_price)
        val stars = ViewBindings.findChildViewById(adView, R.id.ad_stars) as RatingBar?
            ?: throw missingViewError(adView, R.id.ad_stars)
        val store = ViewBindings.findChildViewById(adView, R.id.ad_store) as TextView?
            ?: throw missingViewError(adView, R.id.ad_store)
        // The root must be a NativeAdView or the cast throws. The arguments follow
        // NativeAdBinding's constructor order.
        val adBinding = NativeAdBinding(
            adView as NativeAdView, advertiser, appIcon, body, callToAction, headline, media, price, stars, store
        )

        nativeAdRef.view = adBinding




        NativeAdManager.refreshAd(this@MainActivity, NativeAdLoadListener(disconnectBinding, mediumTemplateRef, nativeAdRef))

        disconnectBinding.btnDscnt.setOnClickListener(DisconnectDismissListener(this, 0))
        disconnectBinding.btnCncl.setOnClickListener(DisconnectDialogOrCoinBackListener(this, 0))
    }

}
