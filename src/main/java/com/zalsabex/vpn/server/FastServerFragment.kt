/*
 * The fast-server tab of the server-selection screen; everything except the bundle key is left to
 * BaseFragment.
 */
package com.zalsabex.vpn.server

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalsabex.vpn.base.BaseFragment

/**
 * 服务器选择界面，快速服务器Tab的Fragment
 */
class FastServerFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?{
        //设置bundleKey
        bundleKey = "fastServer"
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
