package whats.web.app.utils

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.Log

public class MatrixUtils {
    public companion object{
        /**
         * Reads the current display width in pixels through the deprecated defaultDisplay API.
         */
        fun getDefaultWidth(context: Activity): Int {
            val displayMetrics = DisplayMetrics()
            context.windowManager.defaultDisplay.getMetrics(displayMetrics);
            return (displayMetrics.widthPixels)
        }

        /**
         * System resources report the whole display; this is not scoped to any window.
         */
        fun getWidthOfDevice(): Int {
            return Resources.getSystem().getDisplayMetrics().widthPixels;
        }


        /**
         * Converts the width from device pixels to CSS pixels by dividing by density. Example:
         * 1080 px at density 2.75 gives 392.
         */
        fun getDevicePixelForWeb():Int{

            val displayMetrics = Resources.getSystem().getDisplayMetrics()

            // Get the device pixel ratio
            val pixelRatio = displayMetrics.density

            // Get the device's viewport width and height
            val viewportWidth = displayMetrics.widthPixels
            val viewportHeight = displayMetrics.heightPixels

            // Log the device pixel ratio, viewport width, and viewport height
            Log.d("DeviceInfo", "Device pixel ratio: $pixelRatio")
            Log.d("DeviceInfo", "Viewport width: ${viewportWidth / pixelRatio} CSS pixels")
            Log.d("DeviceInfo", "Viewport height: ${viewportHeight / pixelRatio} CSS pixels")

            // Log the actual screen size in device pixels
            Log.d("DeviceInfo", "Actual width: $viewportWidth device pixels")
            Log.d("DeviceInfo", "Actual height: $viewportHeight device pixels")
            // Truncates toward zero, so fractional CSS pixels are dropped.
            return (viewportWidth/pixelRatio).toInt();
        }
    }
}
