/*
 * Feeds a RecyclerView with verse rows named by fully qualified numbers, each row showing
 * Sanskrit, roman and translated text with favourite, checked and speaking toggles. One
 * constructor takes combined spannables with match counts, splits each into its three blocks by
 * regex and sets viewMode 2; the other loads plain text from the AppConstants tables through
 * populateLists and sets viewMode 3. Both then read saved toggle states from SharedPreferences and
 * call buildModelList, so recyclerModelList and every parallel list share the index of
 * fullyQualifiedSyvidorNumbers, which getItemCount and onBindViewHolder rely on. Binding wires
 * click, speech and animation listeners and recreates the two TextToSpeech engines, while the
 * companion's createWatermarkBitmap draws a LinearLayout over tiled text and saveBitmap writes a
 * bitmap as JPEG into the pictures folder, which needs a nonzero themeMode first.
 */
package app.syvidor.ui

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.speech.tts.TextToSpeech
import android.text.Spannable
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import app.utils.StringUtils
import androidx.recyclerview.widget.RecyclerView

import app.contract.AdapterContract
import app.listener.SyvidorClickListener
import app.menu.AppConstants
import app.menu.LanguageSettings
import app.menu.ThemeManager
import app.ui.AnimatorActionListener
import app.menu.LanguageUtils
import com.quarirex.nanche.shubham.gita.bhagavad.R

import java.io.File
import java.io.FileOutputStream
import java.util.regex.Pattern

import kotlin.math.sqrt

/**
 * Every per-item list below is read with the same position as fullyQualifiedSyvidorNumbers, so
 * they must all have its length; a shorter list shows up as IndexOutOfBoundsException when that
 * row is bound.
 */
class SyvidorAdapter : RecyclerView.Adapter<ItemHolder>, AdapterContract {
    /**
     * Holds the result of the last JPEG compress in saveBitmap; it is reset to false at the start
     * of each call and read only there to pick the toast text.
     */
    private var saved            = false
    /**
     * Both argument constructors assign it first, because the preference, theme, speech and toast
     * code all read it; the no-argument constructor leaves it unassigned, and a read before
     * assignment throws UninitializedPropertyAccessException.
     */
    lateinit var context : Context
    /**
     * getItemCount reads it 1-based in mode 1 to index AppConstants.chapterVerseSlots, so 0 or a
     * value past the table throws there.
     */
    var adhyayaNumber   = 1                          //    ONLY USED IF ViewMode = 1 i.e. Specific Adhyaya
    @JvmField var logTag           = "TTS"

    /**
     * Full entries from the AppConstants tables, filled only by populateLists; the mode 1 and mode
     * 3 branches of onBindViewHolder put them straight into the text views.
     */
    private lateinit var sanskritOriginalSyvidorList: ArrayList<String>
    private lateinit var sanskritRomanSyvidorList: ArrayList<String>
    private lateinit var translatedSyvidorList: ArrayList<String>
    /**
     * Parts cut out of spannableTogetherSanskritORTList by the first constructor, so their spans
     * survive into the mode 2 text views.
     */
    private lateinit var spannableSanskritOriginalSyvidorList: ArrayList<Spannable>
    private lateinit var spannableSanskritRomanSyvidorList: ArrayList<Spannable>
    private lateinit var spannableTranslatedSyvidorList: ArrayList<Spannable>
    /**
     * Shortened text per item: the Sanskrit up to its last " ।।", the roman text before its last
     * space followed by a digit, and the whole raw translation; the Sanskrit and translation are
     * what onBindViewHolder hands to SpeakCheckListener.
     */
    private lateinit var pureSanskritOriginalSyvidorList: ArrayList<String>
    private lateinit var pureSanskritRomanSyvidorList:ArrayList<String>
    private lateinit var pureTranslatedSyvidorList: ArrayList<String>
    /**
     * Decimal strings of the parsed adhyaya and syvidor numbers, written per index; the first
     * constructor seeds them with "1" and populateLists with "" before the loops overwrite every
     * slot.
     */
    lateinit var stringAdhyayaNumberList: ArrayList<String>
    lateinit var stringSyvidorNumberList: ArrayList<String>

    // Fully qualified syvidor numbers and their display labels
    lateinit var fullyQualifiedSyvidorNumbers: List<String>
    /**
     * Built by buildSyvidorLabels from the same list, so label i belongs to
     * fullyQualifiedSyvidorNumbers[i].
     */
    lateinit var syvidorNumberLabels: List<String>

    /**
     * Assigned only by the first constructor; each entry is expected to hold the Sanskrit, roman
     * and translated blocks separated by blank lines, which the constructor's three patterns cut
     * apart.
     */
    private lateinit var spannableTogetherSanskritORTList: List<Spannable>
    /**
     * Assigned only by the first constructor and read in the mode 2 branch of onBindViewHolder,
     * where the count at the row's position is shown through LanguageUtils.formatNumber.
     */
    private lateinit var matchedGroupsCountList: List<Int>

    // State tracking using SharedPreferences
    lateinit var switchStates: List<Boolean>
    /**
     * Both are filled from SharedPreferences by loadSwitchStates and loadFavoriteStates and must
     * be assigned before buildModelList, which indexes them for every item.
     */
    lateinit var favoriteStates: List<Boolean>

    /**
     * One SyvidorItem per position, created by buildModelList; onBindViewHolder takes the
     * favourite, speaking and checked flags of a row from here, and the toggle listeners receive
     * the same item.
     */
    lateinit var recyclerModelList: MutableList<SyvidorItem>
    /**
     * getItemCount and onBindViewHolder both switch on this value; the argument constructors
     * assign 2 or 3 just before calling buildModelList, and the no-argument constructor leaves 0,
     * which gives zero items.
     */
    var viewMode         = 0 //                    0 -> No List
    //                                            1 -> Text Lists Of One Adhyaya
    //                                            2 -> Spannable Lists
    //                                            3 -> Text Lists Of Given Shlokas

