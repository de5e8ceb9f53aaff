/*
 * Bottom sheet that offers to watch an ad or subscribe, passing each tap to a callback from its
 * creator, and shows a close button and a native ad. The view is inflated from the host activity
 * set at construction. When the system re-creates the sheet through the no-argument constructor,
 * onCreate gives it the real activity and closes it at once, since its callbacks are empty.
 */
package whats.web.app.multiclone.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import whats.web.app.AdHelper
import whats.web.app.AnalyticsUtils
import whats.web.app.R

open class BottomSheetDialog(
    var hostActivity: Activity,
    var onWatchAdClick: () -> Unit,
    var onSubscribeSelect: () -> Unit
) :
    BottomSheetDialogFragment() {

    /** For the system's re-creation (rotation, restore), which can't bring the callbacks back. */
    constructor() : this(Activity(), {}, {})

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A re-created sheet has lost its callbacks, so it closes on the new host activity.
        if (savedInstanceState != null) {
            hostActivity = requireActivity()
            dismiss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreate runs before this, so on re-creation the inflation already uses the real
        // activity rather than the placeholder.
        return LayoutInflater.from(hostActivity).inflate(R.layout.bottom_sheet, container)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var watchAd = view.findViewById<LinearLayout>(R.id.watch_ad)!!
        var subscribe = view.findViewById<LinearLayout>(R.id.subscribe_premium)!!
        watchAd.setOnClickListener {
            onWatchAdClick()
        }
        subscribe.setOnClickListener {
            onSubscribeSelect()
        }

        val close = view.findViewById<ImageView>(R.id.close)!!
        close.setOnClickListener {
            dismiss()
        }
        // The ad goes into native_ad_bottom, with tv_ad_loading passed as the loading text view
        // and MULTI_CLONE_ACT as the placement.
        AdHelper.loadNativeAds(
            hostActivity,
            view.findViewById(R.id.native_ad_bottom),
            view.findViewById(R.id.tv_ad_loading),
            R.layout.banner_announce_native_layout,
            AnalyticsUtils.Placeholders.MULTI_CLONE_ACT
        )


    }
}
