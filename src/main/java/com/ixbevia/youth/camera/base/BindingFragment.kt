/*
 * Base fragment that builds its view through a subclass's binding and then lets the subclass set
 * it up. The binding is assigned in onCreateView, so initView can already use it.
 */
package com.ixbevia.youth.camera.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/** A fragment whose view is a view binding: inflated in onCreateView, set up by initView. */
abstract class BindingFragment<VB : ViewBinding> : Fragment() {

    /**
     * Reading it before onCreateView throws, since the lateinit field is unset until then.
     */
    lateinit var binding: VB
        private set

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB

    abstract fun initView(savedInstanceState: Bundle?)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
    }
}
