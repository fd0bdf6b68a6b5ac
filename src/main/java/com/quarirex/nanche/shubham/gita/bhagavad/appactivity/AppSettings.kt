/*
 * Runs the settings screen. onCreate binds the rows, restores the speech rate, the reminder time
 * and the reminder switch from the APPLICATION_SETTINGS preferences, and wires click handlers that
 * open dialogs, web pages, the share sheet and the review flow. The daily reminder is a repeating
 * AlarmManager broadcast to ReminderBroadcast. The time picker writes the shown time to the view
 * and to preferences, scheduleReminder parses that shown text back into an alarm time, and
 * cancelReminder rebuilds a matching PendingIntent to remove the alarm. An in-app update check
 * runs on each onResume, and back or up navigation restarts MainActivity when the LOCALE
 * preferences flag a language change.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.appactivity

import android.Manifest
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import android.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import androidx.core.net.toUri
import app.menu.LanguageUtils
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textview.MaterialTextView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.review.ReviewManagerFactory
import com.quarirex.nanche.shubham.gita.bhagavad.BuildConfig
import com.quarirex.nanche.shubham.gita.bhagavad.R
import com.quarirex.nanche.shubham.gita.bhagavad.broadcast.ReminderBroadcast
import com.quarirex.nanche.shubham.gita.bhagavad.databinding.ActivitySettingsBinding
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.ui.SettingsUpdateListener
import app.ui.DialogDismissListener
import app.ui.OptionClickListener
import app.ui.UpdateInfoListener
import app.ui.ScrollShadowListener
import app.ui.VersionFeedbackClickListener
import app.ui.UpdateResultHandler
import app.menu.ChoiceClickListener
import app.ui.SettingsClickListener
import billing.ResultHandler
import app.menu.ThemeManager
import app.menu.ThemeUtils

class AppSettings : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsBinding

    private lateinit var toolbar: MaterialToolbar

    /**
     * Created in onCreate; onResume, onStop and showUpdateSnackbar all use it, so they depend on
     * onCreate having run first.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * The lateinit view fields are all assigned in onCreate through findViewById; reading any of
     * them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var reminderToggle: ToggleButton
    lateinit var reminderCalendar: Calendar
    /**
     * Nullable because the service is fetched with a safe cast; scheduleReminder and
     * cancelReminder fill it when first needed, and every use goes through ?. so a null manager
     * means no alarm is set or cancelled.
     */
    var alarmManager: AlarmManager? = null
    /**
     * Rebuilt on every schedule and cancel call, and each time it is read only after that rebuild.
     */
    lateinit var pendingIntent: PendingIntent
    lateinit var reminderTimeView: TextView
    lateinit var checkUpdateView: MaterialTextView
    lateinit var contactUsView: MaterialTextView
    lateinit var aboutView: MaterialTextView
    lateinit var supportProjectView: MaterialTextView
    lateinit var versionView: MaterialTextView
    lateinit var versionLayout: LinearLayout
    lateinit var madeInIndiaView: MaterialTextView
    lateinit var scrollView: ScrollView
    lateinit var viewTopShadowGradient: View
    private lateinit var reminderLayout: LinearLayout
    private lateinit var rateUsLayout: LinearLayout
    private lateinit var speechRateLayout: LinearLayout
    lateinit var speechRateValueView: MaterialTextView
    private lateinit var shareAppView: MaterialTextView
    private lateinit var introTourView: MaterialTextView
    private lateinit var termsView: MaterialTextView
    private lateinit var privacyPolicyView: MaterialTextView

    private lateinit var resultLauncher: ActivityResultLauncher<IntentSenderRequest>
    /**
     * Ordered from slowest to fastest; the SPEECH_RATE preference stores a position in this array,
     * 0 to 4.
     */
    lateinit var speechRateOptions: Array<String>
    /**
     * The committed choice. The dialog previews changes on a local copy and writes back here only
     * on OK.
     */
    @JvmField var speechRateIndex = 0
    /**
     * Built when the activity is constructed, holding this activity; onStop unregisters it from
     * appUpdateManager.
     */
    @JvmField val updateListener = SettingsUpdateListener(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before any view or string is loaded, so the rest of
        // onCreate works in the chosen language.
        LanguageUtils.applyLanguage(this)
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // In night mode the root gets the platform dark background; the ColorDrawable read further
        // down takes its color from here or from the layout.
        if (ThemeManager.getNightMode(this) == Configuration.UI_MODE_NIGHT_YES) {
            binding.root.setBackgroundColor(ContextCompat.getColor(this, android.R.color.background_dark))
        }
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Resolves colorPrimaryInverse from the current theme, so the toolbar icon tint follows
        // light or dark mode.
        val backIconColor = ThemeUtils.resolveThemeAttr(this, R.attr.colorPrimaryInverse)
        ResourceUtils.tintToolbarIcons(toolbar, backIconColor, this)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.title = resources.getString(R.string.settings)
        }
        checkUpdateView = findViewById(R.id.check_update)
        contactUsView = findViewById(R.id.contact_us)
        aboutView = findViewById(R.id.about)
        versionView = findViewById(R.id.version_no)
        versionLayout = findViewById(R.id.llversion)
        val bannerAdView: LinearLayout = findViewById(R.id.bannerAdView)
        madeInIndiaView = findViewById(R.id.tvMadeInIndia)
        scrollView = findViewById(R.id.scrollViewSettings)
        viewTopShadowGradient = findViewById(R.id.viewTopShadowGradient)
        reminderLayout = findViewById(R.id.settings_llSetReminder)
        reminderTimeView = findViewById(R.id.tvReminderTime)
        reminderToggle = findViewById(R.id.toggleButtonReminder)
        rateUsLayout = findViewById(R.id.settings_llRateUs)
        speechRateLayout = findViewById(R.id.settings_llSpeechRate)
        speechRateValueView = findViewById(R.id.tvSpeechRateValue)
        shareAppView = findViewById(R.id.settings_share_app)
        supportProjectView = findViewById(R.id.support_our_project)
        introTourView = findViewById(R.id.settings_intro_tour)
        termsView = findViewById(R.id.settings_terms_and_conditions)
        privacyPolicyView = findViewById(R.id.settings_privacy_policy)
        appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
        speechRateOptions = arrayOf(
            getString(R.string.super_slow),
            getString(R.string.slow),
            getString(R.string.normal),
            getString(R.string.fast),
            getString(R.string.super_fast),
        )
        // Defaults to 2 when nothing is stored, which is the normal entry, so a fresh install
        // shows "normal".
        speechRateIndex =
            this.getSharedPreferences("APPLICATION_SETTINGS", MODE_PRIVATE)
                .getInt("SPEECH_RATE", 2)
        // A stored value outside 0 to 4 matches no branch, and the label keeps the text from the
        // layout.
        when (speechRateIndex) {
            0 -> speechRateValueView.text = speechRateOptions[0]
            1 -> speechRateValueView.text = speechRateOptions[1]
            2 -> speechRateValueView.text = speechRateOptions[2]
            3 -> speechRateValueView.text = speechRateOptions[3]
            4 -> speechRateValueView.text = speechRateOptions[4]
        }
        speechRateLayout.setOnClickListener {
            // Holds the dialog's pending choice, so a cancelled dialog leaves speechRateIndex
            // unchanged.
            var speechValue = speechRateIndex
            MaterialAlertDialogBuilder(this)
                .setTitle(getString(R.string.title_speechrate))
                .setMessage(getString(R.string.speech_rate_info_message))
                .setPositiveButton(R.string.ok) { dialog, which ->
                    val speechRateSharedPreferences =
                        this.getSharedPreferences("APPLICATION_SETTINGS", MODE_PRIVATE)
                    // apply() writes asynchronously; the screen keeps the value in speechRateIndex.
                    with(speechRateSharedPreferences.edit()) {
                        putInt(
                            "SPEECH_RATE",
                            speechValue
                        )
                        apply()
                    }
                    // Only the OK path commits; the cancel button resets the label from this
                    // field, undoing the preview.
                    speechRateIndex = speechValue
                }
                .setNegativeButton(R.string.cancel) { _, _ ->
                    speechRateValueView.text = speechRateOptions[speechRateIndex]
                }
                .setSingleChoiceItems(
                    speechRateOptions,
                    speechRateIndex
                ) { dialogInterface, item ->
                    when (item) {
                        // Each selection records the pending value and shows its label on the
                        // screen at once as a preview; nothing is saved until OK.
                        0 -> {
                            speechValue = 0
                            speechRateValueView.text = speechRateOptions[0]
                        }

                        1 -> {
                            speechValue = 1
                            speechRateValueView.text = speechRateOptions[1]
                        }

                        2 -> {
                            speechValue = 2
                            speechRateValueView.text = speechRateOptions[2]
                        }

                        3 -> {
                            speechValue = 3
                            speechRateValueView.text = speechRateOptions[3]
                        }

                        4 -> {
                            speechValue = 4
                            speechRateValueView.text = speechRateOptions[4]
                        }
                    }
                }.show()
        }
        rateUsLayout.setOnClickListener {
            // Asks Play for a ReviewInfo, and launches the review flow only if that request
            // succeeds. The completion listener is empty because the result is not used.
            val manager = ReviewManagerFactory.create(this)
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val reviewInfo = task.result
                    val flow = manager.launchReviewFlow(this, reviewInfo)
                    flow.addOnCompleteListener { _ ->
                    }
                } else {
                    // A failed request is only logged, and the user sees nothing.
                    Log.e("ReviewTask", task.exception?.localizedMessage.toString())
                }
            }
        }
        binding.changeTheme.setOnClickListener {
            // Theme and language rows hand the click to SettingsClickListener, told apart by the
            // codes 6 and 7.
            SettingsClickListener(this, 6).onClick(it)
        }
        binding.selectLanguage.setOnClickListener {
            SettingsClickListener(this, 7).onClick(it)
        }
        // Turning the reminder on asks for the notification permission; ResultHandler stores the
        // outcome in isReminderSet.
        val notificationPermissionLauncher =
            registerForActivityResult(ActivityResultContracts.RequestPermission(), ResultHandler(this, 1))
        // The result is only logged; a non-OK code writes a debug line and nothing else changes.
        resultLauncher =
            registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
                if (result.resultCode != RESULT_OK) {
                    Log.d(
                        "AppSettings",
                        "onActivityResult: app not in immediate" + " update mode now"
                    )
                }
            }
        // REMINDER
        reminderTimeView.text =
            this.getSharedPreferences("APPLICATION_SETTINGS", MODE_PRIVATE).getString(
                "reminderTime",
                "07:00 AM"
            )
        // Starts at the current time. The switch handler sets its hour and minute to their own
        // values, and the picker copies in its choice.
        reminderCalendar = Calendar.getInstance()
        reminderLayout.setOnClickListener {
            // The picker always opens at 7:00 in 12-hour mode, whatever time was saved.
            val picker = MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_12H)
                .setHour(7)
                .setMinute(0)
                .setTitleText(getString(R.string.select_reminder_time))
                .build()
            picker.addOnPositiveButtonClickListener {
                // Builds "h:mm AM/PM" text by hand; for example hour 14 and minute 5 give "2:05
                // PM", and hour 12 gives "12:00 PM". scheduleReminder parses this same format.
                val reminderTimeText =
                    (if (picker.hour > 12) "${picker.hour - 12}" else "${picker.hour}") + ":" + (if (picker.minute < 10) "0" + picker.minute else "" + picker.minute) + " " + (if (picker.hour >= 12) {
                        "PM"
                    } else {
                        "AM"
                    })
                reminderTimeView.text = reminderTimeText
                // Saves the time even when the reminder is off, so a later switch-on uses it.
                this.getSharedPreferences("APPLICATION_SETTINGS", MODE_PRIVATE)
                    .edit {
                        putString("reminderTime", reminderTimeText)
                        apply()
                    }

                // The view text was already updated above, so the alarm scheduled here reads the
                // new time. The alarm is cancelled first so only one stays registered.
                if (reminderToggle.isChecked) {
                    reminderCalendar.set(Calendar.HOUR_OF_DAY, picker.hour)
                    reminderCalendar.set(Calendar.MINUTE, picker.minute)
                    cancelReminder()
                    scheduleReminder()
                    AppToast.showMessage(this, getString(R.string.reminder_set), 1)
                }
            }
            picker.show(supportFragmentManager, "tag_picker")
        }
        // Restored before the change listener is attached, so loading the saved state does not
        // schedule or cancel an alarm.
        reminderToggle.isChecked =
            this.getSharedPreferences("APPLICATION_SETTINGS", MODE_PRIVATE).getBoolean(
                "isReminderSet",
                false
            )
        reminderToggle.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // Setting hour and minute to their own current values leaves the calendar
                // unchanged; scheduleReminder takes the time from reminderTimeView, not from this
                // calendar.
                reminderCalendar.set(
                    Calendar.HOUR_OF_DAY,
                    reminderCalendar.get(Calendar.HOUR_OF_DAY)
                )
                reminderCalendar.set(Calendar.MINUTE, reminderCalendar.get(Calendar.MINUTE))
                scheduleReminder()
                AppToast.showMessage(this, getString(R.string.reminder_set), AppToast.LENGTH_LONG)
                // The permission is requested after the alarm is already scheduled, so the alarm
                // exists whatever the user answers.
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                cancelReminder()
                // Only the off path writes isReminderSet here; the on path leaves it to the
                // permission result handler.
                getSharedPreferences("APPLICATION_SETTINGS", MODE_PRIVATE).edit { putBoolean("isReminderSet", false) }
                AppToast.showMessage(this, getString(R.string.reminder_cancelled))
            }
        }
        // The cast throws ClassCastException unless the root background is a ColorDrawable, as it
        // is after setBackgroundColor or a plain color in the layout.
        var backgroundColorDrawable: ColorDrawable = binding.root.background as ColorDrawable
        val color = backgroundColorDrawable.color
        madeInIndiaView.setBackgroundColor(color)

        // Heights are zero until layout, so they are read once the scroll view has been laid out.
        scrollView.post {
            val scrollViewLinearLayout = findViewById<View>(R.id.llScrollViewContent)
            val scrollViewLinearLayoutHeight: Int = scrollViewLinearLayout.height
            val scrollViewHeight: Int = scrollView.height
            // Shows the top shadow only when the content is taller than the viewport; for example
            // a 900 px content block with 20 px padding above and below in an 800 px scroll view
            // gives 800 < 940.
            if (scrollViewHeight < scrollViewLinearLayoutHeight + scrollView.paddingTop + scrollView.paddingBottom) {
                viewTopShadowGradient.visibility = View.VISIBLE
            }
        }

        // Scroll changes go to ScrollShadowListener, which receives this activity and so can reach
        // the shadow view.
        scrollView.viewTreeObserver.addOnScrollChangedListener(ScrollShadowListener(this))

        // Stays null if the package lookup fails; the version label then shows empty and the
        // listeners below receive null.
        var versionName: String? = null
        val packageManager: PackageManager = applicationContext.packageManager
        val packageName: String = applicationContext.packageName
        var packageInfo: PackageInfo? = null
        try {
            packageInfo = packageManager.getPackageInfo(packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        if (packageInfo != null) {
            versionName = packageInfo.versionName

        }

        versionView.text = versionName
        // The version row and the contact row share VersionFeedbackClickListener, told apart by
        // the codes 0 and 1.
        versionLayout.setOnClickListener(
            VersionFeedbackClickListener(
                this,
                versionName,
                0
            )
        )

        // Delegates to SettingsClickListener with code 9.
        checkUpdateView.setOnClickListener {
            //CHECK FOR UPDATES FROM GOOGLE PLAY
            SettingsClickListener(this, 9).onClick(it)
        }

        contactUsView.setOnClickListener(
            VersionFeedbackClickListener(
                this,
                versionName,
                1
            )
        )
        aboutView.setOnClickListener {
            val messageText = getString(R.string.about_app)
            val aboutText = getString(R.string.about)
            val okButtonText = getString(R.string.ok)
            val neutralToastText = ""
            // Reads the version from the label, so it matches what the version row shows.
            val title = "BhagavadGita ${versionView.text}"
            // By position, the about string becomes the dialog title, and the app name with
            // version becomes the neutral button label.
            showInfoDialog(
                aboutText,
                getDrawable(R.drawable.ic_about)!!,
                Html.fromHtml(messageText),
                okButtonText,
                title,
                neutralToastText
            )
        }
        // The support row and the intro tour row share OptionClickListener, told apart by the
        // codes 0 and 1.
        supportProjectView.setOnClickListener(OptionClickListener(0))
        shareAppView.setOnClickListener {
            // Sends plain text naming the app and its store listing built from
            // BuildConfig.APPLICATION_ID, wrapped in a chooser so the user always picks the target
            // app.
            var sharableIntent = Intent()
            sharableIntent.action = Intent.ACTION_SEND
            sharableIntent.type = "text/plain"
            sharableIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Learn wisdom from Bhagavad Gita. Download Now!\nhttps://play.google.com/store/apps/details?id=${BuildConfig.APPLICATION_ID}"
            )
            sharableIntent = Intent.createChooser(
                sharableIntent,
                getString(R.string.share_intent_header)
            )
            startActivity(sharableIntent)
        }
        introTourView.setOnClickListener(OptionClickListener(1))
        // The terms and privacy rows open fixed web pages through ACTION_VIEW in whatever app
        // handles them.
        termsView.setOnClickListener {
            val termsUri =
                "https://legal.example/documents/terms-of-use/".toUri()
            val termsIntent = Intent(Intent.ACTION_VIEW, termsUri)
            startActivity(termsIntent)
        }
        privacyPolicyView.setOnClickListener {
            val privacyUri =
                "https://legal.example/bhagavad-gita-privacy-policy/".toUri()
            val privacyIntent = Intent(Intent.ACTION_VIEW, privacyUri)
            startActivity(privacyIntent)
        }
    }

    /**
     * LENGTH_INDEFINITE keeps the bar up until the user acts; Install calls completeUpdate on the
     * update manager.
     */
    fun showUpdateSnackbar() {
        val snackbar = Snackbar.make(
            findViewById<View>(android.R.id.content),
            "" + getString(R.string.new_app_is_ready),
            Snackbar.LENGTH_INDEFINITE
        )
        snackbar.setAction(getString(R.string.install)) { appUpdateManager.completeUpdate() }
        snackbar.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 300 is handled; any non-OK result shows a short update cancelled
        // toast.
        if (requestCode == 300) {
            if (resultCode != RESULT_OK) {
                Toast.makeText(
                    this,
                    getString(R.string.update_canceled),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Suppress("deprecation")
    override fun onBackPressed() {
        // After a language change, MainActivity is started with the isLocaleChanged extra and
        // finishAffinity closes this activity and those below it in the task, so the restarted
        // screens load in the new language.
        if (this.getSharedPreferences("LOCALE", MODE_PRIVATE)
                .getBoolean("isLocaleChanged", false)
        ) {
            val intent = Intent(this, MainActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_SINGLE_TOP
            intent.putExtra("isLocaleChanged", true)
            startActivity(intent)
            finishAffinity()
        }
        super.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.settings_option_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Up mirrors back: the same locale check runs, and otherwise onBackPressed is called.
            android.R.id.home -> {
                if (this.getSharedPreferences("LOCALE", MODE_PRIVATE)
                        .getBoolean("isLocaleChanged", false)
                ) {
                    val intent = Intent(this, MainActivity::class.java)
                    intent.flags =
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.putExtra("isLocaleChanged", true)
                    startActivity(intent)
                    finishAffinity()
                } else onBackPressed()
                true
            }

            R.id.help -> {
                // Html.fromHtml turns the help string's markup into styled text for the dialog
                // message.
                val message = Html.fromHtml(getString(R.string.help_info_message))

                MaterialAlertDialogBuilder(this)
                    .setIcon(R.drawable.ic_help)
                    .setTitle(getString(R.string.help))
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.ok), DialogDismissListener(0))
                    .show()
                true
            }

            else -> {
                // If we got here, the user's action was not recognised.
                // Invoke the superclass to handle it.
                super.onOptionsItemSelected(item)
            }
        }
    }

    /**
     * Reads the time from reminderTimeView rather than from reminderCalendar, so the view must
     * hold "hh:mm a" text before this is called.
     */
    fun scheduleReminder() {
        alarmManager = getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        // Request code 500 and an explicit intent to ReminderBroadcast make up the alarm's
        // identity; cancelReminder must build the same pair to match it. FLAG_IMMUTABLE meets the
        // mutability flag that newer Android versions require.
        pendingIntent = PendingIntent.getBroadcast(
            this,
            500,
            Intent(this, ReminderBroadcast::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val timeToSchedule = Calendar.getInstance()
        // The cast needs the TextView text to be a String; it sits outside the try, so a failure
        // here is not caught.
        val stringTime = reminderTimeView.text as String
        val format: DateFormat = SimpleDateFormat("hh:mm a", Locale.ENGLISH)
        try {
            // If the text fails to parse, the exception is caught and timeToSchedule keeps the
            // current time. The alarm is still set from that time. The parsed date is 1 Jan 1970,
            // so only its hour and minute are taken, today or, once that time has passed, tomorrow.
            val parsedTime: Date? = format.parse(stringTime)
            if (parsedTime != null) {
                val parsed = Calendar.getInstance().apply { time = parsedTime }
                timeToSchedule.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY))
                timeToSchedule.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE))
                timeToSchedule.set(Calendar.SECOND, 0)
                // Moves the time to tomorrow when it is not after now; for example at 15:00 a
                // saved "2:05 PM" becomes 14:05 the next day, while "7:00 PM" stays today.
                if (!timeToSchedule.after(Calendar.getInstance())) timeToSchedule.add(Calendar.DATE, 1)
            }
            Log.d(
                "REMINDER TIME",
                "HourOfDay >> ${timeToSchedule.get(Calendar.HOUR_OF_DAY)}"
            )
            Log.d("REMINDER TIME", "Minute >> ${timeToSchedule.get(Calendar.MINUTE)}")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // RTC_WAKEUP uses wall-clock time and wakes the device, and INTERVAL_DAY repeats the
        // broadcast every 24 hours from the first trigger.
        alarmManager?.setRepeating(
            AlarmManager.RTC_WAKEUP,
            timeToSchedule.timeInMillis,
            AlarmManager.INTERVAL_DAY,
            pendingIntent
        )
    }

    /**
     * AlarmManager.cancel matches an equal PendingIntent, so this rebuilds one with the same
     * request code and target; it works even when scheduleReminder was never called in this
     * activity instance.
     */
    fun cancelReminder() {
        pendingIntent = PendingIntent.getBroadcast(
            this,
            500,
            Intent(this, ReminderBroadcast::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // Fetched here too, so cancelling works before any alarm was scheduled on this screen.
        if (alarmManager == null) alarmManager =
            getSystemService(Context.ALARM_SERVICE) as? AlarmManager
        alarmManager?.cancel(pendingIntent)
    }

    /**
     * Builds a three-button info dialog whose message may hold links. The positive and negative
     * buttons dismiss through DialogDismissListener, and the neutral button goes to
     * ChoiceClickListener with neutralToastText.
     */
    fun showInfoDialog(
        alertTitle: String,
        alertIcon: Drawable,
        alertMessage: Spanned,
        okButtonText: String,
        neutralButtonText: String,
        neutralToastText: String
    ) {
        var builder =
            MaterialAlertDialogBuilder(this)
        builder.setTitle(alertTitle)
        builder.setIcon(alertIcon)
        builder.setMessage(alertMessage)
        builder.setPositiveButton(okButtonText, DialogDismissListener(1))
        builder.setNegativeButton(
            "",
            DialogDismissListener(2)
        )
        val neutralClickListener = ChoiceClickListener(1, this, neutralToastText)
        builder.setNeutralButton(neutralButtonText, neutralClickListener)
        val dialog: AlertDialog = builder.create()
        dialog.show()
        // The message view exists only after show(), so links are made clickable here; before
        // show() the lookup would return null and the cast would throw.
        val textView: TextView = dialog.findViewById<View>(android.R.id.message) as TextView
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Checks update availability on every resume, including a return from the Play update flow;
     * the result goes to UpdateInfoListener with UpdateResultHandler.
     */
    override fun onResume() {
        super.onResume()
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener(
                UpdateInfoListener(
                    UpdateResultHandler(this, 1),
                    0
                )
            )
    }

    override fun onStop() {
        // Unregistering here stops the update manager from keeping a reference to this activity's
        // listener once the screen is no longer visible.
        appUpdateManager.unregisterListener(updateListener)
        super.onStop()
    }
}
