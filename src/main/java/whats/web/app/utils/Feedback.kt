/*
 * Shows a rating dialog and routes the user by score. A rating above 3 opens the app's Play Store
 * page, and a lower non-zero rating opens an email chooser. Both routes dismiss the stored dialog
 * and finish the activity's task. Because Feedback is an object, the dialog and the chosen rating
 * are single shared fields that outlive each call.
 */
package whats.web.app.utils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RatingBar
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import kotlin.math.roundToInt

import whats.web.app.R

object Feedback
{
    private var alertDialog: AlertDialog?=null
    // Zero means no rating has been picked; the value carries over between dialog showings.
    private var intRating=0
     fun appFeedback(
        activity: Activity, context: Context?
    ) {
        // The context must be non-null, because it is forced with !!.
        val builder =
            AlertDialog.Builder(context!!)
        val view: View = activity.layoutInflater.inflate(R.layout.rating_feedback_layout, null)
        val ratingBar = view.findViewById<RatingBar>(R.id.rating_bar_id)!!
        // Animates the bar from its current value to 5 over one second as a visual prompt.
        val animation = ObjectAnimator.ofFloat(ratingBar, "rating", ratingBar.rating, 5f)
        animation.duration = 1000
        animation.start()
        // The listener ignores fromUser, so the animation's own changes also update intRating.
        // roundToInt rounds halves up: 3.5 becomes 4 and goes to the store, while 2.5 becomes 3
        // and goes to email.
        ratingBar.onRatingBarChangeListener = RatingBar.OnRatingBarChangeListener { _, rating, _ ->
            intRating = rating.roundToInt()
        }
        builder.setView(view)
        builder.setTitle(R.string.feedback)
        builder.setMessage(R.string.we_will_appreciate_feedback)
        builder.setPositiveButton(
            R.string.give
        ) { _, _ ->
            if (intRating != 0) {
                // The flag is saved before redirecting, so it is stored even if no target app
                // opens.
                SharedPrefUtils.getInstance(activity).isRatingGiven = true
                if (intRating > 3) {
                    goToPlayStoreIntent(activity)
                } else {
                    goToEmailIntent(activity)
                }
            } else {
                Toast.makeText(
                    context, R.string.please_rate_first,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        alertDialog = builder.create()
        alertDialog!!.show()
    }

    fun goToEmailIntent(activity: Activity) {
        val intent = Intent(Intent.ACTION_SENDTO)
        // ACTION_SENDTO with a mailto: URI limits the chooser to email apps.
        intent.data = Uri.parse("mailto:")
        intent.putExtra(
            Intent.EXTRA_EMAIL,
            arrayOf(activity.getString(R.string.our_email_id))
        )
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.email_subject))
        intent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.email_body))
        try {
            activity.startActivity(
                Intent.createChooser(
                    intent,
                    activity.getString(R.string.send_mail)
                )
            )
        } catch (ex: ActivityNotFoundException) {
            Toast.makeText(
                activity, R.string.no_email_clients,
                Toast.LENGTH_SHORT
            ).show()
        }
        // Runs whether or not the chooser started, so the task closes either way.
        alertDialog?.dismiss()
        activity.finishAffinity()
    }

    fun goToPlayStoreIntent(activity: Activity) {
        val appPackageName = activity.packageName
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id=$appPackageName"
                    )
                )
            )
        }
        if (alertDialog != null) {
            alertDialog!!.dismiss()
        } else {
            activity.finishAffinity()
        }
        activity.finishAffinity()
    }
}
