package whats.web.app.recovery.fragments

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import whats.web.app.R
import whats.web.app.activity.DownloaderUtils
import whats.web.app.databinding.FragmentSliderBinding

/** One of the four pages of the recovery intro. */
class SliderFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSliderBinding.inflate(inflater, container, false)
        val position = requireArguments().getInt(POSITION)
        binding.tvSlideTitle.text = resources.getStringArray(R.array.intro_titles)[position]
        binding.tvSlideText.text = resources.getStringArray(R.array.intro_texts)[position]
        binding.imgSlide.setImageResource(ICONS[position])
        // The notification and media pages let the user allow what the intro's Finish needs.
        binding.btnAllow.visibility = if (position == 1 || position == 2) View.VISIBLE else View.GONE
        binding.btnAllow.setOnClickListener {
            if (position == 1) startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            else DownloaderUtils.checkStoragePermissionAndDownload(requireContext()) {}
        }
        return binding.root
    }

    companion object {
        private const val POSITION = "position"
        private val ICONS = intArrayOf(R.drawable.baseline_chat_24, R.drawable.ic_notification_access,
            R.drawable.baseline_video_library_24, R.drawable.baseline_check_circle_24)

        fun newInstance(position: Int) = SliderFragment().apply {
            arguments = Bundle().apply { putInt(POSITION, position) }
        }
    }
}
