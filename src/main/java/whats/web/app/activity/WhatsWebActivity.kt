/*
 * Hosts the web chat page in a WebView that a wrapper view supplies, and adds injected styling
 * scripts, blob and file downloads, file uploads, camera and microphone grants, and a toggle that
 * blocks the keyboard. onCreate reads cached settings and starts an asynchronous Firebase Remote
 * Config fetch. That fetch later updates the CSS, base URL and user agent, and caches them for the
 * next launch. onCreate then configures the WebView through initWebView. While the page loads, the
 * chrome client's progress callback injects the remote CSS plus the UAUtils scripts, and the
 * page-finished hook injects the scripts again. Uploads return through onActivityResult, downloads
 * go through DownloaderUtils, and the pid received in the launch intent is killed in onDestroy.
 */
package whats.web.app.activity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.util.Base64
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.ConsoleMessage
import android.webkit.JavascriptInterface
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

import dev.alam.google.admoblibs.Interstitial.GInterstitialAd

import java.io.IOException

import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.AnalyticsUtils.Placeholders
import whats.web.app.IWebView
import whats.web.app.R
import whats.web.app.databinding.ActivityWhatsWebBinding
import whats.web.app.dialog.UIModeWebDialog
import whats.web.app.dialog.WebLoadingDialog
import whats.web.app.enums.Feedbacks
import whats.web.app.multiclone.activity.MultipleCloneActivity
import whats.web.app.utils.MatrixUtils
import whats.web.app.utils.PermissionUtils
import whats.web.app.utils.SharedPrefUtils
import whats.web.app.utils.UAUtils

open class WhatsWebActivity : AppCompatActivity() {
    var showDialog = false
    /**
     * Width passed to UAUtils for the mobile-view script; onCreate replaces it with
     * MatrixUtils.getDevicePixelForWeb, so 400 applies only before that.
     */
    var maxWidth = 400
    /**
     * Color name handed with maxWidth to the mobile-view script; checkSystemBasedTheme sets it
     * from the night-mode bits.
     */
    var backBtnColor = "white"
    /**
     * Assigned only inside the interfereWebViewSetup callback, so reading it before that callback
     * runs throws UninitializedPropertyAccessException; the try blocks in the inject methods
     * absorb that case.
     */
    private lateinit var mWebView: WebView
    lateinit var whatsWebSuite: IWebView
    private lateinit var mainLayout: ViewGroup
    lateinit var warningTxt: TextView
    /**
     * In the menu toggle a true value means the keyboard is currently blocked and the next tap
     * unblocks it; setKeyboardEnabled briefly stores the opposite sense, and both of its callers
     * overwrite the flag right after.
     */
    private var keyboardEnable = false
    val vBinding by lazy {
        ActivityWhatsWebBinding.inflate(
            layoutInflater
        )
    }
    /**
     * Process id to kill in onDestroy; -1 (no pid extra and no setPosProcess call) means nothing
     * is killed.
     */
    var currentPid = -1
    var TAG = "de_web"
    private lateinit var webLoadingDialog: WebLoadingDialog