    // For Changing Of Theme
    private var uiNightMode         = 0

    /**
     * 0 stands for unset: getThemeMode throws on it, so a caller must assign a nonzero mode before
     * saveBitmap runs.
     */
    @JvmField var themeMode = 0
    /**
     * Used only by saveBitmap to choose the theme folder name; throwing here stops a save before
     * any file or MediaStore row is created.
     */
    private fun getThemeMode() : Int{
        if(themeMode==0){
            throw UninitializedPropertyAccessException("themeMode")
        }
        return themeMode
    }



    /**
     * Builds the adapter for results that come with combined spannables and match counts; the
     * three lists must be the same length and in the same order, since entry i of each describes
     * the same verse.
     */
    constructor( context: Context
                ,adhyayaNumber: Int
                ,stringFullyQualifiedSyvidorNumberList: List<String>             // fqSN -> fullyQualifiedSyvidorNumber
                ,spannableTogetherSanskritORTList: List<Spannable>
                ,matchedGroupsCountList: List<Int>
    ){  this.context            = context
        this.adhyayaNumber      = adhyayaNumber
        this.fullyQualifiedSyvidorNumbers = stringFullyQualifiedSyvidorNumberList
        this.spannableTogetherSanskritORTList=spannableTogetherSanskritORTList
        this.matchedGroupsCountList=matchedGroupsCountList
        // Labels are built from the raw argument before any other list exists, because
        // buildSyvidorLabels needs nothing else from the instance.
        this.syvidorNumberLabels = buildSyvidorLabels(stringFullyQualifiedSyvidorNumberList)

        val strFQSN                     = stringFullyQualifiedSyvidorNumberList
        // Initializing
        val count = strFQSN.size
        // A single shared empty spannable fills every slot of the three spannable lists until the
        // loop below replaces them; it is also the value used when the translation pattern finds
        // nothing.
        val emptySpannable = Spannable.Factory.getInstance().newSpannable("")
        spannableSanskritOriginalSyvidorList= ArrayList(List(count) { emptySpannable })
        spannableSanskritRomanSyvidorList   = ArrayList(List(count) { emptySpannable })
        spannableTranslatedSyvidorList      = ArrayList(List(count) { emptySpannable })

        pureSanskritOriginalSyvidorList     = ArrayList(List(count) { "" })
        pureSanskritRomanSyvidorList        = ArrayList(List(count) { "" })
        pureTranslatedSyvidorList           = ArrayList(List(count) { "" })

        // The "1" placeholders only give the lists their size; the loop writes the real numbers at
        // every index.
        stringAdhyayaNumberList         = ArrayList(List(count) { "1" })
        stringSyvidorNumberList          = ArrayList(List(count) { "1" })

        // Pure Original, Roman And Translated Text Of Each Syvidor
        val originalList = List(count){
            // Element 0 is used as the adhyaya number and element 1 as the syvidor number, both
            // 1-based; each is reduced by 1 to index the AppConstants tables, so 0 or out-of-range
            // values throw IndexOutOfBoundsException.
            val fqsn = LanguageUtils.parseFqNumber(strFQSN[it])
            // Example: if parseFqNumber returns [2, 5], the title and roman text come from
            // AppConstants entries [1][4].
            val fqAdhyayaNumber   = fqsn[0]
            val fqSyvidorNumber   = fqsn[1]
            val syvidorSanskritTitle= getSanskritTitle(fqAdhyayaNumber, fqSyvidorNumber)

            // The greedy group runs to the end and backs off to the last space followed by a
            // digit, so "ab cd\nef 2.5" gives "ab cd\nef"; text with no such space and digit gives
            // "".
            val syvidorRomanInorder = AppConstants.englishVerses[fqAdhyayaNumber-1][fqSyvidorNumber-1]
            val pattern = Pattern.compile("((\\n|.)+)(?= \\d)")
            val matcher = pattern.matcher(syvidorRomanInorder)
            val syvidorRomanTitle = if(matcher.find())
                // Initial Roman Line-Group of Text Segment of Each Given Syvidor
                matcher.group(1) ?: ""
            else
                ""
            // The translated title is the whole raw entry, with nothing trimmed.
            val syvidorTranslatedTitle = getTranslatedSyvidor(fqAdhyayaNumber, fqSyvidorNumber)

            listOf( syvidorSanskritTitle,                           // PureOriginal
                syvidorRomanTitle,                                         // PureRoman
                syvidorTranslatedTitle                                    // PureTranslated
            )
        }

        // These three are declared outside the loop: the original and roman parts keep the value
        // from the previous item when their pattern finds no match, while the translated part is
        // reassigned on every item.
        var spanSanskritOriginal    : Spannable   = emptySpannable

        // Starts as the same empty spannable as the original part.
        var spanSanskritRoman       : Spannable   = spanSanskritOriginal

        var spanTranslated          : Spannable   = spanSanskritOriginal

        // Splits each combined spannable into its original, roman and translated parts
        for (i in 0..<count){

            // The numbers are parsed again here because only the number strings, not the parsed
            // values, were kept from the first pass.
            val fqsn = LanguageUtils.parseFqNumber(strFQSN[i])
            val fqAdhyayaNumber   = fqsn[0]
            val fqSyvidorNumber   = fqsn[1]

            // Read from the field, which holds the same list as the constructor argument.
            val spanTogetherSanskritORT = this.spannableTogetherSanskritORTList[i]

            // Logged only for the first item to avoid one log line per verse.
            if(i==0){
                Log.d("RecyclerAdapter Check", "spanSanskritORT > $spanTogetherSanskritORT")
            }


            // Sanskrit Original Group
            var pattern = Pattern.compile("((\\n|.)*\u0964\u0964)")
            // find() starts at index 0 because the group may match from the very start, and the
            // greedy group backs off to the last "।।" in the text; for "S ।।\n\nR 1.1\n\nT" the
            // original part is "S ।।".
            var matcher = pattern.matcher(spanTogetherSanskritORT)
            if(matcher.find()) {

                val startIndex = matcher.start()
                val endIndex = matcher.end()
                spanSanskritOriginal = spanTogetherSanskritORT
                    .subSequence(startIndex, endIndex) as Spannable

                if(i==0){
                    Log.d("RecyclerAdapter Check", "spanSanskritOriginal > $spanSanskritOriginal")
                }
            }


            // Roman Group
            pattern = Pattern.compile("\u0964\u0964\\n\\n((\\n|.)+(?=\\n\\n))")
            // The group starts after the first "।।" followed by a blank line and, being greedy,
            // ends before the last blank line; the same example gives "R 1.1".
            matcher = pattern.matcher(spanTogetherSanskritORT)
            if (matcher.find()) {
                val startIndex = matcher.start(1) // Index 1, which is the group in parentheses ((...))
                val endIndex = matcher.end(1)
                spanSanskritRoman = spanTogetherSanskritORT
                    .subSequence(startIndex, endIndex) as Spannable

                if(i==0){
                    Log.d("RecyclerAdapter Check", "spanSanskritRoman > $spanSanskritRoman")
                }
            }


            // Translated Group
            pattern = Pattern.compile("\\d\\n\\n((.)+)")
            // Matches the first digit followed by a blank line, then takes the rest of that one
            // line only, since "." does not cross a newline; the example gives "T", and text
            // without such a digit gives the empty spannable.
            matcher = pattern.matcher(spanTogetherSanskritORT)
            spanTranslated = if(matcher.find()) {

                val startIndex = matcher.start(1) // Index 1, which is the group in parentheses ((...))

                val endIndex = matcher.end(1)
                spanTogetherSanskritORT
                    .subSequence(startIndex, endIndex) as Spannable
            } else {
                emptySpannable
            }

            if(i==0){
                Log.d("RecyclerAdapter Check", "spanTranslated > $spanTranslated")
            }


            // These overwrite the "1" placeholders with the numbers actually parsed for this item.
            stringAdhyayaNumberList[i]              = fqAdhyayaNumber.toString()
            stringSyvidorNumberList[i]               = fqSyvidorNumber.toString()

            // Assigning Spannable Data
            spannableSanskritOriginalSyvidorList[i] = spanSanskritOriginal
            // Each spannable list receives the parts cut from entry i, so the three lists stay
            // aligned with the number list.
            spannableSanskritRomanSyvidorList[i]    = spanSanskritRoman
            spannableTranslatedSyvidorList[i]       = spanTranslated

            // Assigning Pure Data
            pureSanskritOriginalSyvidorList[i]      = originalList[i][0]
            // The shortened texts come from originalList, built in the first pass over the same
            // index range.
            pureSanskritRomanSyvidorList[i]         = originalList[i][1]
            pureTranslatedSyvidorList[i]            = originalList[i][2]
        }


        // States are loaded after the text lists but before buildModelList, which reads them for
        // every item.
        switchStates  = loadSwitchStates(strFQSN)
        favoriteStates  = loadFavoriteStates(strFQSN)

        recyclerModelList = ArrayList()
        // viewMode is set before buildModelList is called because getItemCount and
        // onBindViewHolder switch on it as well.
        viewMode = 2

        buildModelList(viewMode)                                                // Rendering of recyclerModelList
    }



