/*
 * Handles the two buttons of the reset-favourites dialog on the favourite-chapters screen. Mode 0
 * only dismisses the dialog. Any other mode clears the favourite flags of every chapter and shows
 * a completion toast. Because it sets shouldReturnToMain itself, it then brings MainActivity
 * forward on a cleared stack before finishing the screen.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.FavoriteAdhyayas;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import app.menu.AppConstants;
import app.utils.StringUtils;

public final class ResetAdhyayasListener implements DialogInterface.OnClickListener {

    public final int mode;
    public final FavoriteAdhyayas adhyayas;

    public ResetAdhyayasListener(FavoriteAdhyayas adhyayas, int mode) {
        this.mode = mode;
        this.adhyayas = adhyayas;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;
            default:
                FavoriteAdhyayas.shouldReturnToMain = true;
                FavoriteAdhyayas favoriteAdhyayas = adhyayas;
                // i is incremented at the top of the loop, so the preference files run from
                // CHECKED_FAVORITES_ADHYAYA1 up to one file per entry in chapterVerseCounts, while
                // get(i - 1) reads the zero-based list.
                int i = 0;
                while (i < AppConstants.chapterVerseCounts.size()) {
                    i++;
                    String adhyayaPrefs = "CHECKED_FAVORITES_ADHYAYA" + i;
                    SharedPreferences.Editor editor = favoriteAdhyayas.getSharedPreferences(adhyayaPrefs + "", Context.MODE_PRIVATE).edit();
                    // The bound is inclusive, so a chapter counted at 47 verses has keys Favorite0
                    // through Favorite47 set to false, 48 writes in all.
                    for(int j = 0; j <= ((Integer) AppConstants.chapterVerseCounts.get(i - 1)).intValue(); j++) {
                        editor.putBoolean("" + StringUtils.concat("Favorite", j), false);
                    }
                    // One synchronous commit per chapter stores all of that chapter's keys before
                    // the next file is opened.
                    editor.commit();
                }
                Toast.makeText(favoriteAdhyayas, favoriteAdhyayas.getString(R.string.resetting_favorites_complete), Toast.LENGTH_SHORT).show();
                // The flag was set to true at the start of this branch, so the launch runs; the
                // flag is cleared again right after.
                if (FavoriteAdhyayas.shouldReturnToMain) {
                    // With CLEAR_TOP, an existing MainActivity in the task is brought forward and
                    // the activities above it are closed.
                    favoriteAdhyayas.startActivity(new Intent(favoriteAdhyayas, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    FavoriteAdhyayas.shouldReturnToMain = false;
                }
                favoriteAdhyayas.finish();
        }
    }
}
