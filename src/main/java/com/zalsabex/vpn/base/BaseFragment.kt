/*
 * A fragment that lists TrojanConfig server entries in a RecyclerView. onCreateView inflates
 * fragment_server_list and builds a RecyclerBinding from it. It then reads the parcelable list
 * from the arguments under bundleKey and passes it to a ServerAdapter shown with a
 * LinearLayoutManager. The binding is released in onDestroyView, so binding!! calls are valid only
 * between those two callbacks.
 */
package com.zalsabex.vpn.base

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import com.zalsabex.vpn.R
import io.github.trojan_gfw.igniter.TrojanConfig

import serverlist.ServerAdapter
import app.ui.binding.RecyclerBinding

open class BaseFragment : Fragment() {
    protected var binding: RecyclerBinding? = null
    /**
     * The arguments key read in onCreateView; subclasses can change it before the view is created.
     */
    protected var bundleKey: String = "allServer"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView: View = layoutInflater.inflate(R.layout.fragment_server_list, container, false)
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, R.id.recyclerView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + rootView.resources.getResourceName(R.id.recyclerView)
            )
        // The layout root must be a LinearLayout, otherwise this cast throws ClassCastException.
        binding = RecyclerBinding(rootView as LinearLayout, recyclerView)
        var adapter: ServerAdapter? = null
        // This is null when the fragment has no arguments or the key is absent.
        val list = arguments?.getParcelableArrayList<TrojanConfig>(bundleKey)
        context?.apply {
            // list!! throws NullPointerException if the entry is missing; with a null context the
            // adapter stays null and the list stays empty.
            adapter = ServerAdapter(this, list!!)
        }
        binding!!.recyclerView.layoutManager = LinearLayoutManager(context)
        // Nested scrolling is turned off so that an enclosing scroll container handles scrolling.
        binding!!.recyclerView.isNestedScrollingEnabled = false
        binding!!.recyclerView.adapter = adapter
        adapter?.notifyDataSetChanged()
        binding!!.recyclerView.invalidate()
        return binding!!.rootView
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment holding the old view tree after its view is
        // destroyed.
        binding = null
    }

}
