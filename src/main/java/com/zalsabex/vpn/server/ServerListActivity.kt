/*
 * Runs the server-selection screen, showing stored Trojan configs in one fragment container and
 * switching between an all-servers fragment and a fast-servers fragment built from the same list.
 * onCreate loads the list, sets up the toolbar and tab click listeners, and shows the full list
 * first. showFragment builds the chosen fragment with its list in the arguments, then removes the
 * current fragment and adds the new one in a single transaction. trojanConfigs must be set before
 * showFragment runs, because both branches read it.
 */
package com.zalsabex.vpn.server

import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction

import com.zalsabex.vpn.R
import com.zalsabex.vpn.base.BaseFragment

import app.ui.binding.ChooseServerBinding

import io.github.trojan_gfw.igniter.TrojanConfig

import java.util.Stack

import app.ui.listeners.ToolbarNavOrFastServerListener

import serverlist.AllServerClickListener

import app.util.LogUtil
import app.util.ServerConfigStore

/**
 * 服务器选择界面
 */
class ServerListActivity : FragmentActivity() {
    private var currentFragment: BaseFragment? = null
    private var fragmentStack = Stack<BaseFragment>()
    lateinit var binding: ChooseServerBinding
    lateinit var activity :ServerListActivity
    lateinit var trojanConfigs : ArrayList<TrojanConfig>
    companion object {
        const val DEFAULT_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //初始化
        activity = this
        try {
            binding = ChooseServerBinding.inflate(layoutInflater)
            setContentView(binding.root)
            // Loads from the store; an empty result becomes a fresh empty list, otherwise a second
            // load supplies the list that is kept.
            trojanConfigs = if (ServerConfigStore.loadServerConfigs().isEmpty()) arrayListOf() else ServerConfigStore.loadServerConfigs()
            //初始页面
            binding.toolbarBinding.titleText.setText(R.string.toolbar_title_server)
            binding.toolbarBinding.backButton.setOnClickListener { super.onBackPressed() }
            // The full list is shown first; trojanConfigs is already assigned above, which this
            // call requires.
            showFragment("allServer")
            binding.serverListAllButton.setOnClickListener(AllServerClickListener(this))
            binding.serverListFastLayout.setOnClickListener(ToolbarNavOrFastServerListener(this,1))
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Rebuilt from trojanConfigs every time the fast tab is shown.
     */
    lateinit var fastTrojanConfigs : ArrayList<TrojanConfig>
    fun showFragment(action: String) {
        LogUtil.debug("--------->$action")
        // An empty action only logs and returns, so the current fragment stays in place.
        if (TextUtils.isEmpty(action)) {
            LogUtil.error()
            return
        }
        // An unrecognised action leaves this null, so the transaction below removes the current
        // fragment and adds nothing.
        var fragment: BaseFragment? = null
        when (action) {
            "allServer" -> {
                fragment = AllServerFragment()
                val args = Bundle()
                args.putParcelableArrayList("allServer",trojanConfigs)
                fragment.setArguments(args)
            }
            "fastServer" -> {
                fragment = FastServerFragment()
                val args = Bundle()
                fastTrojanConfigs = ArrayList()
                // Keeps configs whose type is the string "1"; for types "1", "2", "1" the fast
                // list holds two entries.
                for (item in trojanConfigs){
                    if ("1" == item.type){
                        fastTrojanConfigs.add(item)
                    }
                }
                args.putParcelableArrayList("fastServer", fastTrojanConfigs)
                fragment.setArguments(args)
            }
        }
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        // The remove and the add go in one transaction, which replaces the previous fragment in
        // server_list_fl with the new one.
        if (currentFragment != null) {
            transaction.remove(currentFragment!!)
        }
        currentFragment = fragment
        if (currentFragment != null) {
            transaction.add(R.id.server_list_fl, currentFragment!!)
        }
        transaction.commit()
    }
    override fun onDestroy() {
        //清空Fragment栈
        fragmentStack.clear()
        super.onDestroy()
    }
    override fun onResume() {
        super.onResume()
    }
}
