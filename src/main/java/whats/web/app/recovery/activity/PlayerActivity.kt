/*
 * An activity that adds no behaviour of its own to AppCompatActivity.
 */
package whats.web.app.recovery.activity

import androidx.appcompat.app.AppCompatActivity

class PlayerActivity : AppCompatActivity() {

}