    /**
     * Light and undefined night modes give a black back button, dark gives white; any other value
     * keeps the previous color.
     */
    private fun checkSystemBasedTheme() {
        when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                backBtnColor = "black"
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                backBtnColor = "white"
            }
            Configuration.UI_MODE_NIGHT_UNDEFINED -> {
                backBtnColor = "black"
            }
        }
    }

    /**
     * Shown only while the isAnnounsed preference is false; Okay just closes the dialog, so the
     * dialog comes back on the next call.
     */
    fun alertdialog() {
        if (!SharedPrefUtils(this).isAnnounsed) {
            MaterialAlertDialogBuilder(this).apply {
                create()
                setTitle("Important Announcement!")
                setMessage(
                    Html.fromHtml(
                        "<p>Dear user,mostly user face an error like: <strong>No internet connection </strong> or <strong>WtsApp not connected to device</strong>. " +
                                "As social chat company has the beta version of this web app service, as their official declare. This error not belong to our app or not a bug in our app. " +
                                "If you face the error kindly reconnect your device and wait for company stable release of this web app service.<br> Thanks for your patient.</p>"
                    )
                )
                setPositiveButton("Okay") { dialog, which ->
                    try {

                        dialog.dismiss()
                    } catch (e: Exception) {
                    }
                }
                // Sets the preference that the check above reads, so this path stops the dialog
                // for good.
                setNegativeButton("Don't Show Again") { dialog, which ->
                    try {
                        SharedPrefUtils(this@WhatsWebActivity).isAnnounsed = true
                        dialog.dismiss()
                    } catch (e: Exception) {
                    }
                }

            }.also {

                try {
                    it.show()
                } catch (e: Exception) {
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val mainIntent = intent
        if (mainIntent != null) {
            Log.d(TAG, "onCreate: ${mainIntent.getIntExtra("pid", -1)}")
            // Read again after logging; a missing extra yields -1, which leaves onDestroy's kill
            // step off.
            this.currentPid = mainIntent.getIntExtra("pid", -1)

        }
        FirebaseApp.initializeApp(this)
        setContentView(vBinding.root)

        //Analytics
        AnalyticsUtils.startEvent(
            this,
            Placeholders.WHATSWEB_ACTIVITY
        )
        //Analytics end

        if (pref.showWebPrivacyActvityOnCount < 4) {
            // The counter is capped: at 3 it becomes 4, and from then on it stays 4.
            pref.showWebPrivacyActvityOnCount = pref.showWebPrivacyActvityOnCount + 1
        }

        maxWidth = MatrixUtils.getDevicePixelForWeb()

        checkSystemBasedTheme()
        // Values cached by updateCss on an earlier launch replace the defaults here; the first
        // page load uses them, because the remote fetch below finishes asynchronously.
        baseUrl = pref.getString("base_link", baseUrl).toString()
        UAUtils.userAgent = pref.getString("u_agent", UAUtils.userAgent).toString()

        // interstitial
        GInterstitialAd.getInstance(this).preloadAd()


        supportActionBar?.title = "Web Scan"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        val mFirebaseConfig = FirebaseRemoteConfig.getInstance()

        // Starts the fetch now; its completion listener may run before or after the page load
        // begins.
        getValuesForCss(mFirebaseConfig)



        mainLayout = vBinding.parentLayout
        whatsWebSuite = vBinding.whatsWebViewSuite

        initWebView()

        webLoadingDialog = WebLoadingDialog(this)
        webLoadingDialog.setCancelable(false)
        webLoadingDialog.setCanceledOnTouchOutside(false)
        webLoadingDialog.show()

        // The non-cancelable loading dialog closes after a fixed 6 seconds whatever the page
        // progress; dismissProgressDialog skips the dismiss if the activity is already finishing
        // or destroyed.
        Handler(Looper.getMainLooper()).postDelayed({
            dismissProgressDialog(webLoadingDialog)
        }, 6000)

        // Camera and microphone are requested at startup so that later page requests for them,
        // granted in onPermissionRequest, have the app-level permission behind them.
        grantPermissions()
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun initWebView() {
        //Setup download manager utils
        // this function is needed for setting download function
        DownloaderUtils.context = this
        // The wrapper view hands out its WebView through this callback; all settings, the initial
        // load, both clients and the download listener are set inside it.
        whatsWebSuite.interfereWebViewSetup { webView ->
            mWebView = webView
            val mWebSettings = mWebView.settings
            mWebSettings?.javaScriptEnabled = true
            mWebSettings?.domStorageEnabled = true
            mWebSettings?.displayZoomControls = false
            mWebSettings?.useWideViewPort = true
            mWebSettings?.setBuiltInZoomControls(true)
            mWebSettings?.javaScriptEnabled = true
            mWebSettings?.setSupportZoom(true)
            // mJavaObj receives logs and refresh requests from injected scripts, and Android
            // receives blob data; methods on both bridges are called on a WebView background
            // thread, not the UI thread.
            mWebView.addJavascriptInterface(MobileViewClass(), "mJavaObj")

            mWebView.addJavascriptInterface(
                WebAppInterface(this@WhatsWebActivity),
                "Android"
            ) // Base64 Blob Handling//
            mWebSettings?.loadWithOverviewMode = true
            // The WebView uses UAUtils.edgeWindowUA here, not UAUtils.userAgent, the value that
            // onCreate and updateCss assign.
            mWebSettings?.userAgentString = (UAUtils.edgeWindowUA)
            // The URL load starts once the user agent is set, so the first request already goes
            // out with it.
            mWebView.loadUrl(baseUrl)
            mWebView.webChromeClient = WhatsWebChromeClient()
            mWebView.webViewClient = object : WebViewClient() {

                // Only a navigation to exactly baseUrl is reloaded into this view; any other URL
                // is dropped, because true is returned without loading it. The request overload's
                // default super implementation delegates here, so non-blob navigations on newer
                // API levels end up in this check too.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    if (url == baseUrl) {
                        view.loadUrl(url)
                    }
                    return true
                }


                override fun shouldOverrideUrlLoading(view: WebView?,
                                                      request: WebResourceRequest?
                ): Boolean {
                    request?.let {
                        val requestUrl = it.url.toString()
                        // Blob URLs can't be loaded as pages, so they are passed back into the
                        // page via the Android bridge and the navigation is consumed.
                        return if (requestUrl.startsWith("blob:")) {
                            view?.evaluateJavascript(
                                "window.Android.downloadBlob('$requestUrl')",
                                null
                            )
                            true
                        } else {
                            super.shouldOverrideUrlLoading(view, request)
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hides the wrapper's progress bar that onPageStarted showed, then re-runs the
                    // header script and, if advance UI mode is on, the mobile-view script on the
                    // finished page.
                    whatsWebSuite.toggleProgressbar(false)
                    Handler().postDelayed({
                    }, 2000)
                    injectJSDirectly(UAUtils.injectHeader())
                    injectJSDirectly()
                }

                override fun onLoadResource(view: WebView?, url: String?) {
                    super.onLoadResource(view, url)
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?
                ) {
                    super.onPageStarted(view, url, favicon)
                    whatsWebSuite.toggleProgressbar(true)
                }

            }
            mWebView
                .setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
                    Log.i(
                        TAG,
                        "initWebView: $url: userAgent: $userAgent -contentDisposition: $contentDisposition -mimetype: $mimetype -contentLength: $contentLength"
                    )
                    // Both download paths wait for DownloaderUtils' storage permission check; a
                    // refusal opens the settings dialog instead of downloading.
                    DownloaderUtils.checkStoragePermissionAndDownload(this) { isPermissionGranted ->
                        if (isPermissionGranted) {
                            if (url.startsWith("blob")) {
                                // The file name is guessed from the URL, Content-Disposition and
                                // MIME type, because a blob URL has no path to take it from.
                                val fileName =
                                    URLUtil.guessFileName(url, contentDisposition, mimetype)
                                DownloaderUtils.downloadBlobData(mWebView, url, fileName, mimetype)

                            } else {
                                // Non-blob files go to DownloaderUtils.download with the WebView's
                                // user agent, so the request matches the page's own.
                                DownloaderUtils.download(
                                    this@WhatsWebActivity,
                                    url.toUri(),
                                    mimetype,
                                    userAgent
                                )
                            }
                        } else {
                            showSettingAlertDialog()
                        }
                    }

                }
        }

    }

    /**
     * The analytics exit event is logged before super; after super, the stored pid, if any, is
     * killed. killProcess only takes effect for processes the app may signal, such as its own.
     */
    override fun onDestroy() {
        Log.e(TAG, "onDestroy: onMoveToForeground" + Feedbacks.switchProcess)
        //Analytics start
        AnalyticsUtils.exitEvent(this, Placeholders.WHATSWEB_ACTIVITY)
        super.onDestroy()
        if (this.currentPid >= 0) {
            try {
                android.os.Process.killProcess(this.currentPid)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    //Show Permission Dialog
    fun showSettingAlertDialog() {
        // Reached from the download listener when storage permission is refused; Open Settings
        // sends the user to the app's permission screen through PermissionUtils.
        MaterialAlertDialogBuilder(this).setTitle("Permission Required!")
            .setMessage("You permanently declined the storage permission witch is required to download this file. If you want to download it go to the settings and allow the storage permission.")
            .apply {
                create()
                setPositiveButton("Open Settings") { dialog, which ->
                    dialog.dismiss()
                    PermissionUtils.openPermissionSettings(this@WhatsWebActivity)
                }
                setNegativeButton("Cancel") { dialog, which ->
                    dialog.dismiss()
                }
            }.show()
    }

    fun grantPermissions() {
        Dexter.withContext(this).withPermissions(
            listOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        ).withListener(object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                // A partial or total denial shows nothing; only a full grant of both permissions
                // shows the toast.
                if (report!!.areAllPermissionsGranted()) {
                    Toast.makeText(
                        this@WhatsWebActivity,
                        "Permission Granted",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>?,
                token: PermissionToken?
            ) {
                // The request is continued with no rationale UI, so the system dialog appears
                // again directly.
                token?.continuePermissionRequest()
            }
        }).check()
    }

    /**
     * Pending callback from onShowFileChooser; onActivityResult answers it once and then clears
     * it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Pending callback for the older single-Uri chooser path, which onActivityResult answers only
     * when filePathCallback is null.
     */
    private var filePathCallbackLegacy: ValueCallback<Uri>? = null
    fun openFileChooser(uploadMsg: ValueCallback<Uri>) {
        filePathCallbackLegacy = uploadMsg
        openFilePicker()
    }

    /**
     * Any MIME type is allowed; the chosen result returns to onActivityResult under
     * FILE_CHOOSER_REQUEST_CODE.
     */
    private fun openFilePicker() {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "*/*"
        }
        startActivityForResult(
            Intent.createChooser(intent, "Select File"),
            FILE_CHOOSER_REQUEST_CODE
        )
    }


    /**
     * Request code shared by both upload paths; onActivityResult ignores every other code.
     */
    private val FILE_CHOOSER_REQUEST_CODE = 1
    /**
     * The array callback takes precedence when both are set. Each callback is answered, with null
     * on cancel, and then cleared, so the next chooser request starts fresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == FILE_CHOOSER_REQUEST_CODE) {
            when {
                filePathCallback != null -> {
                    filePathCallback?.onReceiveValue(
                        WebChromeClient.FileChooserParams.parseResult(
                            resultCode,
                            data
                        )
                    )
                    filePathCallback = null
                }
                filePathCallbackLegacy != null -> {
                    // Example: a cancelled picker gives resultCode RESULT_CANCELED, so uri is null
                    // and the page gets null instead of a file.
                    val uri = if (data != null && resultCode == RESULT_OK) data.data else null
                    filePathCallbackLegacy?.onReceiveValue(uri)
                    filePathCallbackLegacy = null
                }
            }
        }
    }


    // inject css code from remote config
    private fun getCustomWebPage() {
        // If the remote fetch has not completed yet, whatsWebCss is still unset and reading it
        // throws; the catch then skips the injection for this call.
        try {
            val cssCode = whatsWebCss.split("#", limit = 2)
            // The remote CSS must contain at least one '#'; the hiding rule is spliced in before
            // the first '#', and everything after it is kept. With no '#', cssCode[1] throws and
            // the catch below skips the injection entirely.
            val cssBytes = (cssCode[0] + ".x1p5oq8j{display:none!important}" + "#" + cssCode[1]).toByteArray()

            Log.e(
                TAG,
                "getCustomWebPage: " + cssCode[0] + ".x1p5oq8j{display:none!important}" + "#" + cssCode[1] + ""
            )
            // Base64 here, decoded by window.atob in the page, keeps quotes, backslashes and
            // newlines in the CSS from breaking the JavaScript string literal.
            val base64Css = Base64.encodeToString(cssBytes, Base64.NO_WRAP)


            // Each call appends a new style element to head; because onProgressChanged calls this
            // on every progress step, one page load can add several copies.
            mWebView.loadUrl(
                "javascript:" +
                        "(function() {" +
                        "console.log('jordan ...');" +
                        "var parent = document.getElementsByTagName('head').item(0);" +
                        "var style = document.createElement('style');" +
                        "style.type = 'text/css';" +
                        "style.innerHTML = window.atob('" + base64Css + "');" +
                        "parent.appendChild(style)" +
                        "})();"
            )

        } catch (e: Exception) {

        }
    }

    /**
     * Runs the mobile-view script only while the advance UI mode preference is on; the
     * action_switch dialog recreates the activity, so a mode change takes effect through a fresh
     * load.
     */
    public fun injectJSDirectly() {
        try {
            if (pref.isAdvanceUIMode) {
                mWebView.loadUrl(
                    "javascript:(function() { " +
                            injectMobileView() +
                            " })();"
                )
            }

        } catch (e: Exception) {

        }
    }

    /**
     * Wraps any script body in an immediately invoked function run through a javascript: URL, so
     * variables it declares don't leak into the page's global scope.
     */
    public fun injectJSDirectly(js: String) {
        try {

            mWebView.loadUrl("javascript:(function() { $js })();")

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    val pref by lazy {
        SharedPrefUtils.getInstance(this)
    }

    private lateinit var whatsWebCss: String

    /**
     * Compared by the URL-loading override and by isBaseOrigin on every call, so a value changed
     * later by updateCss affects them right away, while the page that is already open stays on the
     * old URL.
     */
    var baseUrl = "https://web.whatsapp.com/"

    private fun getValuesForCss(mFirebaseConfig: FirebaseRemoteConfig) {

        // Fetched values are cached for at least an hour (60 * 60 seconds); within that window
        // fetchAndActivate reuses them instead of contacting the server.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(60 * 60)
            .build()

        mFirebaseConfig.setConfigSettingsAsync(configSettings)
        // Keys never fetched fall back to this XML resource.
        mFirebaseConfig.setDefaultsAsync(R.xml.whats_app_css_default_values)
        getValuesFromFirebase(mFirebaseConfig)
    }

    private fun getValuesFromFirebase(mFirebaseConfig: FirebaseRemoteConfig) {
        mFirebaseConfig.fetchAndActivate().addOnCompleteListener {
            if (it.isSuccessful) {
                Log.d("WhatsWebTag", "onComplete: success ")
            } else {
                Log.d("WhatsWebTag", "onComplete: failed")
            }
            // Runs whether or not the fetch succeeded; on failure getString returns the last
            // activated value or the XML default.
            updateCss(mFirebaseConfig)
        }
    }

    // this method set css code
    private fun updateCss(mFirebaseConfig: FirebaseRemoteConfig) {
        // Overwrites the CSS, base URL and user agent used from now on, and persists them so that
        // the next onCreate starts with them.
        whatsWebCss = mFirebaseConfig.getString("whatsApp_css")
        baseUrl = mFirebaseConfig.getString("wa_base_link")

        UAUtils.userAgent = mFirebaseConfig.getString("wa_user_agent")
        pref.setString("base_link", baseUrl)
        pref.setString("u_agent", UAUtils.userAgent)
        pref.setString("css_config", whatsWebCss)
    }

    private var mMenu: Menu? = null
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        // Kept so the keyboard toggle and onResume can change the icon of item 0, which is taken
        // to be the keyboard action.
        mMenu = menu


        menuInflater.inflate(R.menu.menu_whatsapp_web, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_keyboard -> {
                // Example: flag false means unblocked, so the tap blocks the keyboard, shows the
                // disabled icon and sets the flag to true; the next tap unblocks and sets it back
                // to false.
                if (!keyboardEnable) {

                    mMenu?.let {
                        it.getItem(0).setIcon(R.drawable.ic_disable_keyboard)
                        setKeyboardEnabled(false)
                    }


                    keyboardEnable = true
                } else {

                    mMenu?.let {
                        setKeyboardEnabled(true)
                        it.getItem(0).setIcon(R.drawable.ic_keyboard)
                    }

                    keyboardEnable = false
                }
            }

            R.id.action_reload -> {
                mWebView.reload()
            }
            R.id.action_downloads -> {
                startActivity(
                    Intent(
                        this,
                        DownloadsActivity::class.java
                    )
                )
                // The interstitial is requested after the new activity is started, with an empty
                // follow-up.
                AdHelper.showInterstitial(this, Placeholders.WHATSWEB_ACTIVITY) {}
            }
            R.id.action_dualaccount -> {
                startActivity(Intent(this, MultipleCloneActivity::class.java))
                AdHelper.showInterstitial(this, Placeholders.WHATSWEB_ACTIVITY) {}
            }

            android.R.id.home -> {
                onBackPressed()
            }
            R.id.action_switch -> {

                // Recreating rebuilds the activity so the new UI mode applies from onCreate
                // onward.
                UIModeWebDialog.showDialog(this@WhatsWebActivity) {
                    this.recreate()
                }

            }

        }
        return true
    }


    /**
     * Blocking works by stopping the root layout's descendants, the WebView included, from taking
     * focus, and by hiding any open soft keyboard; the result is saved to isKeyboardEnable.
     */
    private fun setKeyboardEnabled(enable: Boolean) {
        if (!enable) showWarningKeyBoardDisable()
        keyboardEnable = enable

        val inputMethodManager: InputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Unblocking only acts when focus is currently blocked; in any other state, enable true
        // skips both branches and just saves the preference.
        if (enable && mainLayout.descendantFocusability == ViewGroup.FOCUS_BLOCK_DESCENDANTS) {
            mainLayout.descendantFocusability = (ViewGroup.FOCUS_AFTER_DESCENDANTS)
            showSnackBar("Keyboard is unblocked.")
            SharedPrefUtils.getInstance(this).isKeyboardEnable = enable

            return
        }


        if (!enable) {
            mainLayout.descendantFocusability = (ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            // Focus moves to the root view so that the WebView's input field no longer holds it.
            mWebView.rootView.requestFocus()
            showSnackBar("Keyboard is blocked.")
            inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)

        }

        SharedPrefUtils.getInstance(this).isKeyboardEnable = enable
    }

    /**
     * Safe to call from any thread, because the snackbar is always built on the UI thread.
     */
    private fun showSnackBar(str: String) {
        runOnUiThread {
            createSnackBar(str)
        }
    }

    private fun createSnackBar(str: String) {
        val snack = Snackbar.make(
            findViewById<View>(android.R.id.content)!!,
            str, Snackbar.LENGTH_LONG
        )
        snack.setAction("dismiss") {
            snack.dismiss()
        }
        snack.setActionTextColor(Color.parseColor("#075E54"))
        snack.animationMode = BaseTransientBottomBar.ANIMATION_MODE_SLIDE
        snack.show()
    }

    /**
     * After a 5-second delay the saved keyboard state is reapplied, which also updates the menu
     * icon if the menu exists by then.
     */
    override fun onResume() {
        super.onResume()
        Handler(Looper.getMainLooper()).postDelayed({
            val pref = SharedPrefUtils.getInstance(this)
            var blockOnNextTap = false
            if (pref.isKeyboardEnable) {
                setKeyboardEnabled(true)
                mMenu?.getItem(0)?.setIcon(R.drawable.ic_keyboard)
            } else {
                mMenu?.getItem(0)?.setIcon(R.drawable.ic_disable_keyboard)
                setKeyboardEnabled(false)
                blockOnNextTap = true
            }
            // Restores the toggle's meaning: true when blocked, so the next menu tap unblocks.
            // Example: saved false leads to a block, and the flag ends up true.
            keyboardEnable = blockOnNextTap
        }, 5000)
    }


    /**
     * Shows the warning text for 3 seconds each time the keyboard is blocked.
     */
    private fun showWarningKeyBoardDisable() {
        vBinding.warningTxt.visibility = View.VISIBLE
        Handler().postDelayed({
            vBinding.warningTxt.visibility = View.GONE
        }, 3000)
    }


    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }


    /**
     * Script body from UAUtils, built from the current width and back-button color.
     */
    fun injectMobileView() = UAUtils.getInjectCssMobileView(maxWidth, backBtnColor)


    /**
     * The dialog's context is unwrapped to its base Activity so the dismiss is skipped once that
     * activity is finishing or destroyed; a context whose base isn't an Activity is dismissed
     * directly.
     */
    private fun dismissProgressDialog(mProgress: WebLoadingDialog?) {
        if (mProgress != null) {
            if (mProgress.isShowing) {
                if ((mProgress.context as ContextWrapper).baseContext is Activity) {
                    val activity =
                        (mProgress.context as ContextWrapper).baseContext as Activity
                    if (!activity.isFinishing && !activity.isDestroyed) {
                        // Dismiss your progress dialog
                        dismissWithExceptionHandling(mProgress)
                    }


                } else {
                    dismissWithExceptionHandling(mProgress)
                }

            }
        }
    }

    /**
     * Any exception from dismiss is swallowed, so a late timer can't crash the activity.
     */
    private fun dismissWithExceptionHandling(mProgress: WebLoadingDialog) {
        try {
            mProgress.dismiss()
        } catch (e: Exception) {
        } finally {
        }
    }


    /**
     * switchP is set to true before the exit dialog appears and reset to false if the user stays;
     * on confirmation the activity finishes only after the interstitial's onMoveNext callback.
     */
    override fun onBackPressed() {
        pref.setBoolean("switchP", true)
        Log.e(TAG, "onMoveNext:onMoveToForeground " + Feedbacks.switchProcess)

        PermissionUtils.exitDialog(this) {
            if (it) {
                AdHelper.showInterstitial(
                    this@WhatsWebActivity,
                    Placeholders.WHATSWEB_ACTIVITY,
                    object : AdHelper.OnNextListener {
                        override fun onMoveNext() {
                            Log.e(
                                TAG,
                                "onMoveNext:onMoveToForeground " + pref.getBoolean("switchP")
                            )
                            finish()

                        }
                    })

            } else {
                pref.setBoolean("switchP", false)
            }

        }


    }


    /**
     * Bridge exposed to page scripts as mJavaObj; apart from refresh, its methods only log.
     */
    inner class MobileViewClass {
        @JavascriptInterface
        fun onGetLog(str: String) {
            Log.i(TAG, "onGetLog: $str")
        }

        @JavascriptInterface
        fun onChatClick() {
            Log.i(TAG, "onChatClick: ")
            runOnUiThread {
            }
        }

        @JavascriptInterface
        fun onProfileDetailsOpen(str: String) {
            Log.i(TAG, "onProfileDetailsOpen: $str")

        }

        @JavascriptInterface
        fun refresh() {
            runOnUiThread {
                Log.i(TAG, "refresh: ")
                // Runs on the UI thread because WebView methods must be called there; loading
                // empty data replaces the current page content.
                mWebView.loadData("", "", "")
            }
        }
    }

    /**
     * Lets other code change which pid onDestroy kills.
     */
    fun setPosProcess(pid: Int) {
        currentPid = pid
        Log.d(TAG, "setCurrentProcess: $pid: ${this.currentPid}")
    }

    /**
     * Bridge exposed as Android, which injected scripts call with blob contents.
     */
    inner class WebAppInterface internal constructor(private val context: Context) {

        /** Saves base64-encoded blob data as a downloaded file. */
        @Throws(IOException::class)
        @JavascriptInterface
        fun saveBlob(base64data: String) {
            // The file name and MIME type are taken from fields held on DownloaderUtils, not from
            // the page.
            Log.d(TAG, "saveBlob: $base64data")
            DownloaderUtils.downloadBase64String(
                base64String = base64data,
                fileName = DownloaderUtils.fileName,
                mimeType = DownloaderUtils.mimeType
            )
        }

        // Called from the page for blob: URLs; nothing is done here.
        @JavascriptInterface
        fun downloadBlob(
            url: String
        ) {
        }


    }

    /**
     * Handles uploads, media permission requests and console logging for the page, and on each
     * progress step injects the CSS and scripts.
     */
    inner class WhatsWebChromeClient : WebChromeClient() {


        override fun onShowFileChooser(
            webView: WebView?,
            filepath: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // The callback is stored for onActivityResult; returning true tells the WebView that
            // the app will answer it.
            filePathCallback = filepath
            openFilePicker()
            return true
        }


        /**
         * Camera or microphone access is granted in full only to pages from the base origin; every
         * other origin is denied.
         */
        override fun onPermissionRequest(request: android.webkit.PermissionRequest) {
            Log.d(TAG, "onPermissionRequest: $request")
            if (isBaseOrigin(request.origin)) {
                request.grant(request.resources)
            } else {
                request.deny()
            }
        }

        private fun isBaseOrigin(origin: Uri?): Boolean {
            if (origin == null) return false
            val base = baseUrl.toUri()
            return origin.scheme.equals(base.scheme, ignoreCase = true) &&
                    origin.host.equals(base.host, ignoreCase = true) &&
                    origin.port == base.port
        }

        override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
            Log.d(TAG, "${consoleMessage?.message()} -- From line " +
                    "${consoleMessage?.lineNumber()} of " +
                    "${consoleMessage?.sourceId()}")

            // Delegating to super keeps the default console handling after the log line.
            return super.onConsoleMessage(consoleMessage)
        }

        /**
         * Runs on every progress change, not only once per load, so the CSS and both scripts are
         * applied repeatedly while the page loads.
         */
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            getCustomWebPage()
            injectJSDirectly(UAUtils.injectHeader())
            injectJSDirectly()
        }
    }
}
