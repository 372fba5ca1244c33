/*
 * The full-server tab of the server-selection screen; everything except the bundle key is left to
 * BaseFragment.
 */
package com.zalsabex.vpn.server

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsabex.vpn.base.BaseFragment

/**
 * 服务器选择界面，全部服务器Tab的Fragment
 */
class AllServerFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        //初始化，设置bundleKey
        bundleKey = "allServer"
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
