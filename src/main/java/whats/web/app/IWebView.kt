package whats.web.app

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.ProgressBar

/** The web client's page: a WebView with a progress bar along its top while a page loads. */
class IWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private val webView = WebView(context)
    /**
     * Indeterminate, so no progress values are needed. It stays hidden until
     * toggleProgressbar(true).
     */
    private val progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply {
        isIndeterminate = true
        visibility = View.GONE
    }

    init {
        // The bar is added after the WebView, so it draws on top of the page.
        addView(webView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // WRAP_CONTENT height keeps the bar as a thin strip along the top.
        addView(progressBar, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Hands the WebView to the screen that sets it up. */
    fun interfereWebViewSetup(setup: (WebView) -> Unit) = setup(webView)

    fun toggleProgressbar(show: Boolean) {
        progressBar.visibility = if (show) View.VISIBLE else View.GONE
    }
}
