/*
 * Handles a click on a settings row by running the action chosen by index, always against the
 * AppSettings screen passed in. Indexes 0 to 9 each open something: a single-choice speech-rate
 * list, the About screen, a share sheet with a QR image, HTML text dialogs for terms and privacy,
 * the store page, the theme and language dialogs, a time picker, or an update check. Any other
 * index finishes installing an update that has already been downloaded. index is final, so an
 * instance always runs the same action.
 */
package app.ui;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;
import androidx.appcompat.app.AlertController.AlertParams;

import base.ProgressBarUtil;
import app.menu.AppConstants;
import app.menu.ChoiceClickListener;
import app.menu.LanguageSettings;
import app.menu.ThemeManager;
import androidx.core.content.ContextCompat;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.timepicker.MaterialTimePicker;

import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;
import kotlin.jvm.internal.Intrinsics;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.app.App;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.About;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.AppSettings;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;
import android.content.Context;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 pick a case, and every other value, including negatives, goes to default.
     */
    public final int index;
    public final AppSettings settings;

    public SettingsClickListener(AppSettings settings, int index) {
        this.index = index;
        this.settings = settings;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0: {

                AppSettings settings = this.settings;
                // Each "this$0" check throws before any work is done if settings is null.
                Intrinsics.checkNotNullParameter(settings, "this$0");
                String[] rateOptions = settings.getSpeechRateOptions();
                ArrayAdapter adapter = new ArrayAdapter(settings, android.R.layout.simple_list_item_single_choice, rateOptions);
                // This editor for APPLICATION_SETTINGS goes to ChoiceClickListener with mode 2 and
                // settings; nothing is written to it in this method.
                SharedPreferences.Editor editor = settings.getSharedPreferences("APPLICATION_SETTINGS", Context.MODE_PRIVATE).edit();

                MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(settings);
                // The list fields are set directly on the builder's AlertParams, and together
                // mItems, mOnClickListener, mCheckedItem and mIsSingleChoice produce a
                // single-choice list with radio rows.
                AlertParams params = (AlertParams) dialogBuilder.params;
                params.mIconId = R.drawable.ic_speech_rate;
                dialogBuilder.setTitle(settings.getString(R.string.speech_rate));
                CharSequence[] rateItems = (CharSequence[]) settings.getSpeechRateOptions();
                // Under the usual AlertDialog rule, a value of -1 leaves no row checked.
                int rateIndex = settings.speechRateIndex;
                ChoiceClickListener listener = new ChoiceClickListener(2, settings, editor);

                params.mItems = rateItems;
                params.mOnClickListener = listener;
                // Preselects the current speechRateIndex in the single-choice list built from
                // rateItems.
                params.mCheckedItem = rateIndex;
                params.mIsSingleChoice = true;
                dialogBuilder.create().show();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.settings, "this$0");
                // Opens About on top of the settings screen, which stays in the back stack.
                Intent intent = new Intent(this.settings, About.class);
                this.settings.startActivity(intent);
                break;
            }
            case 2: {
                AppSettings settings = this.settings;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                try {
                    App app = App.instance;
                    // app_name is read from English resources, so the folder name is the same
                    // whatever the UI language is.
                    final String appName = ResourceUtils.localizedResources("en").getString(R.string.app_name);
                    // The file is BhagavadGitaAppQRCode.jpg inside a folder named after the app in
                    // the public Pictures directory of external storage.
                    File qrCodeFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + appName, "BhagavadGitaAppQRCode.jpg");
                    Bitmap bitmap = BitmapFactory.decodeResource(settings.getResources(), R.drawable.qr_code);

                    // An existing file is deleted first. If that delete fails, QrCodeSaver.save is skipped
                    // and the old file is shared unchanged.
                    if (!qrCodeFile.exists()) {
                        Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                        QrCodeSaver.save(settings, bitmap);
                    } else {
                        if (qrCodeFile.delete()) {
                            Intrinsics.checkNotNullExpressionValue(bitmap, "bitmap");
                            QrCodeSaver.save(settings, bitmap);
                        }
                    }
                    // This builds a SEND intent of type image/jpeg that carries both a text body
                    // and the image stream.
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/jpeg");
                    shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    String shareBody = settings.getString(R.string.share_app_body);
                    Intrinsics.checkNotNullExpressionValue(shareBody, "getString(R.string.share_app_body)");
                    // Arrays.copyOf wraps playStoreUrl as the only format argument, and
                    // String.format places it into share_app_body.
                    String shareText = String.format(shareBody, Arrays.copyOf(new Object[]{AppConstants.playStoreUrl}, 1));
                    Intrinsics.checkNotNullExpressionValue(shareText, "format(format, *args)");
                    shareIntent.putExtra("android.intent.extra.TEXT", shareText);
                    // This points to the same location as qrCodeFile, parsed from a plain path
                    // string.
                    Uri uri = Uri.parse(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + File.separator + appName + File.separator + "BhagavadGitaAppQRCode.jpg");
                    shareIntent.putExtra("android.intent.extra.STREAM", uri);
                    // The share sheet opens only if the file exists after the save step. Otherwise
                    // nothing opens and no message is shown.
                    if (qrCodeFile.exists()) {
                        settings.startActivity(shareIntent);
                    }
                } catch (FileNotFoundException ex) {
                    // FileNotFoundException is a subclass of IOException, so it must be caught
                    // first. It shows a toast, while any other IOException is only printed.
                    Toast.makeText(settings, "File Not Found", Toast.LENGTH_SHORT).show();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3: {

                Intrinsics.checkNotNullParameter(this.settings, "this$0");
                // Html.fromHtml turns the markup in the terms text into styled text.
                // showInfoDialog then receives the title, icon, body, OK label, help label and
                // help text.
                Spanned text = Html.fromHtml(this.settings.getResources().getString(R.string.terms_and_conditions_text));
                String title = this.settings.getResources().getString(R.string.terms_and_conditions);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.terms_and_conditions)");
                Drawable icon = ContextCompat.getDrawable(this.settings, R.drawable.ic_warning);
                Intrinsics.checkNotNullExpressionValue(text, "msg1");
                String ok = this.settings.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.ok)");
                String help = this.settings.getString(R.string.help);
                Intrinsics.checkNotNullExpressionValue(help, "getString(R.string.help)");
                String helpText = this.settings.getString(R.string.these_are_the_terms_conditions);
                Intrinsics.checkNotNullExpressionValue(helpText, "getString(R.string.these_are_the_terms_conditions)");
                this.settings.showInfoDialog(title, icon, text, ok, help, helpText);
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(this.settings, "this$0");
                // This follows the same steps as case 3, using the privacy policy strings and
                // icon.
                Spanned text = Html.fromHtml(this.settings.getResources().getString(R.string.privacy_policy_text));
                String title = this.settings.getResources().getString(R.string.privacy_policy);
                Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.privacy_policy)");
                Drawable icon = ContextCompat.getDrawable(this.settings, R.drawable.ic_privacy_policy);
                Intrinsics.checkNotNullExpressionValue(text, "msg");
                String ok = this.settings.getString(R.string.ok);
                Intrinsics.checkNotNullExpressionValue(ok, "getString(R.string.ok)");
                String help = this.settings.getString(R.string.help);
                Intrinsics.checkNotNullExpressionValue(help, "getString(R.string.help)");
                String helpText = this.settings.getString(R.string.this_is_the_privacy_policy);
                Intrinsics.checkNotNullExpressionValue(helpText, "getString(R.string.this_is_the_privacy_policy)");
                this.settings.showInfoDialog(title, icon, text, ok, help, helpText);
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(this.settings, "this$0");
                Uri uri = Uri.parse(AppConstants.playStoreUrl);
                // ACTION_VIEW lets the system choose an app that can open playStoreUrl.
                this.settings.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            }
            case 6: {

                Intrinsics.checkNotNullParameter(this.settings, "this$0");
                // Theme selection and its results are handled entirely inside ThemeManager.
                ThemeManager.showThemeDialog(this.settings);
                break;
            }
            case 7: {

                Intrinsics.checkNotNullParameter(this.settings, "this$0");
                boolean languageChanged = LanguageSettings.languageChanged;
                AppSettings context = this.settings;
                Locale locale;
                // Configuration.getLocales exists from API 24 onward. Older versions read the
                // single locale field instead.
                if (Build.VERSION.SDK_INT >= 24) {
                    locale = ProgressBarUtil.firstLocale(context.getResources().getConfiguration().getLocales());
                    Intrinsics.checkNotNullExpressionValue(locale, "{\n                contex\u2026.locales[0]\n            }");
                } else {
                    locale = context.getResources().getConfiguration().locale;
                    Intrinsics.checkNotNullExpressionValue(locale, "context.resources.configuration.locale");
                }
                // The current UI language code, for example "en", goes with settings into the
                // LocaleChangeCallback that is given to the language dialog.
                String lang = locale.getLanguage();
                LanguageUtils.showLanguageDialog(this.settings, new LocaleChangeCallback(this.settings, lang));
                break;
            }
            case 8: {

                AppSettings settings = this.settings;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // The picker opens at the current time. For example, at 14:05 HOUR_OF_DAY gives 14
                // and the picker starts at hour 14, minute 5.
                Calendar calendar = Calendar.getInstance();
                int hour = calendar.get(Calendar.HOUR_OF_DAY);
                int minute = calendar.get(Calendar.MINUTE);
                Log.d("TIME", "hour >> " + hour);
                Log.d("TIME", "minute >> " + minute);
                String title = settings.getString(R.string.select_time);
                MaterialTimePicker timePicker = new MaterialTimePicker.Builder().setHour(hour).setMinute(minute).setTitleText(title).build();
                // The picker is shown on the activity's fragment manager with the tag TIME_PICKER.
                timePicker.show(settings.getSupportFragmentManager(), "TIME_PICKER");
                break;
            }
            case 9: {
                AppSettings settings = this.settings;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // The toast appears first because getAppUpdateInfo finishes asynchronously. Its
                // result is passed to UpdateInfoListener of kind 1, which wraps
                // UpdateResultHandler(settings, 0).
                Toast.makeText(settings, settings.getString(R.string.checking_for_update), Toast.LENGTH_SHORT).show();
                UpdateResultHandler onSuccess = new UpdateResultHandler(settings, 0);
                UpdateInfoListener onSuccessListener = new UpdateInfoListener(onSuccess, 1);
                settings.getAppUpdateManager().getAppUpdateInfo().addOnSuccessListener(onSuccessListener);
                // Registers the screen's updateListener to receive install state changes from the
                // update manager.
                SettingsUpdateListener updateListener = settings.updateListener;
                settings.getAppUpdateManager().registerListener(updateListener);
                break;
            }
            default: {
                AppSettings settings = this.settings;
                Intrinsics.checkNotNullParameter(settings, "this$0");
                // Finishes installing a downloaded update.
                settings.getAppUpdateManager().completeUpdate();
                break;
            }
        }
    }
}
