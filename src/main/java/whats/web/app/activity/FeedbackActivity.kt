package whats.web.app.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.chip.Chip
import whats.web.app.AnalyticsUtils
import whats.web.app.R
import whats.web.app.databinding.ActivityFeedbackBinding

/**
 * The feedback form: issue categories, a text and an optional picture, sent to the feedback
 * address by email.
 */
class FeedbackActivity : BaseActivity() {
    private lateinit var binding: ActivityFeedbackBinding
    private var picture: Uri? = null

    override fun onDestroy() {
        // Paired with the startEvent in onCreate.
        AnalyticsUtils.exitEvent(this, AnalyticsUtils.Placeholders.FEEDBACK_ACTIVITY)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsUtils.startEvent(this, AnalyticsUtils.Placeholders.FEEDBACK_ACTIVITY)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.feedback)

        // submit sends the chip texts, so these labels are what the email contains.
        binding.chipLoginfialed.text = Feedback.LOGIN_FAILED
        binding.chipunexpectedLogout.text = Feedback.UNEXPECTED_LOGOUT
        binding.chipFiledownloadfialed.text = Feedback.FILE_DOWNLOAD_FAILED
        binding.chipFileSharing.text = Feedback.FILE_SHARING_FAILED
        binding.chipChatDesignIssue.text = Feedback.WEB_DESIGN
        binding.chipToomanyads.text = Feedback.TOO_MANY_ADS
        binding.chipOthers.text = Feedback.OTHER_ISSUES

        binding.imgAddBtn.setOnClickListener {
            // The result is matched by PICK_PICTURE in onActivityResult.
            startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PICTURE)
        }
        binding.cardviewSubmit.setOnClickListener { submit() }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancel or an empty result keeps any picture picked earlier.
        if (requestCode == PICK_PICTURE && resultCode == RESULT_OK && data?.data != null) {
            picture = data.data
            binding.imageView10.setImageURI(picture)
            binding.imageView10.visibility = View.VISIBLE
            binding.txtImgSelect.text = getString(R.string.picture_attached)
        }
    }

    private fun submit() {
        // Checked ids always belong to chips in this layout, so findViewById finds them.
        val categories = binding.chipgroup.checkedChipIds.map { findViewById<Chip>(it)!!.text }
        val text = binding.editFeedback.text.toString().trim()
        // A category or some text is enough. Only both empty is refused.
        if (categories.isEmpty() && text.isEmpty()) {
            Toast.makeText(this, R.string.feedback_empty, Toast.LENGTH_SHORT).show()
            return
        }
        val email = Intent(Intent.ACTION_SEND)
            .setType(if (picture == null) "text/plain" else "image/*")
            .putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.our_email_id)))
            .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.email_subject))
            .putExtra(Intent.EXTRA_TEXT, (categories.joinToString("\n") + "\n\n" + text).trim())
        // The grant lets the mail app read the picked content uri.
        picture?.let { email.putExtra(Intent.EXTRA_STREAM, it).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) }
        // The mailto selector limits the chooser to mail apps while ACTION_SEND keeps the
        // attachment.
        email.selector = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        startActivity(Intent.createChooser(email, getString(R.string.send_mail)))
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    companion object {
        /**
         * Must differ from any other request code used in this activity.
         */
        private const val PICK_PICTURE = 7
    }
}
