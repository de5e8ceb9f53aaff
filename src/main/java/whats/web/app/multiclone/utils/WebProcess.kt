/*
 * Launches one of 51 numbered activity classes, w0 to w50, each an empty subclass of
 * WhatsWebActivity, so that a slot number picks its own activity. openSlot records the slot in
 * currentProcess, then gotoClass builds an intent carrying the display name and that slot as
 * "pid", logs an analytics event, and starts the activity through the given context. WebProcess is
 * itself also a WhatsWebActivity.
 */
package whats.web.app.multiclone.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import whats.web.app.AnalyticsUtils
import whats.web.app.activity.WhatsWebActivity

class WebProcess: WhatsWebActivity() {

    /**
     * Shared by openSlot and gotoClass. It starts at 0, so a direct gotoClass call made without
     * openSlot sends pid 0.
     */
    var currentProcess = 0

    /**
     * Here slot selects the slot. currentProcess must be set before gotoClass runs, because
     * gotoClass copies it into the "pid" extra. Any slot outside 0 to 50 starts nothing, yet
     * currentProcess and setPosProcess still take that value.
     */
    fun openSlot(name: String?, slot: Int, context: Context) {
            currentProcess = slot
            setPosProcess(slot)
            // Each branch maps the slot to the class with the same number; for example, slot 7
            // starts w7 with pid 7 and the given name.
            when (slot) {
                0 -> gotoClass(context, w0::class.java,name)
                1 -> gotoClass(context, w1::class.java,name)
                2 -> gotoClass(context, w2::class.java,name)
                3 -> gotoClass(context, w3::class.java,name)
                4 -> gotoClass(context, w4::class.java,name)
                5 -> gotoClass(context, w5::class.java,name)
                6 -> gotoClass(context, w6::class.java,name)
                7 -> gotoClass(context, w7::class.java,name)
                8 -> gotoClass(context, w8::class.java,name)
                9 -> gotoClass(context, w9::class.java,name)
                10 -> gotoClass(context, w10::class.java,name)
                11 -> gotoClass(context, w11::class.java,name)
                12 -> gotoClass(context, w12::class.java,name)
                13 -> gotoClass(context, w13::class.java,name)
                14 -> gotoClass(context, w14::class.java,name)
                15 -> gotoClass(context, w15::class.java,name)
                16 -> gotoClass(context, w16::class.java,name)
                17 -> gotoClass(context, w17::class.java,name)
                18 -> gotoClass(context, w18::class.java,name)
                19 -> gotoClass(context, w19::class.java,name)
                20 -> gotoClass(context, w20::class.java,name)
                21 -> gotoClass(context, w21::class.java,name)
                22 -> gotoClass(context, w22::class.java,name)
                23 -> gotoClass(context, w23::class.java,name)
                24 -> gotoClass(context, w24::class.java,name)
                25 -> gotoClass(context, w25::class.java,name)
                26 -> gotoClass(context, w26::class.java,name)
                27 -> gotoClass(context, w27::class.java,name)
                28 -> gotoClass(context, w28::class.java,name)
                29 -> gotoClass(context, w29::class.java,name)
                30 -> gotoClass(context, w30::class.java,name)
                31 -> gotoClass(context, w31::class.java,name)
                32 -> gotoClass(context, w32::class.java,name)
                33 -> gotoClass(context, w33::class.java,name)
                34 -> gotoClass(context, w34::class.java,name)
                35 -> gotoClass(context, w35::class.java,name)
                36 -> gotoClass(context, w36::class.java,name)
                37 -> gotoClass(context, w37::class.java,name)
                38 -> gotoClass(context, w38::class.java,name)
                39 -> gotoClass(context, w39::class.java,name)
                40 -> gotoClass(context, w40::class.java,name)
                41 -> gotoClass(context, w41::class.java,name)
                42 -> gotoClass(context, w42::class.java,name)
                43 -> gotoClass(context, w43::class.java,name)
                44 -> gotoClass(context, w44::class.java,name)
                45 -> gotoClass(context, w45::class.java,name)
                46 -> gotoClass(context, w46::class.java,name)
                47 -> gotoClass(context, w47::class.java,name)
                48 -> gotoClass(context, w48::class.java,name)
                49 -> gotoClass(context, w49::class.java,name)
                50 -> gotoClass(context, w50::class.java,name)
            }
    }

