/*
 * Shows one chapter of syvidors in a RecyclerView, lets a navigation drawer pick the chapter, and
 * filters syvidors with a regular-expression search. onCreate binds the views, sizes the drawer,
 * restores the last chapter from shared preferences and hands it to selectChapter, which calls
 * loadChapter to build a fresh SyvidorAdapter. A search goes through performSearch, which resets
 * the companion's three result lists and runs each candidate syvidor through addMatchingSyvidor;
 * any match is appended to all three lists, and a new adapter then shows them. The companion also
 * holds the search flags, highlightMode and the scroll position that onPause saves and onResume
 * restores.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.appactivity

import android.app.SearchManager
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.speech.RecognizerIntent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ArrayAdapter
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SearchView
import android.widget.Spinner
import android.widget.Toast
import android.widget.ToggleButton
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import androidx.appcompat.widget.PopupMenu
import app.menu.LanguageUtils
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.navigation.NavigationView
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.android.material.textview.MaterialTextView
import com.quarirex.nanche.shubham.gita.bhagavad.R
import com.quarirex.nanche.shubham.gita.bhagavad.app.App
import com.turingtechnologies.materialscrollbar.DragScrollBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertController.AlertParams
import androidx.appcompat.app.AppCompatActivity
import java.text.Normalizer
import java.util.ArrayList
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import app.listener.HighlightModeListener
import app.collections.RunnableHolder
import app.menu.NavMenuState
import app.menu.AppConstants
import app.menu.LanguageSettings
import app.menu.ThemeManager
import app.menu.ThemeUtils
import app.ui.AgreementCheckListener
import app.ui.AnimatorActionListener
import app.ui.DialogButtonListener
import app.ui.DialogDismissListener
import app.ui.MainClickListener
import app.ui.OptionClickListener
import app.ui.PreferencesHolder
import app.ui.RecreateCallback
import app.ui.RestoreSwitchesTask
import app.ui.SearchCloseListener
import app.ui.SearchQueryListener
import app.ui.ToggleCheckListener
import app.syvidor.ui.SyvidorAdapter
import app.recycler.ItemClickSupport
import app.databinding.ActivityMainBinding
import com.google.android.gms.internal.ads.AdHolder
import com.google.android.gms.common.internal.Preconditions
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import com.turingtechnologies.materialscrollbar.ScrollIndicator
import kotlinx.coroutines.launch

/**
 * Main screen: the shlokas of one chapter in a RecyclerView, a drawer listing the chapters, and a
 * regex search over the current chapter or over the important-syvidor list.
 */
