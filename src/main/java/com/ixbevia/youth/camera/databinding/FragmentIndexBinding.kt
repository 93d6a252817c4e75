/*
 * Hand-written view binding for the home layout. inflate builds the view tree and looks up the
 * recycler, the member entry and its close view once, exposing them as fields.
 */
package com.ixbevia.youth.camera.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.ixbevia.beauty.camera.R

/** The view binding of fragment_index.xml. */
class FragmentIndexBinding private constructor(
    private val rootView: View,
    val recycleView: RecyclerView,
    val layoutMemberEnter: View,
    val tvCloseMember: View,
) : ViewBinding {

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentIndexBinding {
            // Inflates unattached and adds to the parent only when asked, so the parent still
            // supplies layout params when not attached.
            val root = inflater.inflate(R.layout.fragment_index, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentIndexBinding(
                root,
                root.findViewById(R.id.recycleView),
                root.findViewById(R.id.layoutMemberEnter),
                root.findViewById(R.id.tvCloseMember),
            )
        }
    }
}