    /**
     * Builds the adapter for a plain list of fully qualified numbers; all text comes from the
     * AppConstants tables through populateLists, and no spannable or match-count list is assigned.
     */
    constructor( context: Context
                ,stringFullyQualifiedSyvidorNumberList: List<String>
    ){
        this.context  = context
        this.adhyayaNumber  = 1
        this.fullyQualifiedSyvidorNumbers = stringFullyQualifiedSyvidorNumberList
        this.syvidorNumberLabels = buildSyvidorLabels(stringFullyQualifiedSyvidorNumberList)

        // populateLists must run before buildModelList, whose mode 3 branch reads the full and
        // shortened text lists it fills.
        populateLists(stringFullyQualifiedSyvidorNumberList)

        switchStates  = loadSwitchStates(stringFullyQualifiedSyvidorNumberList)
        favoriteStates  = loadFavoriteStates(stringFullyQualifiedSyvidorNumberList)

        val adhyayaChecked = List(stringFullyQualifiedSyvidorNumberList.size){ false }

        // Only pure text is used here, no spannable data
        viewMode = 3
        buildModelList(viewMode)                                                // Rendering of recyclerModelList
    }



    /**
     * Leaves every lateinit field unassigned and viewMode at 0, so getItemCount returns 0; any
     * other member that reads context or the lists needs them assigned by the caller first.
     */
    constructor()