class MainActivity : AppCompatActivity(), NavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * onActivityResult accepts a speech-recognition result only when its request code equals
         * this value.
         */
        const val requestCode = 100
        // RecyclerView position state, persisted across onPause/onResume cycles
        var savedFirstPosition: Int = 0
        /**
         * Pixel distance between the top of the first visible child and the RecyclerView's top
         * padding, or 0 when no child is attached. It can be negative: a row scrolled 40 px above
         * the padding is stored as -40, and onResume restores that same partial scroll.
         */
        var savedOffset: Int = 0

        /**
         * Screen width in pixels, set in onCreate from the display metrics and used there to size
         * the drawer.
         */
        @JvmField
        var screenWidth: Int = 0

        @JvmField
        var screenHeight: Int = 0

        /**
         * Chooses which text addMatchingSyvidor matches and which colour it uses. Values 0 to 3
         * each select one text, and any other value falls through to the else branches there.
         */
        @JvmField
        var highlightMode: Int = 0

        /**
         * Read in this file only by buildSearchPattern, where it puts \b before the query.
         */
        @JvmField
        var wordBoundaryLeft: Boolean = false

        @JvmField
        var wordBoundaryRight: Boolean = false

        @JvmField
        var wordBoundaryStart: Boolean = false

        @JvmField
        var wordBoundaryEnd: Boolean = false

        /**
         * When true, performSearch searches every entry of AppConstants.featuredVerseIds instead
         * of the checked chapter.
         */
        @JvmField
        var importantOnly: Boolean = false

        // Cached result of the last search
        @JvmField
        var lastQuery: String = ""
        /**
         * filteredSyvidorNumbers, filteredSpannables and filteredMatchCounts are parallel lists:
         * entry i of each describes the same matching syvidor. addMatchingSyvidor appends to all
         * three together, and performSearch replaces all three before each search.
         */
        @JvmField var filteredSyvidorNumbers: ArrayList<String> = ArrayList()
        @JvmField var filteredSpannables: ArrayList<Spannable> = ArrayList()
        @JvmField var filteredMatchCounts: ArrayList<Int> = ArrayList()

        /**
         * The query goes in unescaped, so it is read as a regular expression: "." keeps its regex
         * meaning. A query that is no valid regular expression, such as "(", is searched as plain
         * text. Left adds \b before the query, Right adds \b after it, Start anchors with ^ and
         * End with $.
         */
        fun buildSearchPattern(searchQuery: String?): Pattern {
            // The trial compile only tests whether the query is valid; when it is not,
            // Pattern.quote turns it into a literal, so "(" is searched for as a bracket.
            val query = try { Pattern.compile("($searchQuery)"); searchQuery } catch (e: PatternSyntaxException) { Pattern.quote("$searchQuery") }
            // Without any boundary flag the query is only wrapped in a group. The chain below
            // tests the larger combinations first, so each of the sixteen flag combinations
            // reaches exactly one branch. For example, with Left and End set, "karma" becomes
            // (\bkarma$).
            var patternStr = "($query)"
            if (wordBoundaryLeft && wordBoundaryRight && wordBoundaryStart && wordBoundaryEnd)
                patternStr = "(^\\b$query\\b$)"
            else if (wordBoundaryLeft && wordBoundaryRight && wordBoundaryStart)
                patternStr = "(^\\b$query\\b)"
            else if (wordBoundaryLeft && wordBoundaryRight && wordBoundaryEnd)
                patternStr = "(\\b$query\\b$)"
            else if (wordBoundaryLeft && wordBoundaryStart && wordBoundaryEnd)
                patternStr = "(^\\b$query$)"
            else if (wordBoundaryRight && wordBoundaryStart && wordBoundaryEnd)
                patternStr = "(^$query\\b$)"
            else if (wordBoundaryLeft && wordBoundaryRight)
                patternStr = "(\\b$query\\b)"
            else if (wordBoundaryLeft && wordBoundaryStart)
                patternStr = "(^\\b$query)"
            else if (wordBoundaryLeft && wordBoundaryEnd)
                patternStr = "(\\b$query$)"
            else if (wordBoundaryRight && wordBoundaryStart)
                patternStr = "(^$query\\b)"
            else if (wordBoundaryRight && wordBoundaryEnd)
                patternStr = "($query\\b$)"
            else if (wordBoundaryStart && wordBoundaryEnd)
                patternStr = "(^$query$)"
            else if (wordBoundaryLeft)
                patternStr = "(\\b$query)"
            else if (wordBoundaryRight)
                patternStr = "($query\\b)"
            else if (wordBoundaryStart)
                patternStr = "(^$query)"
            else if (wordBoundaryEnd)
                patternStr = "($query$)"
            // CASE_INSENSITIVE is set, but MULTILINE is not, so ^ and $ match only at the start
            // and end of the whole text being searched, not at each line. In mode 0 that text is
            // the whole syvidor.
            return Pattern.compile("$patternStr", Pattern.CASE_INSENSITIVE)
        }

        /**
         * Scans the submenu of the drawer's first menu item and returns the index of the first
         * checked entry, or -1 when none is checked. The !! throws if that first item has no
         * submenu.
         */
        @JvmStatic fun findCheckedIndex(navigationView: NavigationView): Int {
            val menu = navigationView.menu.getItem(0).subMenu!!
            for (i in 0 until menu.size())
                if (menu.getItem(i).isChecked) return i
            return -1
        }
    }

    /**
     * Set in onCreate; the toolbar is also the anchor for the drawer toggle.
     */
    lateinit var toolbar: MaterialToolbar
    lateinit var drawer: DrawerLayout
    /**
     * Built in onCreate with drawer and toolbar; onOptionsItemSelected toggles it when the home
     * button is pressed.
     */
    lateinit var toggle: ActionBarDrawerToggle
    lateinit var navigationView: NavigationView
    lateinit var navHeaderView: View
    lateinit var avNavHeaderBackgroundStartLight: LottieAnimationView
    lateinit var avNavHeaderBackgroundEndLight: LottieAnimationView
    lateinit var avNavHeaderBackgroundStartDark: LottieAnimationView
    lateinit var avNavHeaderBackgroundEndDark: LottieAnimationView
    /**
     * Receives a new adapter from loadChapter on each chapter change and from performSearch on
     * each non-empty search.
     */
    lateinit var recyclerView: RecyclerView
    /**
     * Replaced by loadChapter each time; search results use a separate adapter that is not stored
     * here.
     */
    lateinit var recyclerAdapter: SyvidorAdapter
    lateinit var scrollBar: DragScrollBar
    /**
     * Shared by onPause, which reads the first visible position, and onResume, which scrolls back
     * to it.
     */
    lateinit var llManager: LinearLayoutManager
    lateinit var avSearchNotFound: LottieAnimationView
    lateinit var searchFilterLayout: LinearLayout
    lateinit var spinner: Spinner
    lateinit var tbWBLeft: ToggleButton
    lateinit var tbWBRight: ToggleButton
    lateinit var tbWBStart: ToggleButton
    lateinit var tbWBEnd: ToggleButton
    lateinit var tbImportantShlokas: ToggleButton
    lateinit var tvSearchResultCount: MaterialTextView
    lateinit var linearProgressIndicator: LinearProgressIndicator

    // Nav header widgets
    lateinit var tvNavHeaderLanguage: MaterialTextView
    lateinit var tvNavHeaderAppName: MaterialTextView
    lateinit var btnSettings: ImageButton
    lateinit var btnMoreOptions: ImageButton
    lateinit var navHeaderPopupMenu: PopupMenu

    var adHolder: AdHolder? = null
    @JvmField var searchSnackbar: Snackbar? = null

    /**
     * Assigned only in onCreateOptionsMenu, so onBackPressed and onActivityResult depend on the
     * options menu having been created.
     */
    lateinit var searchView: SearchView
    /**
     * Created in onCreate before the first selectChapter call, because loadChapter calls
     * navMenuState.loadChapterState.
     */
    lateinit var navMenuState: NavMenuState
    lateinit var binding: ActivityMainBinding

    /**
     * chapterNumber is 1-based. The pattern is built once and reused for every syvidor, and
     * syvidors are checked in order, so the results come out in verse order.
     */
    fun searchChapter(searchQuery: String?, chapterNumber: Int) {
        val chapterIndex = chapterNumber - 1
        val pattern = buildSearchPattern(searchQuery)
        // This value is read as the last 0-based index, not as a count: a value of 46 visits 47
        // syvidors, indices 0 through 46. A negative value skips the chapter.
        val syvidorCount = AppConstants.chapterVerseCounts[chapterIndex]
        if (syvidorCount >= 0) {
            var i = 0
            while (true) {
                val syvidorNo: Int = i + 1
                // The three AppConstants lists are indexed by chapter and then by syvidor. The !!
                // throws when a chapter's list is null, and the cast throws when an entry is not a
                // String.
                val sanskritOriginal = AppConstants.sanskritVerses[chapterIndex]!![i] as String
                val sanskritRoman = AppConstants.englishVerses[chapterIndex]!![i] as String
                val translated = AppConstants.rawEnglishVerses[chapterIndex]!![i] as String
                addMatchingSyvidor(searchQuery, chapterNumber,
                    syvidorNo, listOf(sanskritOriginal, sanskritRoman, translated), pattern)
                // The exit test comes after the call, so indices 0 through syvidorCount are all
                // visited. Each of the three text lists for the chapter must hold at least
                // syvidorCount + 1 entries.
                if (i == syvidorCount) break
                // Advances by one; syvidorNo is already i + 1.
                i = syvidorNo
            }
        }
    }

    /** Selects a chapter: stores it, checks its navigation menu item and loads it. */
    fun selectChapter(chapterNumber: Int) {
        val chapterIndex = chapterNumber - 1
        NavMenuState.checkedNavItem = chapterIndex
        val prefs = getSharedPreferences("CHECKED_NAVIGATION_MENU_SETTINGS", MODE_PRIVATE)
        // commit writes synchronously, so a chapter chosen just before the process ends is still
        // the one onCreate reads back at the next start.
        prefs.edit().putInt("checkedNavigationMenuItem", chapterIndex).commit()
        val subMenu = navigationView.getMenu().getItem(0).getSubMenu()
        if (subMenu != null) {
            val item = subMenu.getItem(chapterIndex)
            if (item != null) navigationView.setCheckedItem(item.getItemId())
        }
        // This must come after setCheckedItem. loadChapter reads the checked item again through
        // findCheckedIndex and writes it to the same preference key. If the submenu or item was
        // missing and nothing was checked, that second write stores the previously checked index,
        // or -1.
        loadChapter(chapterNumber)
    }

    /**
     * syvidorList holds, in order, the Devanagari text, the romanised text and the translation.
     * Nothing is added when the pattern finds no match in the text chosen by highlightMode.
     */
    fun addMatchingSyvidor(
        searchQuery: String?, chapterNumber: Int, syvidorNumber: Int,
        syvidorList: List<*>, pattern: Pattern,
    ) {
        var spannable: Spannable
        val highlightColor: Int
        val matcher: Matcher

        val sanskritOriginal: String = syvidorList[0] as String
        val sanskritRoman: String = syvidorList[1] as String
        val translated: String = syvidorList[2] as String
        // trimIndent drops the blank first and last lines that the outer newlines create, and it
        // removes any indentation shared by all non-blank lines. The result is the three texts
        // separated by blank lines.
        val togetherSyvidor: String = ("\n" + sanskritOriginal + "\n\n"
                + sanskritRoman + "\n\n"
                + translated + "\n").trimIndent()

        // A chapter.verse label, e.g. chapter 2, syvidor 47 gives 2.47.
        val fqSyvidorNumber: String = "" + chapterNumber +
                "." + syvidorNumber

        // NFD splits each accented Latin letter into a base letter plus combining marks, and the
        // \p{M} replace below removes those marks. For example, kṛṣṇa becomes krsna, so the query
        // krsna matches in modes 0 and 2.
        var normalisedSanskritRoman =
            Normalizer.normalize(sanskritRoman, Normalizer.Form.NFD)
        val pattern1 = Pattern.compile("\\p{M}")
        normalisedSanskritRoman = pattern1.matcher(
            normalisedSanskritRoman).replaceAll("")

        // Laid out exactly like togetherSyvidor, only with the stripped romanisation. Mode 0
        // matches this text but sets its spans on togetherSyvidor, so the offsets line up only
        // while each romanised character keeps its length after stripping, as a precomposed ā (one
        // char) becoming a (one char) does.
        val normalisedTogetherSyvidor: String = ("\n" +
                sanskritOriginal + "\n\n" +
                normalisedSanskritRoman + "\n\n" +
                translated + "\n").trimIndent()

        var count = 0 /* Number of Matches Found */
        val resources = resources
        val currentTheme = theme
        // Mode 0 matches the whole syvidor with romanised diacritics ignored. Mode 1 matches the
        // Devanagari, mode 2 the romanisation without diacritics, mode 3 the translation. Any
        // other value matches the whole text as written.
        when (highlightMode) {
            0 -> {
                highlightColor = resources.getColor(R.color.saffron, currentTheme)
                spannable = Spannable.Factory.getInstance().newSpannable(
                    togetherSyvidor
                )
                matcher = pattern.matcher(
                    normalisedTogetherSyvidor)
            }

            1 -> {
                highlightColor = resources.getColor(R.color.neon_purple_var1, currentTheme)
                spannable = Spannable.Factory.getInstance().newSpannable(
                    sanskritOriginal
                )
                matcher = pattern.matcher(
                    sanskritOriginal)
            }

            // Mode 2 has the same split as mode 0: it matches the stripped romanisation and
            // colours the original one at the same offsets.
            2 -> {
                highlightColor = resources.getColor(R.color.neon_blue_var4, currentTheme)
                spannable = Spannable.Factory.getInstance().newSpannable(
                    sanskritRoman
                )
                matcher = pattern.matcher(
                    normalisedSanskritRoman)
            }

            3 -> {
                highlightColor = resources.getColor(R.color.pink, currentTheme)
                spannable = Spannable.Factory.getInstance().newSpannable(
                    translated
                )
                matcher = pattern.matcher(
                    translated)
            }

            else -> {
                highlightColor = resources.getColor(R.color.red, currentTheme)
                spannable = Spannable.Factory.getInstance().newSpannable(
                    togetherSyvidor
                )
                matcher = pattern.matcher(
                    togetherSyvidor)
            }
        }

        // Each match gets its own span and raises count by one. A pattern that can match empty
        // text, such as the "()" built from an empty query, matches at every position, so count is
        // then above zero for any syvidor.
        while (matcher.find()) {
            ++count
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either
            // edge of the match.
            spannable.setSpan(
                ForegroundColorSpan(highlightColor), matcher.start(),
                matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Modes 1 to 3 highlight only one part, so the other two parts are put back around it in
        // their normal order. The result always shows the whole syvidor. Mode 0 already spans the
        // whole text.
        if (count > 0) {
            when (highlightMode) {
                0 -> {}
                // TextUtils.concat keeps the spans of its Spanned parts and moves them by the
                // length of everything placed before them. In mode 3, for example, a match at 0 to
                // 5 of the translation ends up after the Devanagari, the romanisation and the two
                // "\n\n" separators. SpannableString then copies the text and spans into a single
                // object.
                1 -> spannable = SpannableString(TextUtils.concat(spannable, "\n\n",
                    Spannable.Factory.getInstance().newSpannable(
                        sanskritRoman),
                    "\n\n", Spannable.Factory.getInstance().newSpannable(
                        translated)))

                2 -> spannable = SpannableString(TextUtils.concat(Spannable.Factory.getInstance()
                    .newSpannable(sanskritOriginal),
                    "\n\n", spannable, "\n\n",
                    Spannable.Factory.getInstance().newSpannable(
                        translated)))

                3 -> spannable = SpannableString(TextUtils.concat(Spannable.Factory.getInstance()
                    .newSpannable(sanskritOriginal),
                    "\n\n", Spannable.Factory.getInstance().newSpannable(
                        sanskritRoman),
                    "\n\n", spannable))

                else -> spannable = SpannableString(TextUtils.concat(
                    spannable,
                    "\n\n",
                    Spannable.Factory.getInstance().newSpannable(
                        "Default Spannable Used... Error!!!")))
            }

            // All three result lists are appended in the same call and only when count is above
            // zero, so their sizes stay equal.
            filteredSyvidorNumbers.add(fqSyvidorNumber)
            filteredSpannables.add(spannable)

            Log.d("SPANNABLE", "filteredSpannableTogetherShlokas" + " >> "
                         + filteredSpannables)

            // An empty query matches every syvidor, which puts the whole chapter in the result. The
            // count is forced to 0 so no per-syvidor match total is shown for it.
            if (searchQuery == "") /* When query is empty */ count =
                0
            filteredMatchCounts.add(count)

        }
    }

    /**
     * Builds a new SyvidorAdapter for the chapter instead of reusing the previous one, and leaves
     * NavMenuState.checkedNavItem pointing at its 0-based index.
     */
    fun loadChapter(chapterNumber: Int) {
        val chapterIndex = chapterNumber - 1
        NavMenuState.checkedNavItem = chapterIndex
        navMenuState.loadChapterState(chapterNumber)
        recyclerAdapter = SyvidorAdapter()
        recyclerAdapter.logTag = "TTS"
        recyclerAdapter.context = this
        recyclerAdapter.adhyayaNumber = chapterNumber
        // chapterVerseSlots sets how many rows the chapter shows; searchChapter uses
        // chapterVerseCounts, a separate array.
        val verseCount = AppConstants.chapterVerseSlots[chapterIndex]
        val syvidorNumberList = ArrayList<String>(verseCount)
        // An ArrayList created with a capacity still has size 0, and set() throws on an index that
        // does not exist yet, so every slot is filled with "" first. For chapter 2 with 72 slots,
        // the loop then writes 2.1 through 2.72.
        repeat(verseCount) { syvidorNumberList.add("") }
        for (b in 0 until verseCount) {
            syvidorNumberList.set(b, "" + chapterNumber + "." + (b + 1))
        }
        recyclerAdapter.fullyQualifiedSyvidorNumbers = syvidorNumberList
        recyclerAdapter.syvidorNumberLabels =
            SyvidorAdapter.buildSyvidorLabels(syvidorNumberList)
        recyclerAdapter.populateLists(syvidorNumberList)
        // These per-chapter states are read from NavMenuState after navMenuState.loadChapterState
        // has been called for this chapter above.
        recyclerAdapter.switchStates = NavMenuState.chapterSwitchStates[chapterIndex]
        recyclerAdapter.favoriteStates = NavMenuState.chapterFavoriteStates[chapterIndex]

        recyclerAdapter.viewMode = 1
        recyclerAdapter.buildModelList(1)
        // PREVENT stops RecyclerView from restoring saved layout state into this adapter. Scroll
        // position is restored by hand in onResume instead.
        recyclerAdapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT
        recyclerView.setAdapter(recyclerAdapter)

        // Reuses the ItemClickSupport kept in the view's tag under this key and creates one only
        // when the tag is empty, so reloading a chapter does not build a new one when one is
        // already there.
        val itemClickSupport = (recyclerView.getTag(R.id.item_click_support) as ItemClickSupport?)
            ?: ItemClickSupport(recyclerView)
        val itemClickListener = PreferencesHolder(this)
        itemClickSupport.onItemClickListener = itemClickListener

        // This reads back the item that selectChapter has just checked; when loadChapter is called
        // without it, the previously checked index is stored.
        val checkedIndex = findCheckedIndex(navigationView)
        getSharedPreferences("CHECKED_NAVIGATION_MENU_SETTINGS", MODE_PRIVATE)
            .edit()
            .putInt("checkedNavigationMenuItem", checkedIndex)
            .commit()

        // Update toolbar title
        val title = AppConstants.chapterTitles[chapterIndex]
        setTitle(title)
        Log.d("Test", "chapterTitle >> " + AppConstants.chapterTitles[chapterIndex])
    }

    /**
     * Resets the indicator to fully opaque and visible before animating alpha to 0 over the
     * platform's long animation time, so it starts from a known state even when a previous fade
     * was cut short.
     */
    fun fadeOutIndicator(indicator: LinearProgressIndicator) {
        val longAnimTime = resources.getInteger(android.R.integer.config_longAnimTime)
        indicator.alpha = 1f
        indicator.visibility = View.VISIBLE
        indicator.animate().alpha(0f).setDuration(longAnimTime.toLong())
            .setListener(AnimatorActionListener(0, indicator))
    }

    /**
     * Runs from both onCreate and onCreateOptionsMenu. Each run looks up the views again and
     * replaces their listeners, so the last run's listeners are the ones in effect. The toggle
     * listeners get the indices 0 to 4 in the order left, right, start, end, important.
     */
    fun bindSearchViews() {
        searchFilterLayout = findViewById(R.id.toolbar_search_filter)
        spinner = findViewById(R.id.spinner)
        tbWBLeft = findViewById(R.id.tb_word_boundary_left)
        tbWBRight = findViewById(R.id.tb_word_boundary_right)
        tbWBStart = findViewById(R.id.tb_word_boundary_start)
        tbWBEnd = findViewById(R.id.tb_word_boundary_end)
        tbImportantShlokas = findViewById(R.id.tb_important_shlokas)
        tvSearchResultCount = findViewById(R.id.tv_search_result_count)
        linearProgressIndicator = findViewById(R.id.linear_progress_indicator)
        avSearchNotFound = findViewById(R.id.av_search_not_found)
        val spinnerList = listOf("ॐ", "अ", "ā", "a")
        val adapter = ArrayAdapter(this,
            R.layout.custom_spinner_item, spinnerList)
        adapter.setDropDownViewResource(R.layout.custom_spinner_dropdown_item)
        spinner.adapter = adapter
        spinner.onItemSelectedListener = HighlightModeListener(this)
        tbWBLeft.setOnCheckedChangeListener(ToggleCheckListener(0, this))
        tbWBRight.setOnCheckedChangeListener(ToggleCheckListener(1, this))
        tbWBStart.setOnCheckedChangeListener(ToggleCheckListener(2, this))
        tbWBEnd.setOnCheckedChangeListener(ToggleCheckListener(3, this))
        tbImportantShlokas.setOnCheckedChangeListener(ToggleCheckListener(4, this))
        tvSearchResultCount.setOnClickListener(OptionClickListener(2))
    }

    /**
     * Back closes an open start drawer first, then collapses an expanded search view, and only
     * then asks whether to exit.
     */
    override fun onBackPressed() {
        val drawerView = drawer.findDrawerWithGravity(Gravity.START)
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            drawer.closeDrawers()
        } else if (!searchView.isIconified) {
            searchView.setIconified(true)
        } else {
            val builder = MaterialAlertDialogBuilder(this)
            builder.setTitle(this.getString(R.string.exit_app))
            (builder.params as AlertParams).mIconId = R.drawable.ic_exit
            builder.setMessage(this.getString(R.string.do_you_want_to_exit))
            builder.setPositiveButton(this.getString(R.string.yes),
                DialogButtonListener(this, 1))
            builder.setNegativeButton(this.getString(R.string.no),
                DialogDismissListener(4))
            val dialog = builder.create()
            dialog.show()
        }
    }

    /**
     * The binding is inflated and the language possibly applied before super.onCreate. The views
     * are then looked up with findViewById rather than through the binding.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        // FLAG_SECURE: keeps the window out of screenshots
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)

        if (ThemeUtils.startupWorkPending) {
            LanguageUtils.applyLanguage(this)
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val appContext = this.applicationContext
        Log.d("MainActivity", "appContext == App.getContext() >> " + (appContext == App.instance.applicationContext))
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        val toolbarIconColor = ThemeUtils.resolveThemeAttr(this,
            R.attr.colorPrimaryInverse)
        ResourceUtils.tintToolbarIcons(toolbar, toolbarIconColor, this)
        bindSearchViews()
        drawer = findViewById(R.id.drawer_layout)
        navigationView = findViewById(R.id.nav_view)
        navigationView.setNavigationItemSelectedListener(this)

        val displayMetrics: DisplayMetrics = getResources().getDisplayMetrics()
        screenWidth = displayMetrics.widthPixels
        screenHeight = displayMetrics.heightPixels
        // The drawer gets 85% of the shorter screen side, capped at 420dp. On a 1080x2340 screen
        // at density 2.75, 918 px is about 333dp, so it stays 918 px. On a 1600x2560 screen at
        // density 2, 1360 px is 680dp, so it is capped to 840 px.
        run {
            val properties: ViewGroup.LayoutParams = navigationView.getLayoutParams()
            val maxWidth: Int =
                (screenWidth.coerceAtMost(screenHeight) *
                        0.85).toInt()
            val maxWidthDp = (maxWidth / getResources().getDisplayMetrics().density).toInt()
            // Drawer is at most 420dp wide
            val finalWidth = if (maxWidthDp > 420) (420 * getResources().getDisplayMetrics().density).toInt() else maxWidth
            properties.width = finalWidth
            navigationView.setLayoutParams(properties)
        }
        toggle = ActionBarDrawerToggle(this, drawer, toolbar)
        drawer.addDrawerListener(toggle)
        val supportActionBar = getSupportActionBar()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val actionBar = getSupportActionBar()
        actionBar?.setHomeButtonEnabled(true)
        // Sets the toggle's arrow to 1 when the start drawer is open and to 0 otherwise. It then
        // installs the slider drawable as the up indicator, using the close description when the
        // drawer is open and the open description when it is closed. The missing-icon warning is
        // logged at most once per toggle.
        val toggleDrawer = toggle.mDrawerLayout
        val drawerView = toggleDrawer.findDrawerWithGravity(Gravity.START)
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            toggle.setPosition(1.0f)
        } else {
            toggle.setPosition(0.0f)
        }
        val drawerView2 = toggleDrawer.findDrawerWithGravity(Gravity.START)
        val contentDescRes = if (drawerView2 != null && DrawerLayout.isDrawerOpen(drawerView2)) {
            toggle.mCloseDrawerContentDescRes
        } else {
            toggle.mOpenDrawerContentDescRes
        }
        val warned = toggle.mWarnedForDisplayHomeAsUp
        val delegate = toggle.mActivityImpl

        if (!warned && !delegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);")
            toggle.mWarnedForDisplayHomeAsUp = true
        }
        delegate.setActionBarUpIndicator(toggle.mSlider, contentDescRes)
        navMenuState = NavMenuState(navigationView)
        navHeaderView = navigationView.getHeaderView(0)
        navHeaderView.setBackgroundColor(ThemeUtils.resolveThemeAttr(this,
            R.attr.colorSecondaryContainer))
        tvNavHeaderAppName = navHeaderView.findViewById(R.id.tvBhagavadGita)
        btnSettings = navHeaderView.findViewById(R.id.ibSettings)
        btnMoreOptions = navHeaderView.findViewById(R.id.ibMoreOptions)
        tvNavHeaderLanguage = navHeaderView.findViewById(R.id.tvLanguage)
        avNavHeaderBackgroundStartLight = navHeaderView.findViewById(R.id.avNavHeaderBackgroundStartLight)
        avNavHeaderBackgroundEndLight = navHeaderView.findViewById(R.id.avNavHeaderBackgroundEndLight)
        avNavHeaderBackgroundStartDark = navHeaderView.findViewById(R.id.avNavHeaderBackgroundStartDark)
        avNavHeaderBackgroundEndDark = navHeaderView.findViewById(R.id.avNavHeaderBackgroundEndDark)
        tvNavHeaderLanguage.setText(LanguageSettings.nativeLanguageNames[LanguageUtils.currentLanguage()] as CharSequence)
        tvNavHeaderAppName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30.0f)
        val nightMode = ThemeManager.getNightMode(this)

        // Light animations show for UI_MODE_NIGHT_NO and dark ones for UI_MODE_NIGHT_YES; any
        // other value hides all four.
        if (nightMode == Configuration.UI_MODE_NIGHT_NO) {
            avNavHeaderBackgroundStartDark.setVisibility(View.GONE)
            avNavHeaderBackgroundEndDark.setVisibility(View.GONE)
            avNavHeaderBackgroundStartLight.setVisibility(View.VISIBLE)
            avNavHeaderBackgroundEndLight.setVisibility(View.VISIBLE)
        } else if (nightMode == Configuration.UI_MODE_NIGHT_YES) {
            avNavHeaderBackgroundStartDark.setVisibility(View.VISIBLE)
            avNavHeaderBackgroundEndDark.setVisibility(View.VISIBLE)
            avNavHeaderBackgroundStartLight.setVisibility(View.GONE)
            avNavHeaderBackgroundEndLight.setVisibility(View.GONE)
        } else {
            avNavHeaderBackgroundStartDark.setVisibility(View.GONE)
            avNavHeaderBackgroundEndDark.setVisibility(View.GONE)
            avNavHeaderBackgroundStartLight.setVisibility(View.GONE)
            avNavHeaderBackgroundEndLight.setVisibility(View.GONE)
        }
        btnSettings.setOnClickListener(MainClickListener(2, this))
        btnMoreOptions.setOnClickListener(MainClickListener(3, this))
        navMenuState.initNavMenuSwitches(navigationView)
        navMenuState.loadNavMenuState()

        // Dispatchers.Main posts the block to the main thread, so RestoreSwitchesTask starts only
        // after the rest of onCreate has run.
        val scope = CoroutineScope(Dispatchers.Main)
        scope.launch(block = RestoreSwitchesTask(this, null) as suspend CoroutineScope.() -> Unit)

        drawer.addDrawerListener(p5.b_2(this))
        // The RecyclerView and its layout manager must be in place before selectChapter below,
        // because loadChapter sets the adapter and onPause reads llManager.
        recyclerView = findViewById(R.id.recyclerView)
        llManager = LinearLayoutManager(LinearLayoutManager.VERTICAL)
        recyclerView.setLayoutManager(llManager)
        scrollBar = findViewById(R.id.dragScrollBar)
        scrollBar.setIndicator(ScrollIndicator(this))

        // The stored 0-based menu index plus one gives the chapter; with nothing stored, the
        // default of 0 opens chapter 1.
        val startupChapter = App.instance.baseContext
            .getSharedPreferences("CHECKED_NAVIGATION_MENU_SETTINGS", MODE_PRIVATE)
            .getInt("checkedNavigationMenuItem", 0) + 1
        navMenuState.loadChapterState(startupChapter)
        selectChapter(startupChapter)
        // A recreated activity gets a non-null bundle, so this block runs only on a fresh start.
        // The recreate() below therefore does not repeat, even though the intent still carries
        // IS_AGREEMENT_DONE.
        if (savedInstanceState == null) {
            if (ThemeUtils.startupWorkPending and getSharedPreferences("APPLICATION",
                    MODE_PRIVATE).getBoolean("IS_AGREEMENT_YES", false)) {
                Toast.makeText(this,
                    getResources().getString(R.string.premier_salutation),
                    Toast.LENGTH_SHORT).show()
                Toast.makeText(this,
                    getResources().getString(R.string.this_is_bhagvad_gita),
                    Toast.LENGTH_SHORT).show()
            }
            val isAgreementDone = this.intent
                .getBooleanExtra("IS_AGREEMENT_DONE", false)
            if (isAgreementDone) {
                LanguageUtils.setLanguage(this, LanguageUtils.currentLanguage())
                recreate()
            }
        }
    }

    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_activity_options_menu, menu)
        bindSearchViews()
        searchView = findViewById(R.id.searchView)
        // Int.MAX_VALUE lets the expanded search view take the toolbar's full width.
        searchView.setMaxWidth(Int.MAX_VALUE)

        searchView.setSubmitButtonEnabled(true)
        searchView.setQueryRefinementEnabled(true)
        val searchManager = getSystemService(SEARCH_SERVICE) as SearchManager
        searchView.setSearchableInfo(searchManager.getSearchableInfo(this.componentName))
        searchView.setIconifiedByDefault(true)
        // Starts collapsed, so onBackPressed sees it as iconified until the user opens it.
        searchView.onActionViewCollapsed()
        // Looks up the platform SearchView's voice button id by name, so a tap on it goes to
        // MainClickListener(0) rather than to the default voice search.
        val voiceBtnId = searchView.getContext()
            .getResources()
            .getIdentifier("android:id/search_voice_btn", null, null)
        val voiceBtn = searchView.findViewById<ImageView>(voiceBtnId)
        voiceBtn.setOnClickListener(MainClickListener(0, this))

        // One Handler and one RunnableHolder are shared by the close listener and the query
        // listener, so both act on the same pending runnable. The no-argument Handler binds to the
        // calling thread's looper, here the main thread.
        val searchRestoreHandler = Handler()
        val searchRestoreRunnableHolder = RunnableHolder()
        searchView.setOnCloseListener(
            SearchCloseListener(this, searchRestoreRunnableHolder,
                searchRestoreHandler))
        searchView.setOnSearchClickListener(MainClickListener(1, this))

        searchView.setOnQueryTextListener(SearchQueryListener(this,
            searchRestoreRunnableHolder,
            searchRestoreHandler))
        return true
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.getItemId()) {
            R.id.changeLocaleMenuItem -> {
                LanguageUtils.showLanguageDialog(this, RecreateCallback(this))
                true
            }

            // The home button toggles the drawer instead of navigating up.
            android.R.id.home -> {
                toggle.toggle()
                true
            }

            else -> {
                (super.onOptionsItemSelected(item))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Save first visible item position so we can restore on resume
        savedFirstPosition = llManager.findFirstVisibleItemPosition()
        // Save the pixel offset of that item
        val view = recyclerView.getChildAt(0)
        savedOffset = if (view != null) view.getTop() - recyclerView.getPaddingTop() else 0
    }

    override fun onResume() {
        super.onResume()
        // Cleared on every resume, so onCreate's startup work (the greeting toasts and the
        // LanguageUtils.applyLanguage call) runs only while something has set it again since.
        ThemeUtils.startupWorkPending = false
        // The language dialog shows whenever isAppFirstRunEver is true or the agreement is not yet
        // accepted. Once isAppFirstRunEver is stored true, nothing in this method sets it back.
        if (getSharedPreferences("APPLICATION",
                MODE_PRIVATE).getBoolean("isAppFirstRunEver", false)
            or !getSharedPreferences("APPLICATION",
                MODE_PRIVATE).getBoolean("IS_AGREEMENT_YES", false)) {
            LanguageUtils.showLanguageDialog(this, AgreementCheckListener(this))
            if (!getSharedPreferences("APPLICATION",
                    MODE_PRIVATE).getBoolean("IS_AGREEMENT_YES", false))
                getSharedPreferences("APPLICATION", MODE_PRIVATE).edit().putBoolean(
                    "isAppFirstRunEver", true).commit()
        }
        if (getSharedPreferences("LOCALE",
                MODE_PRIVATE).getBoolean("isLocaleChanged", false)) {
            // The flag is cleared before recreate(), so the recreated activity's onResume does not
            // recreate it again.
            getSharedPreferences("LOCALE", MODE_PRIVATE).edit().putBoolean(
                "isLocaleChanged", false).commit()
            recreate()
        }
        // Restore RecyclerView scroll position
        if (savedFirstPosition != RecyclerView.NO_POSITION) {
            llManager.scrollToPositionWithOffset(savedFirstPosition, savedOffset)
        }
    }

    /**
     * Searches only the checked chapter, or, when importantOnly is set, every entry of the
     * important-syvidor list across all chapters.
     */
    fun performSearch(query: String?) {
        // checkedNavItem is 0-based, so chapterNumber is one higher. The adapter below receives
        // the 0-based value.
        val checkedItem: Int = NavMenuState.checkedNavItem
        val chapterNumber: Int = checkedItem + 1
        // New lists are assigned rather than the old ones cleared, so the previous list objects
        // are left as they were.
        filteredSyvidorNumbers = ArrayList()
        filteredSpannables = ArrayList()
        filteredMatchCounts = ArrayList()
        linearProgressIndicator.setVisibility(View.VISIBLE)
        linearProgressIndicator.setIndeterminate(true)
        // The search runs on the calling thread, and only after it finishes does the indicator
        // start fading.
        if (!importantOnly) this.searchChapter(query, chapterNumber)
        else {
            val fqNumbers = AppConstants.featuredVerseIds
            val pattern = buildSearchPattern(query)
            for (idx in 0 until fqNumbers.size) {
                val verseTexts = arrayOfNulls<String>(3)
                // vsNos[0] is used as the chapter and vsNos[1] as the verse, both 1-based, hence
                // the - 1 on each index. The verse is passed to addMatchingSyvidor unchanged,
                // matching the 1-based numbering that searchChapter uses.
                val vsNos = LanguageUtils.parseFqNumber(fqNumbers[idx])
                val chapNo = vsNos[0]
                val vsNo = vsNos[1]
                verseTexts[0] =
                    AppConstants.sanskritVerses[chapNo - 1]!![vsNo - 1] as String
                verseTexts[1] = AppConstants.englishVerses[chapNo - 1]!![vsNo - 1] as String
                verseTexts[2] =
                    AppConstants.rawEnglishVerses[chapNo - 1]!![vsNo - 1] as String
                addMatchingSyvidor(query, chapNo,
                    vsNo, listOf(
                                 verseTexts[0],
                                 verseTexts[1],
                                 verseTexts[2],
                            ),
                    pattern)

            }
        }
        fadeOutIndicator(linearProgressIndicator)
        // With no result, the list and scrollbar are hidden, the not-found animation is shown and
        // the count reads zero. Otherwise a new adapter shows the three parallel result lists, and
        // the count is the number of matching syvidors, not the total number of matches.
        if (filteredSpannables.isEmpty()) {
            recyclerView.setVisibility(View.GONE)
            scrollBar.setVisibility(View.GONE)
            avSearchNotFound.setVisibility(View.VISIBLE)
            tvSearchResultCount.setText(getString(R.string.number0))
        } else {
            recyclerView.setVisibility(View.VISIBLE)
            scrollBar.setVisibility(View.VISIBLE)
            avSearchNotFound.setVisibility(View.GONE)
            recyclerView.setAdapter(
                SyvidorAdapter(this,
                    checkedItem,
                    filteredSyvidorNumbers,
                    filteredSpannables,
                    filteredMatchCounts
                )
            )
            tvSearchResultCount.setText(LanguageUtils.formatNumber(filteredSpannables.size))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == MainActivity.requestCode && resultCode == RESULT_OK && data != null) {
            val results = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
            // Only the first recognised phrase is used. setQuery with false fills in the search
            // text without submitting it.
            val query = results?.get(0)
            searchView.setQuery(query, false)
        }
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Re-selects the checked chapter, which writes its index to the preferences again and
        // reloads it, before the activity goes away.
        val checkedIndex = findCheckedIndex(navigationView)
        selectChapter(checkedIndex + 1)
        Preconditions.k()
    }
}
