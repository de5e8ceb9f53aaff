/*
 * Shows a two-tab screen, chat on the first tab and media on the second, each a fragment in a
 * ViewPager2, with each tab's label and icon taken from parallel arrays by position. Creation logs
 * a start analytics event and destruction logs the matching exit event under the same placeholder.
 * It also loads a banner ad, and it can show a delayed dialog about earned session time when the
 * launching intent asks for it. The options menu leads to the intro screen or to the system
 * notification-listener settings.
 */
package whats.web.app.recovery.activity

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivityWhatsDeleteBinding
import whats.web.app.recovery.fragments.ChatFragment
import whats.web.app.recovery.fragments.ImageFragment
import whats.web.app.utils.DialogUtils
import whats.web.app.utils.SharedPrefUtils

class WhatsDeleteActivity : AppCompatActivity() {
    override fun onDestroy() {
        // Logged before super.onDestroy so the exit event pairs with the startEvent call in
        // onCreate.
        AnalyticsUtils.exitEvent(
            this, AnalyticsUtils.Placeholders.WHATS_DELETE_MAIN_ACT
        )
        super.onDestroy()
    }


    private lateinit var binding: ActivityWhatsDeleteBinding
    private var isPurchased = false
    val pref by lazy { SharedPrefUtils(this) }

    /**
     * Indexed by tab position together with tabIcons, so both arrays need at least as many entries
     * as getItemCount returns, or the mediator callback indexes past their end.
     */
    private val titles = arrayOf(
        "Chat","Media"
    )

    private val tabIcons = intArrayOf(
        R.drawable.baseline_chat_24,
        R.drawable.baseline_video_library_24
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.startEvent(this, AnalyticsUtils.Placeholders.WHATS_DELETE_MAIN_ACT)


        binding = ActivityWhatsDeleteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        isPurchased = SharedPrefUtils(this).purchased

        //to pass session time
        intent?.let {

            // Absent extras default to false and 0, so no dialog is scheduled unless the caller
            // sets "s_re" to true.
            val startRecovering = it.getBooleanExtra("s_re", false)
            val sessionTime = it.getLongExtra("time", 0L)


            if (startRecovering) {
                // The no-argument Handler binds to the main looper here, so the dialog runs on the
                // UI thread. For example, s_re=true and time=120000 shows the dialog with 120000
                // after 1500 ms.
                Handler().postDelayed({
                    DialogUtils.showDialogForTimeEarned(this, sessionTime)
                }, 1500)
            }

        }

        window.apply {
            // The translucent flag is cleared and bar-background drawing is enabled so that the
            // statusBarColor assignment takes effect.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = ContextCompat.getColor(this@WhatsDeleteActivity, R.color.purple_200)
        }
        // Throws if the theme supplies no action bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        binding.viewPager2.adapter = ViewPagerFragmentAdapter(this)
        // With swiping off, pages change only through tab taps.
        binding.viewPager2.isUserInputEnabled = false

        TabLayoutMediator(binding.tabLayout2, binding.viewPager2) { tab, position ->

            tab.text = titles[position]
            tab.setIcon(tabIcons[position])

        }.attach()


        AdHelper.loadBanner(
            this, binding.mainBannerAd,
            AnalyticsUtils.Placeholders.WHATS_DELETE_MAIN_ACT
        )


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.recover_home_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        } else if (item.itemId == R.id.intro_item) {
            startActivity(Intent(this, IntroActivity::class.java))
            finish()
        } else if (item.itemId == R.id.restart_service) {

            restartService()

        }
        return super.onOptionsItemSelected(item)


    }




    private fun restartService() {
        // Only opens the system screen where the user toggles notification-listener access;
        // nothing is restarted from here.
        val intent = Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS)
        startActivity(intent)
    }

    private class ViewPagerFragmentAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
        override fun getItemCount(): Int {
            return 2; }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> ChatFragment()
                1 -> ImageFragment()

                else -> ChatFragment()
            }
        }

    }


    companion object {
        private const val TAG = "WhatsDeleteActivity"
    }
}