    /**
     * cls is the activity to start. The name and the current slot travel as intent extras under
     * the keys "name" and "pid".
     */
    fun gotoClass(context: Context, cls: Class<*>?, name: String?) {
        val intent = Intent(context, cls)
        intent.putExtra("name", name)
        intent.putExtra("pid", currentProcess)
        // The event is recorded with this object as its context rather than the context argument.
        // It is recorded before the start, so it is logged even if startActivity throws.
        AnalyticsUtils.startEvent(
            this,
            AnalyticsUtils.Placeholders.DUAL_WHATSWEB_VISIT
        )
        // No FLAG_ACTIVITY_NEW_TASK is added, so the caller should pass an Activity context, since
        // Android expects that flag when starting from a non-activity context.
        context.startActivity(intent)
    }

    /**
     * Each class adds nothing to WhatsWebActivity; being distinct classes lets each slot start its
     * own activity through the matching branch of openSlot.
     */
    class w0: WhatsWebActivity()
    class w1: WhatsWebActivity()
    class w2: WhatsWebActivity()
    class w3: WhatsWebActivity()
    class w4: WhatsWebActivity()
    class w5: WhatsWebActivity()
    class w6: WhatsWebActivity()
    class w7: WhatsWebActivity()
    class w8: WhatsWebActivity()
    class w9: WhatsWebActivity()
    class w10: WhatsWebActivity()
    class w11: WhatsWebActivity()
    class w12: WhatsWebActivity()
    class w13: WhatsWebActivity()
    class w14: WhatsWebActivity()
    class w15: WhatsWebActivity()
    class w16: WhatsWebActivity()
    class w17: WhatsWebActivity()
    class w18: WhatsWebActivity()
    class w19: WhatsWebActivity()
    class w20: WhatsWebActivity()
    class w21: WhatsWebActivity()
    class w22: WhatsWebActivity()
    class w23: WhatsWebActivity()
    class w24: WhatsWebActivity()
    class w25: WhatsWebActivity()
    class w26: WhatsWebActivity()
    class w27: WhatsWebActivity()
    class w28: WhatsWebActivity()
    class w29: WhatsWebActivity()
    class w30: WhatsWebActivity()

    /**
     * Continues the same pattern up to w50, the highest slot openSlot handles.
     */
    class w31: WhatsWebActivity()
    class w32: WhatsWebActivity()
    class w33: WhatsWebActivity()
    class w34: WhatsWebActivity()
    class w35: WhatsWebActivity()
    class w36: WhatsWebActivity()
    class w37: WhatsWebActivity()
    class w38: WhatsWebActivity()
    class w39: WhatsWebActivity()
    class w40: WhatsWebActivity()
    class w41: WhatsWebActivity()
    class w42: WhatsWebActivity()
    class w43: WhatsWebActivity()
    class w44: WhatsWebActivity()
    class w45: WhatsWebActivity()
    class w46: WhatsWebActivity()
    class w47: WhatsWebActivity()
    class w48: WhatsWebActivity()
    class w49: WhatsWebActivity()
    class w50: WhatsWebActivity()



    /**
     * This logs the slot that this instance last launched. currentProcess stays 0 unless openSlot ran
     * on this same object.
     */
    open override fun onDestroy() {
        // Logs at error priority, with the slot number appended directly to the text; for example,
        // "onDestroy: webprocess7" after openSlot was called with slot 7.
        Log.e(TAG, "onDestroy: webprocess"+currentProcess )
        super.onDestroy()
    }
}
