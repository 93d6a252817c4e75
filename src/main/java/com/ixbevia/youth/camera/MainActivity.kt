/*
 * Shows one of three fragments in a container, chosen by tapping the tab views. Each tap builds a
 * new fragment from the tabs map and marks only that tab as selected.
 */
package com.ixbevia.youth.camera

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ixbevia.beauty.camera.R
import com.ixbevia.youth.camera.mvp.main.IndexFragment
import com.ixbevia.youth.camera.mvp.main.MeFragment
import com.ixbevia.youth.camera.mvp.main.PortfolioTabFragment

/** The three screens under three tabs: home, portfolio, profile. */
class MainActivity : FragmentActivity() {

    /**
     * Each value is a factory, so every selection creates a fresh fragment instead of reusing one.
     */
    private val tabs = mapOf<Int, () -> Fragment>(
        R.id.tabHome to { IndexFragment() },
        R.id.tabPortfolio to { PortfolioTabFragment.create(0) },
        R.id.tabMe to { MeFragment() },
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        for (id in tabs.keys) {
            findViewById<View>(id).setOnClickListener { select(id) }
        }
        // On recreation the fragment manager restores the shown fragment, so home is selected only
        // on a fresh start.
        if (savedInstanceState == null) {
            select(R.id.tabHome)
        }
    }

    private fun select(tabId: Int) {
        tabs.keys.forEach { findViewById<View>(it).isSelected = it == tabId }
        supportFragmentManager.beginTransaction().replace(R.id.container, tabs.getValue(tabId)()).commit()
    }
}
