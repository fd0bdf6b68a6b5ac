/*
 * Click handler whose behaviour depends on mode: 0 shows a toast with the app version, and any
 * other value opens an e-mail chooser with a feedback message addressed to
 * AppConstants.supportEmail. The message body collects build properties, the serial number, the
 * full display size, the app version and the locale code saved in the APPLICATION_SETTINGS
 * preferences.
 */
package app.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import com.quarirex.nanche.shubham.gita.bhagavad.R
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings

import app.menu.AppConstants

/**
 * Needed for WindowManager.defaultDisplay and Build.SERIAL, which are both deprecated.
 */
@Suppress("DEPRECATION")
class VersionFeedbackClickListener(
    private val settings: AppSettings,
    private val versionName: String?,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                Toast.makeText(settings,
                    settings.getString(R.string.the_app_version_is) + " " + versionName, Toast.LENGTH_SHORT).show()
            }
            // feedback e-mail with device information
            else -> {
                val displayMetrics = DisplayMetrics()
                val wm = settings.applicationContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                // getRealMetrics reports the whole display, including areas used by system bars.
                wm.defaultDisplay.getRealMetrics(displayMetrics)
                val width = displayMetrics.widthPixels
                val height = displayMetrics.heightPixels
                // Build.getSerial exists from Android O on. Reading the serial can throw, for
                // example a SecurityException without phone-state permission, so the body then
                // shows "N/A".
                val serial: String = try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) Build.getSerial() else Build.SERIAL
                } catch (e: Exception) {
                    e.printStackTrace()
                    "N/A"
                }
                val sharedPreferences = settings.getSharedPreferences("APPLICATION_SETTINGS",
                    Context.MODE_PRIVATE)
                // Falls back to "N/A" when no locale code has been saved.
                val selectedLocale = sharedPreferences.getString("selectedLocaleCode", "N/A")
                // ACTION_SENDTO with a mailto: URI limits the handlers to e-mail apps.
                val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                    data = Uri.parse("mailto:")
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(AppConstants.supportEmail))
                    putExtra(Intent.EXTRA_SUBJECT, settings.getString(R.string.feedback))
                    // trimIndent strips the common leading indentation and drops the blank first
                    // and last lines of the body.
                    putExtra(Intent.EXTRA_TEXT, """
                    ================================
                    DEVICE INFORMATION
                    SERIAL : $serial
                    MODEL : ${Build.MODEL}
                    ID : ${Build.ID}
                    Manufacturer : ${Build.MANUFACTURER}
                    Brand : ${Build.BRAND}
                    Type : ${Build.TYPE}
                    User : ${Build.USER}
                    BASE : 1
                    INCREMENTAL : ${Build.VERSION.INCREMENTAL}
                    SDK : ${Build.VERSION.SDK_INT}
                    BOARD : ${Build.BOARD}
                    HOST : ${Build.HOST}
                    FINGERPRINT : ${Build.FINGERPRINT}
                    Version Code : ${Build.VERSION.RELEASE}
                    Display : ${Build.DISPLAY}
                    Display Dimensions : ${width}x$height
                    App Version : $versionName
                    Selected Locale : $selectedLocale
                    ================================
                    
                    ---Start writing from here---
                    
                    
                    """.trimIndent())
                }
                // A chooser lets the user pick the mail app each time.
                val mailIntent = Intent.createChooser(emailIntent, settings.resources.getString(R.string.send_email))
                settings.startActivity(mailIntent)
            }
        }
    }
}
