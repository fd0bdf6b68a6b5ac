/*
 * The same two-button reset as for chapters, limited to the one chapter the FavoriteShlokas screen
 * shows. Mode 0 dismisses the dialog. Any other mode clears that chapter's favourite flags, shows
 * a toast, returns to FavoriteAdhyayas with the top of the stack cleared, and finishes the screen.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.FavoriteAdhyayas;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.FavoriteShlokas;

import app.menu.AppConstants;
import app.utils.StringUtils;

public final class ResetShlokasListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final FavoriteShlokas shlokas;

    public ResetShlokasListener(FavoriteShlokas shlokas, int mode) {
        this.mode = mode;
        this.shlokas = shlokas;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                FavoriteShlokas.returnToMain = true;
                FavoriteShlokas favoriteShlokas = shlokas;
                // adhyayaNumber names the preference file directly and is reduced by one to index
                // chapterVerseCounts, so a value of 0 makes get(-1) throw.
                String adhyayaPrefs = "CHECKED_FAVORITES_ADHYAYA" + favoriteShlokas.adhyayaNumber;
                SharedPreferences.Editor editor = favoriteShlokas.getSharedPreferences("" + adhyayaPrefs, Context.MODE_PRIVATE).edit();
                // The bound is inclusive: a chapter counted at 20 verses has keys Favorite0
                // through Favorite20 cleared.
                for(int k = 0; k <= ((Integer) AppConstants.chapterVerseCounts.get(favoriteShlokas.adhyayaNumber - 1)).intValue(); k++) {
                    editor.putBoolean("" + StringUtils.concat("Favorite", k), false);
                }
                editor.commit();
                Toast.makeText(favoriteShlokas, favoriteShlokas.getString(R.string.resetting_favorites_complete), Toast.LENGTH_SHORT).show();
                // returnToMain was set at the top of this branch, so the return to the chapter
                // list runs; the flag is reset afterwards.
                if (FavoriteShlokas.returnToMain) {
                    favoriteShlokas.startActivity(new Intent(favoriteShlokas, FavoriteAdhyayas.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    FavoriteShlokas.returnToMain = false;
                }
                favoriteShlokas.finish();
        }
    }
}
