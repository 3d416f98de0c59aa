/*
 * Supplies a fixed list of fragments to a pager by position, so the page count is the list size;
 * passing a null fragment manager throws at construction.
 */
package com.galranix.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

@Suppress("DEPRECATION")
class FragmentsPagerAdapter(fragmentManager: FragmentManager?, @JvmField val fragments: List<Fragment>) :
    FragmentPagerAdapter(fragmentManager!!) {

    override fun getItem(i: Int): Fragment {
        return fragments[i]
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
