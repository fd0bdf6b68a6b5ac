/*
 * Looks up every view of one verse row once, when the holder is created, so that binding and the
 * row's listeners can use the fields without further lookups. It also keeps the owning adapter and
 * the APPLICATION_SETTINGS preferences, so code handling the row can reach them.
 */
package app.syvidor.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.quarirex.nanche.shubham.gita.bhagavad.R;

/** Row of recyclerview_adhyaya_layout: the three verse texts, its toggles and animations. */
public final class ItemHolder extends RecyclerView.ViewHolder {
    /**
     * SyvidorClickListener reads the adapter's context, theme mode and verse numbers through this
     * reference.
     */
    public final SyvidorAdapter adapter;
    /**
     * The container that SyvidorClickListener draws over the watermark when the row is saved as an
     * image.
     */
    public final LinearLayout syvidorView;
    public final TextView sanskritTextView, romanTextView, translatedTextView, matchedCountView;
    public final View darkGlowView, lightGlowView, saveImageButton, actionView, overlayView;
    public final ToggleButton favoriteToggle, speakingToggle;
    public final MaterialSwitch checkedSwitch;
    public final LottieAnimationView favoriteAnimation, speakAnimation, checkAnimation, actionAnimation;
    public final SharedPreferences preferences;

    /**
     * If the layout lacks one of these ids, findViewById returns null and the matching field stays
     * null.
     */
    public ItemHolder(SyvidorAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        syvidorView = itemView.findViewById(R.id.syvidorView);
        sanskritTextView = itemView.findViewById(R.id.tvSanskritOriginal);
        romanTextView = itemView.findViewById(R.id.tvSanskritRoman);
        translatedTextView = itemView.findViewById(R.id.tvTranslated);
        matchedCountView = itemView.findViewById(R.id.tvMatchedCount);
        darkGlowView = itemView.findViewById(R.id.viewDarkGlow);
        lightGlowView = itemView.findViewById(R.id.viewLightGlow);
        saveImageButton = itemView.findViewById(R.id.ibSaveImage);
        actionView = itemView.findViewById(R.id.flAction);
        overlayView = itemView.findViewById(R.id.viewOverlay);
        favoriteToggle = itemView.findViewById(R.id.tbFavorite);
        speakingToggle = itemView.findViewById(R.id.tbSpeak);
        checkedSwitch = itemView.findViewById(R.id.switchMarkAsRead);
        checkAnimation = itemView.findViewById(R.id.avMarkAsRead);
        favoriteAnimation = itemView.findViewById(R.id.avFavorite);
        speakAnimation = itemView.findViewById(R.id.avSpeak);
        actionAnimation = itemView.findViewById(R.id.avAction);
        // This is the same preferences file that LanguageUtils uses to store the chosen language,
        // so the row reads the app-wide settings.
        preferences = itemView.getContext().getSharedPreferences("APPLICATION_SETTINGS", Context.MODE_PRIVATE);
    }
}
