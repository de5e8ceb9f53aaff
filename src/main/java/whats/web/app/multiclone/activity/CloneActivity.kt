/*
 * Shows the clone screen and opens WhatsWebActivity when its continue button is tapped.
 */
package whats.web.app.multiclone.activity

import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import whats.web.app.activity.WhatsWebActivity
import whats.web.app.databinding.ActivityCloneBinding

open class CloneActivity : AppCompatActivity() {

    private var newTitleTab: String?=null
    private var totalTabs: String?=null
    private lateinit var webViewSuite: WebView
    /**
     * Assigned in onCreate before setContentView; because it is lateinit, reading it any earlier
     * throws.
     */
    lateinit var binding:ActivityCloneBinding
    private lateinit var webView : WebView
    private var isPurchased=false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityCloneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnWebContinue.setOnClickListener {
            // This activity is not finished, so going back from WhatsWebActivity returns here.
            var intent=Intent(this@CloneActivity,WhatsWebActivity::class.java)
            startActivity(intent)
        }

    }


}