    /**
     * These helpers take all their input as arguments and read only static tables, so they can be
     * called without an adapter instance.
     */
    companion object{
        // Both numbers are 1-based. The method returns the text before the last " ।।", with " ।।"
        // added back, or "" when there is none. "A ।। B ।।" gives "A ।। B ।।".
        fun getSanskritTitle(adhyayaNumber: Int, syvidorNumber: Int): String{
            val separator    = "\u0020\u0964\u0964"
            val verseList    = AppConstants.sanskritVerses[adhyayaNumber - 1]

            // The cast throws ClassCastException if the table entry is not a String, and an
            // out-of-range number throws IndexOutOfBoundsException.
            val syvidorSansk  = verseList[syvidorNumber - 1] as String
            val pattern      = Pattern.compile("((\\n|.)+)(?= \u0964\u0964)")
            val matcher      = pattern.matcher(syvidorSansk)

            return if (matcher.find()) {
                matcher.group(1)?.plus(separator) ?: ""

            } else {
                ""
            }
        }

        // Each label is the adhyaya number and the syvidor number, each passed through
        // LanguageUtils.formatNumber, joined by a dot; the result has the size and order of the
        // input.
        fun buildSyvidorLabels(list: List<String>): ArrayList<String> {
            val count  = list.size
            val labels = ArrayList<String>(count)
            // The list is pre-filled so that the loop can assign by index.
            repeat(count) { labels.add("") }

            for (idx in 0 until count) {
                val parts   = LanguageUtils.parseFqNumber(list[idx])
                val chapter = parts[0]
                val verse   = parts[1]
                labels[idx] = "${LanguageUtils.formatNumber(chapter)}.${LanguageUtils.formatNumber(verse)}"
            }
            return labels
        }

        // Both numbers are 1-based; the cast throws if the entry is not a String.
        fun getTranslatedSyvidor(adhyayaNumber: Int, syvidorNumber: Int): String{
            // Both numbers are reduced by one to index the nested table, so a value of 0 throws.
            val verseList= AppConstants.rawEnglishVerses[adhyayaNumber - 1]
            return verseList[syvidorNumber - 1] as String
        }

        const val VIEW_TYPE_NONE         : Int  = 0

        // The view must already be laid out: its width and height set the bitmap size, and
        // Bitmap.createBitmap throws IllegalArgumentException when either is 0.
        fun createWatermarkBitmap(context: Context, view: LinearLayout): Bitmap {
            val bmp = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bmp)

            val backgroundDrawable = view.background
            if (backgroundDrawable != null) {
                backgroundDrawable.draw(canvas)
            } else {
                // When the night mode is neither of these two values, no colour is drawn and the
                // canvas stays transparent under the watermark.
                when(ThemeManager.getNightMode(context)){
                    Configuration.UI_MODE_NIGHT_NO  -> canvas.drawColor(Color.WHITE)
                    Configuration.UI_MODE_NIGHT_YES -> canvas.drawColor(Color.BLACK)
                }
            }

            val watermarkText = context.getString(R.string.aum_namo_bhagavate_en)
            val textPaint = Paint()
            val color = Color.GRAY
            // Font size and margin scale with the square root of the view's area; a 1080 by 1920
            // view has area 2073600, root 1440, factor 0.72, font 21.6 px and margin 7.2 px.
            val canvasAreaSqRt = sqrt((canvas.width * canvas.height).toDouble())

            val baseFontSize = 30
            val baseMargin = 10

            val scaleFactor = canvasAreaSqRt / 2000
            val scaledFontSize = (baseFontSize * scaleFactor).toFloat()
            val scaledMargin = (baseMargin * scaleFactor).toFloat()

            textPaint.color = color
            textPaint.alpha = 150
            textPaint.textSize = scaledFontSize
            textPaint.textAlign = Paint.Align.LEFT
            textPaint.flags = Paint.ANTI_ALIAS_FLAG

            val textWidth = textPaint.measureText(watermarkText)
            // Rows are counted from the margin while each row moves down by the font size cut to
            // an Int, so the example gives 266 rows stepping 21 px; text that falls below the
            // bitmap is clipped by the canvas.
            val rows = (view.height / scaledMargin).toInt()

            var currentY = 0
            for (i in 0 until rows) {
                // One extra copy per row makes the last copy run past the right edge rather than
                // leave a gap; with a text width of 300 px on 1080 px that is 4 copies.
                val cols = (view.width / textWidth).toInt() + 1
                var currentX = 0
                for (j in 0 until cols) {
                    canvas.drawText(watermarkText, currentX.toFloat(), currentY.toFloat(), textPaint)
                    currentX += (textWidth + scaledMargin).toInt()
                }
                currentY += scaledFontSize.toInt()
            }

            // The view is drawn after the watermark, so its content lies on top of the tiled text.
            // Its background is already drawn, so it is hidden here, or it would cover the text.
            val backgroundAlpha = backgroundDrawable?.alpha
            backgroundDrawable?.alpha = 0
            view.draw(canvas)
            // The saved alpha is put back so the view's own background keeps drawing on screen
            // after the capture.
            if (backgroundAlpha != null) backgroundDrawable.alpha = backgroundAlpha

            return bmp
        }


    }


    /**
     * Both engines are replaced on every bind; the init listeners and other listeners get this
     * adapter, through which they can reach the current engines.
     */
    lateinit var sanskritSpeechEngine: TextToSpeech
    lateinit var translatedSpeechEngine: TextToSpeech



    /**
     * Mode 1 counts the slots of one chapter, modes 2 and 3 the given numbers, and any other mode
     * gives an empty list.
     */
    override fun getItemCount(): Int {
        return when (viewMode) {
            1 -> AppConstants.chapterVerseSlots[adhyayaNumber - 1]
            2 -> fullyQualifiedSyvidorNumbers.size
            3 -> fullyQualifiedSyvidorNumbers.size
            else -> 0
        }
    }

    /**
     * Type 1 marks a row whose fully qualified number appears in AppConstants.featuredVerseIds;
     * onBindViewHolder gives those rows the glow views and coloured shadows.
     */
    override fun getItemViewType(position: Int): Int {
        if(fullyQualifiedSyvidorNumbers.isNotEmpty()){
            val syvidorVerseNo  = fullyQualifiedSyvidorNumbers[position]
            return if (AppConstants.featuredVerseIds.contains(syvidorVerseNo)) { 1 } else { 0 }
        }
        return position
    }

    /**
     * Both view types use the same layout; the holder receives this adapter so its own code can
     * reach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.recyclerview_adhyaya_layout, parent, false)

        return ItemHolder(this, itemView)
    }




    /**
     * Holders are recycled, so each bind sets every visual state and listener again from
     * recyclerModelList rather than relying on what the holder last showed.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ItemHolder, position: Int) { // Takes Data and Puts in Recycler Views
        var  pureSanskrit: String  // PureSanskritText
        var  pureTranslated: String  // PureENG_Translated_EnglishText

        val modelContent = recyclerModelList[position]
        val spanSanskritText    = Spannable.Factory().newSpannable("")
        val spanRomanText       = Spannable.Factory().newSpannable("")
        val spanEngTransText    = Spannable.Factory().newSpannable("")

        // Glow shadows for view type 1, theme text color otherwise
        if (holder.itemViewType == 1) {
            // The night mode is read again on each bind so that a change of theme takes effect on
            // the next bind; every branch sets both glow views, so a recycled holder never keeps
            // another row's glow.
            uiNightMode = ThemeManager.getNightMode(context)
            when (uiNightMode) {
                Configuration.UI_MODE_NIGHT_YES -> {
                    holder.darkGlowView.visibility = View.VISIBLE
                    holder.lightGlowView.visibility = View.GONE
                    holder.sanskritTextView.setShadowLayer(20.0f, 0.0f, 0.0f, AppConstants.appContext.getColor(R.color.neon_red_var4))
                    holder.romanTextView.setShadowLayer(20.0f, 0.0f, 0.0f, AppConstants.appContext.getColor(R.color.neon_blue_var2))
                    holder.translatedTextView.setShadowLayer(20.0f, 0.0f, 0.0f, AppConstants.appContext.getColor(R.color.neon_green))
                }
                Configuration.UI_MODE_NIGHT_NO -> {
                    holder.darkGlowView.visibility = View.GONE
                    holder.lightGlowView.visibility = View.VISIBLE
                    holder.sanskritTextView.setShadowLayer(20.0f, 0.0f, 0.0f, AppConstants.appContext.getColor(R.color.neon_red_var4))
                    holder.romanTextView.setShadowLayer(20.0f, 0.0f, 0.0f, AppConstants.appContext.getColor(R.color.neon_blue_var2))
                    holder.translatedTextView.setShadowLayer(20.0f, 0.0f, 0.0f, AppConstants.appContext.getColor(R.color.neon_green))
                }
                else -> {
                    holder.darkGlowView.visibility = View.GONE
                    holder.lightGlowView.visibility = View.GONE
                }
            }
        } else {
            // Plain rows hide both glow views and take the theme's primary text colour.
            holder.lightGlowView.visibility = View.GONE
            holder.darkGlowView.visibility = View.GONE
            holder.sanskritTextView.setTextColor(getThemeTextColor())
            holder.romanTextView.setTextColor(getThemeTextColor())
            holder.translatedTextView.setTextColor(getThemeTextColor())
        }

        // Sets Checked or Not
        holder.favoriteToggle.setOnCheckedChangeListener(null)
        // The listener is cleared just above so that setting isChecked on a recycled holder cannot
        // fire the previous row's listener with this row's value.
        holder.favoriteToggle.isChecked       = modelContent.favorite
        Log.d("Test", "fqSyvidorNumber >> ${fullyQualifiedSyvidorNumbers[position]} position $position >> ${modelContent.favorite}")

        holder.speakingToggle.setOnCheckedChangeListener(null)
        holder.speakingToggle.isChecked       = modelContent.speaking
        Log.d("Test", "fqSyvidorNumber >> ${fullyQualifiedSyvidorNumbers[position]} position $position >> ${modelContent.speaking}")

        holder.checkedSwitch.setOnCheckedChangeListener(null)
        holder.checkedSwitch.isChecked        = modelContent.checked
        Log.d("Test", "fqSyvidorNumber >> ${fullyQualifiedSyvidorNumbers[position]} position $position >> ${modelContent.checked}")

        // Besides filling the text views, each branch chooses the pure Sanskrit and translation
        // that the speech listener below receives; any other mode gives it empty strings.
        when (viewMode) {
            1 -> {
                val sanskritText = sanskritOriginalSyvidorList[position]
                val romanText    = sanskritRomanSyvidorList[position]
                val engTransText = translatedSyvidorList[position]
                pureSanskrit     = pureSanskritOriginalSyvidorList[position]
                val pureRoman    = pureSanskritRomanSyvidorList[position]
                pureTranslated   = pureTranslatedSyvidorList[position]

                holder.sanskritTextView.text     = sanskritText
                holder.romanTextView.text        = romanText
                holder.translatedTextView.text   = engTransText
            }


            2 -> {
                val spanSanskritText     = spannableSanskritOriginalSyvidorList[position]
                val spanRomanText        = spannableSanskritRomanSyvidorList[position]
                val spanEngTransText     = spannableTranslatedSyvidorList[position]
                pureSanskrit     = pureSanskritOriginalSyvidorList[position]
                val pureRoman    = pureSanskritRomanSyvidorList[position]
                pureTranslated   = pureTranslatedSyvidorList[position]

                holder.sanskritTextView.text     = spanSanskritText
                holder.romanTextView.text        = spanRomanText
                holder.translatedTextView.text   = spanEngTransText


                // Only the first constructor assigns this list, and only this branch reads it.
                val matchCount = matchedGroupsCountList[position]
                val languageCount = LanguageUtils.formatNumber(matchCount)

                holder.matchedCountView.text = languageCount
            }


            3 -> {
                val sanskritText = sanskritOriginalSyvidorList[position]
                val romanText    = sanskritRomanSyvidorList[position]
                val engTransText = translatedSyvidorList[position]
                pureSanskrit     = pureSanskritOriginalSyvidorList[position]
                val pureRoman    = pureSanskritRomanSyvidorList[position]
                pureTranslated   = pureTranslatedSyvidorList[position]

                holder.sanskritTextView.text     = sanskritText
                holder.romanTextView.text        = romanText
                holder.translatedTextView.text   = engTransText
            }


            else -> {
                pureSanskrit     = ""
                pureTranslated   = ""
            }
        }


        // Switch and favourite, set just below, share AdhyayaCheckListener and are told apart by
        // KEY_S (0) and KEY_F (1).
        val clickListener = SyvidorClickListener(this, holder)


        holder.saveImageButton.setOnClickListener(clickListener)

        //                 OnClickListeners
        holder.checkedSwitch.setOnClickListener(AdhyayaCheckListener(this, holder, modelContent, KEY_S))
        // .............. Careful : It's Switch
        holder.favoriteToggle.setOnClickListener(AdhyayaCheckListener(this, holder, modelContent, KEY_F))


        //                                   Text To SPEECH
        val speechListener = SpeakCheckListener(modelContent, holder, this, pureSanskrit, pureTranslated)

        // Attached only after isChecked has been set above, so restoring the toggle's state does
        // not start speech.
        holder.speakingToggle.setOnCheckedChangeListener(speechListener)

        // The rate comes from the holder's preferences, with 2 when the key is missing, and is
        // handed to both engine init listeners.
        var speechRate = holder.preferences.getInt("SPEECH_RATE", 2)

        // Both engines are bound to the Google TTS package on every bind, so these fields always
        // hold the engines of the row bound most recently. The engines of the earlier bind are
        // shut down first, unless they are still speaking.
        if (this::sanskritSpeechEngine.isInitialized && !sanskritSpeechEngine.isSpeaking) sanskritSpeechEngine.shutdown()
        sanskritSpeechEngine = TextToSpeech(context,SanskritTtsInitListener(this,speechRate), "com.google.android.tts")

        val translatedTtsInitListener = TranslatedTtsInitListener(this, speechRate, holder)
        if (this::translatedSpeechEngine.isInitialized && !translatedSpeechEngine.isSpeaking) translatedSpeechEngine.shutdown()
        translatedSpeechEngine = TextToSpeech(context,translatedTtsInitListener, "com.google.android.tts")


        // The favourite, speak and check animations get AnimatorAdapterListener with 0, KEY_SPEAK
        // (1) and 2.
        val favAdapterListener = AnimatorAdapterListener(0)
        holder.favoriteAnimation.lottieDrawable.animator .addListener(favAdapterListener)

        val spkAdapterListener = AnimatorAdapterListener(KEY_SPEAK)
        holder.speakAnimation.lottieDrawable.animator.addListener(spkAdapterListener)

        val checkAdapterListener = AnimatorAdapterListener(2)
        holder.checkAnimation.lottieDrawable.animator.addListener(checkAdapterListener)


        // The action animation gets AnimatorActionListener with KEY_R (1) and the holder.
        val actionAdapterListener = AnimatorActionListener(KEY_R, holder)
        holder.actionAnimation.lottieDrawable.animator.addListener(actionAdapterListener)
    }



    /**
     * Each state is read from the preference file "CHECKED_SWITCHES_ADHYAYA<adhyaya>" under the
     * key "Switch<syvidor - 1>". Adhyaya 2, syvidor 5 reads key "Switch4" in
     * "CHECKED_SWITCHES_ADHYAYA2". A missing key gives false, and the result keeps the order and
     * size of the input.
     */
    private fun loadSwitchStates(list: List<String>): ArrayList<Boolean> {

        val switchStateList = ArrayList<Boolean>()

        for(index in list.indices){
            val fqSyvidorNumberList = LanguageUtils.parseFqNumber(list[index])

            val fqAdhySNum = fqSyvidorNumberList[0]
            val fqShlkSNum = fqSyvidorNumberList[1]
            val sharedPrefKey = "CHECKED_SWITCHES_ADHYAYA".plus(fqAdhySNum)
            // The key uses the 0-based syvidor index, one less than the syvidor number.
            val sharedPrefSubKey = "Switch".plus(fqShlkSNum-1)

            val prefs = context.getSharedPreferences(sharedPrefKey, Context.MODE_PRIVATE)
            val state = prefs.getBoolean("".plus(sharedPrefSubKey), false)

            switchStateList.add(state)
        }

        return switchStateList
    }


    /**
     * Reads the preference file "CHECKED_FAVORITES_ADHYAYA<adhyaya>", where the favourite toggle
     * stores it, under the key "Favorite<syvidor - 1>", so adhyaya 2, syvidor 5 reads "Favorite4".
     */
    private fun loadFavoriteStates(list: List<String>): ArrayList<Boolean> {


        val favoriteStateList = ArrayList<Boolean>()

        for(index in list.indices){
            val fqSyvidorNumberList = LanguageUtils.parseFqNumber(list[index])

            val fqAdhySNum = fqSyvidorNumberList[0]
            val fqShlkSNum = fqSyvidorNumberList[1]
            val sharedPrefKey = "CHECKED_FAVORITES_ADHYAYA".plus(fqAdhySNum)
            // As with the switch states, a missing key gives false, and the result keeps the order
            // and size of the input.
            val sharedPrefSubKey = "Favorite".plus(fqShlkSNum-1)

            val prefs = context.getSharedPreferences(sharedPrefKey, Context.MODE_PRIVATE)
            val state = prefs.getBoolean("".plus(sharedPrefSubKey), false)

            favoriteStateList.add(state)
        }

        return favoriteStateList
    }

    private fun getThemeTextColor(): Int{ // To get the current theme's primary text color
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(android.R.attr.textColorPrimary, typedValue, true) // Use specific theme attribute

        // typedValue.data from the resolved attribute is passed as the style for
        // obtainStyledAttributes, and index 0 reads textColorPrimary from it; White is returned
        // when no colour is found there.
        val typedArray = theme.obtainStyledAttributes(typedValue.data, intArrayOf(android.R.attr.textColorPrimary))
        try {
            return typedArray.getColor(0, Color.WHITE) // Default to White if not found
        } finally {
            typedArray.recycle() // Always recycle TypedArray
        }
    }



    /**
     * Every list is replaced with new ones of the input's size, so earlier contents are dropped;
     * numbers out of range throw IndexOutOfBoundsException, and a non-String table entry throws
     * ClassCastException.
     */
    fun populateLists(list: List<String>){
        val count  = list.size



        sanskritOriginalSyvidorList     = ArrayList(List(count) { "" })
        sanskritRomanSyvidorList        = ArrayList(List(count) { "" })
        translatedSyvidorList           = ArrayList(List(count) { "" })

        pureSanskritOriginalSyvidorList     = ArrayList(List(count) { "" })
        pureSanskritRomanSyvidorList        = ArrayList(List(count) { "" })
        pureTranslatedSyvidorList           = ArrayList(List(count) { "" })

        stringAdhyayaNumberList         = ArrayList(List(count) { "" })
        stringSyvidorNumberList          = ArrayList(List(count) { "" })



        for(i in 0..<count){
            val fqsn                   = LanguageUtils.parseFqNumber(list[i])
            val fqAdhyayaNumber   = fqsn[0]
            val fqSyvidorNumber   = fqsn[1]


            // The full entries shown in the mode 1 and mode 3 branches of onBindViewHolder come
            // straight from the tables, unlike the shortened titles below.
            val syvidorSansk = AppConstants.sanskritVerses[fqAdhyayaNumber - 1][fqSyvidorNumber - 1] as String

            val syvidorRoman = AppConstants.englishVerses[fqAdhyayaNumber - 1][fqSyvidorNumber - 1] as String

            val syvidorTran = getTranslatedSyvidor(fqAdhyayaNumber, fqSyvidorNumber)


            // The shortened titles are cut the same way as in the first constructor, so either
            // constructor gives the speech listener the same text for one verse.
            val syvidorSanskritTitle = getSanskritTitle(fqAdhyayaNumber, fqSyvidorNumber)
            val syvidorRomanInorder =  AppConstants.englishVerses[fqAdhyayaNumber-1][fqSyvidorNumber-1]
            val pattern = Pattern.compile("((\\n|.)+)(?= \\d)")
            val matcher = pattern.matcher(syvidorRomanInorder)
            val syvidorRomanTitle = if(matcher.find())
                // Initial Roman Line-Group of Text Segment of Each Given Syvidor
                matcher.group(1) ?: ""
            else
                ""

            val syvidorTranslatedTitle = getTranslatedSyvidor(fqAdhyayaNumber, fqSyvidorNumber)

            // Number strings replace the "" placeholders at the same index.
            stringAdhyayaNumberList[i]              = fqAdhyayaNumber.toString()
            stringSyvidorNumberList[i]               = fqSyvidorNumber.toString()

            // Assigning Full Text Data
            sanskritOriginalSyvidorList[i]      = syvidorSansk
            sanskritRomanSyvidorList[i]         = syvidorRoman
            translatedSyvidorList[i]            = syvidorTran


            // Assigning Pure Data
            pureSanskritOriginalSyvidorList[i]      = syvidorSanskritTitle
            pureSanskritRomanSyvidorList[i]         = syvidorRomanTitle
            pureTranslatedSyvidorList[i]            = syvidorTranslatedTitle
        }


    }



    /**
     * Reads switchStates and favoriteStates and the text lists of the chosen mode, so those must
     * be filled first, as both constructors do; each item gets its number, a text list, the pure
     * list and the states [favourite, false, switch].
     */
    fun buildModelList(mode: Int){

        val emptyPure        = listOf("", "", "")
        val emptyText        = listOf("", "", "")
        val emptySwitch      = listOf(false, false, false)
        val emptySpannableORT= listOf(                                 // Empty SpannableOriginalRomanTranslated
            Spannable.Factory.getInstance().newSpannable(""),
            Spannable.Factory.getInstance().newSpannable(""),
            Spannable.Factory.getInstance().newSpannable("")
        )


        // Local copies of the state lists keep the lambdas below reading one snapshot even if the
        // fields are reassigned.
        val switchS    = switchStates
        val favoriteS  = favoriteStates

        val fqSyvidorNumberList = fullyQualifiedSyvidorNumbers


        when(mode){

            1-> {

                val count  = fqSyvidorNumberList.size

                recyclerModelList = MutableList(count) { index ->
                    val fqSyvidorNumber = fqSyvidorNumberList[index]
                    val syvidorTextORT = listOf(
                        sanskritOriginalSyvidorList[index],
                        sanskritRomanSyvidorList[index],
                        translatedSyvidorList[index],
                    )
                    val syvidorPureORT = listOf(pureSanskritOriginalSyvidorList[index], pureSanskritRomanSyvidorList[index], pureTranslatedSyvidorList[index])
                    SyvidorItem(
                        fqSyvidorNumber,
                        syvidorTextORT,
                        syvidorPureORT,
                        listOf(favoriteS[index], false, switchS[index]),
                    )
                }
            }



            2-> { // spannableModelList

                val count = fqSyvidorNumberList.size

                recyclerModelList = MutableList(count){ index ->
                    val fqSyvidorNumber = fqSyvidorNumberList[index]
                    val syvidorPureORT = listOf(
                        pureSanskritOriginalSyvidorList[index],
                        pureSanskritRomanSyvidorList[index],
                        pureTranslatedSyvidorList[index],
                    )
                    LanguageUtils.parseFqNumber(fqSyvidorNumber)
                    // The middle state is false here, so speaking starts unchecked whatever was
                    // saved for favourite and switch.
                    val syvidorStates = listOf(favoriteS[index], false, switchS[index])
                    val syvidorSpannableORT  = listOf(
                        spannableSanskritOriginalSyvidorList[index],
                        spannableSanskritRomanSyvidorList[index],
                        spannableTranslatedSyvidorList[index]
                    )
                    matchedGroupsCountList[index]
                    SyvidorItem(
                        fqSyvidorNumber,
                        emptyPure,
                        syvidorPureORT,
                        syvidorStates,
                    )
                }
            }



            3-> {

                val count = fqSyvidorNumberList.size

                recyclerModelList = MutableList(count) { index ->
                    val fqSyvidorNumber = fqSyvidorNumberList[index]
                    val syvidorTextORT = listOf(
                        sanskritOriginalSyvidorList[index],
                        sanskritRomanSyvidorList[index],
                        translatedSyvidorList[index],
                    )
                    val syvidorPureORT = listOf(pureSanskritOriginalSyvidorList[index], pureSanskritRomanSyvidorList[index], pureTranslatedSyvidorList[index])
                    LanguageUtils.parseFqNumber(fqSyvidorNumber)

                    SyvidorItem(
                        fqSyvidorNumber,
                        syvidorTextORT,
                        syvidorPureORT,
                        listOf(favoriteS[index], false, switchS[index]),
                    )
                }
            }

            else -> {
                val count = fqSyvidorNumberList.size
                recyclerModelList = ArrayList()
                for (index in 0 until count) {
                    recyclerModelList[index] = LanguageUtils.blankSyvidorItem()
                }
            }
        }
    }



    /**
     * On Q and later the image goes through MediaStore under Pictures/<app>/<theme>/<language>,
     * with fileName as the display name and no extension. Earlier versions write <fileName>.jpg
     * straight to that directory and create it first. saved stays false on any failure.
     */
    fun saveBitmap(bitmap: Bitmap, fileName: String){

        // Reset first so that the toast reflects only this attempt.
        saved = false
        val context = this.context

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With no content resolver nothing is written, and saved stays false.
            context.contentResolver?.also { resolver ->

                val contentValues = ContentValues()
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")

                val picturesDir = Environment.DIRECTORY_PICTURES
                val appName = AppConstants.appName
                // getThemeMode throws here when themeMode is still 0, before any MediaStore row is
                // inserted.
                val theme = getThemeMode()
                val language = LanguageSettings.languageCode

                // MediaStore creates the folders of the relative path itself, so there is no
                // mkdirs on this path.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, "$picturesDir/$appName/${StringUtils.themeFolderName(theme)}/$language")

                // insert may return null; then no stream opens, the use block is skipped and saved
                // stays false.
                val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                val fos = imageUri?.let { resolver.openOutputStream(it) }
                fos?.use {
                    saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                    it.flush()
                    it.close()
                }
            }
        }
        else {
            // The same folder layout as the MediaStore path, built as an absolute path under the
            // public pictures directory.
            val imagesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator +
                    AppConstants.appName + File.separator + StringUtils.themeFolderName(getThemeMode()) + File.separator + LanguageSettings.languageCode
            val image = File(imagesDir)
            if (!image.exists()) {
                image.mkdirs()
            }
            // Failures while opening or writing the file are caught and printed rather than thrown
            // to the caller.
            try{
                val fos = FileOutputStream(File(imagesDir, "$fileName.jpg"))
                saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
                fos.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The message names only the folder, not the file name, and is built again from the same
        // parts as the save path.
        val savePath = if (saved) {
            "Saved >> " + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) + File.separator +
                    AppConstants.appName + File.separator + StringUtils.themeFolderName(getThemeMode()) + File.separator + LanguageSettings.languageCode + File.separator
        }
        else {
            "Failed to Save File"
        }

        // A toast is shown on every call, with the folder on success and a failure message
        // otherwise.
        Toast.makeText(context, savePath, Toast.LENGTH_SHORT).show()
    }
}




/**
 * Top-level values passed to the listeners in onBindViewHolder; KEY_SPEAK and KEY_F share the
 * value 1 but go to different listener types.
 */
val KEY_SPEAK = 1
val KEY_S     = 0  // Key Switch
val KEY_F     = 1  // Key FavoriteSwitch

/**
 * Passed with the holder to AnimatorActionListener for the action animation.
 */
val KEY_R    = 1
