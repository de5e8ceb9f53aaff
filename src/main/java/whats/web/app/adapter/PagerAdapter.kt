package whats.web.app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import whats.web.app.fragments.SavedFragment
import whats.web.app.fragments.StatusFragment

/** The status saver's tabs: the recent statuses (normal or business, by [flag]) and the saved ones. */
class PagerAdapter(activity: FragmentActivity, private val tabCount: Int, private val flag: Boolean) :
    FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabCount

    /**
     * Position 0 is the only status tab; every other position, including any past 1 when tabCount
     * exceeds 2, gets a SavedFragment.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0) StatusFragment.newInstance(flag) else SavedFragment()
}
