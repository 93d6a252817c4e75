/*
 * View binding for the profile layout. inflate builds the tree and finds each child once by id, so
 * fragments use fields instead of calling findViewById.
 */
package com.ixbevia.youth.camera.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ixbevia.beauty.camera.R

/** The view binding of fragment_me.xml. */
class FragmentMeBinding private constructor(
    private val rootView: View,
    val layoutTitle: View,
    val btnOpenVip: View,
    val ivAvatar: ImageView,
    val tvUserName: TextView,
    val tvVipName: TextView,
    val ivVipTag: View,
    val tvVipExpire: TextView,
    val layoutOperation: LinearLayout,
    val meVAdvertisement: FrameLayout,
) : ViewBinding {

    override fun getRoot() = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentMeBinding {
            // Passing the parent with attach false gives the root the parent's layout params. The
            // root is added only when attachToParent is true, and a null parent skips adding.
            val root = inflater.inflate(R.layout.fragment_me, parent, false)
            if (attachToParent) parent?.addView(root)
            // Arguments follow the constructor's order, so a new view needs a field, a constructor
            // parameter and a lookup here.
            return FragmentMeBinding(
                root,
                root.findViewById(R.id.layoutTitle),
                root.findViewById(R.id.btnOpenVip),
                root.findViewById(R.id.ivAvatar),
                root.findViewById(R.id.tvUserName),
                root.findViewById(R.id.tvVipName),
                root.findViewById(R.id.ivVipTag),
                root.findViewById(R.id.tvVipExpire),
                root.findViewById(R.id.layoutOperation),
                root.findViewById(R.id.meVAdvertisement),
            )
        }
    }
}
