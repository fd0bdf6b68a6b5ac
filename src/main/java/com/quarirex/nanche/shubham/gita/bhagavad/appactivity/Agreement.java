/*
 * Presents a page from AppConstants.websiteUrl in a WebView under localized heading text, with an
 * agree button that is enabled only while a consent checkbox is ticked. onCreate applies the
 * language and binds six required views by hand into an ActivityBinding, throwing with the absent
 * view's resource name if one is missing. It then reads its strings from Resources built for the
 * current language, starts the progress indicator, configures the WebView and wires the checkbox
 * and button listeners.
 */
package com.quarirex.nanche.shubham.gita.bhagavad.appactivity;

import androidx.viewbinding.ViewBindings;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.menu.LanguageUtils;
import com.quarirex.nanche.shubham.gita.bhagavad.ResourceUtils;
import com.google.android.material.button.MaterialButton;
import app.ui.AgreeClickListener;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.quarirex.nanche.shubham.gita.bhagavad.R;

import androidx.appcompat.app.AppCompatActivity;

import com.quarirex.nanche.shubham.gita.bhagavad.databinding.ActivityBinding;

import app.menu.AppConstants;
import app.menu.LanguageSettings;

import app.ui.AgreementWebViewClient;

/**
 * Activity that shows the user agreement in a WebView and lets the user accept it
 * with a checkbox and an agree button.
 */
public final class Agreement extends AppCompatActivity {

    /**
     * The binding object that contains references to all views in the layout.
     */
    public ActivityBinding binding;

    /**
     * Object containing localized resources used to display the agreement page in
     * the correct language.
     */
    public Resources localizedResources;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean languageChanged = LanguageSettings.languageChanged;

        // Applied before super.onCreate and inflation, so its effect on this context is in place
        // for the views created below.
        LanguageUtils.applyLanguage(this);

        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_agreement, null, false);
        // missingId is set to each view's ID just before its lookup, so after a failed check it
        // still names that view.
        int missingId = R.id.btnAgree;
        MaterialButton agreeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnAgree);
        if (agreeButton != null) {
            missingId = R.id.checkBox;
            CheckBox consentBox = (CheckBox) ViewBindings.findChildViewById(view, R.id.checkBox);
            if (consentBox != null) {
                missingId = R.id.consentLayout;
                LinearLayout consentLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.consentLayout);
                if (consentLayout != null) {
                    missingId = R.id.progInd;
                    CircularProgressIndicator indicator = (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progInd);
                    if (indicator != null) {
                        missingId = R.id.tvAgreementText;
                        MaterialTextView agreementTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.tvAgreementText);
                        if (agreementTextView != null) {
                            missingId = R.id.webView;
                            WebView agreementWebView = (WebView) ViewBindings.findChildViewById(view, R.id.webView);
                            if (agreementWebView != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                // The code below treats field first as the button, second as the
                                // checkbox, fourth as the indicator, fifth as the text view and
                                // sixth as the WebView, matching the order passed here.
                                binding = new ActivityBinding(root, agreeButton, consentBox, consentLayout, indicator, agreementTextView, agreementWebView);
                                setContentView(root);

                                // Strings on this screen come from this Resources object for the
                                // current language code rather than from the activity's own
                                // getString.
                                localizedResources = ResourceUtils.localizedResources(LanguageUtils.currentLanguage());
                                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) binding.fourth;
                                // Show the indicator now or after its configured delay
                                Runnable delayedShow = progressIndicator.delayedShow;
                                int showDelay = progressIndicator.showDelay;
                                if (showDelay > 0) {
                                    // Removing any pending show before posting keeps at most one
                                    // delayed show queued; with a showDelay of 0 or less, the show
                                    // runs at once instead.
                                    progressIndicator.removeCallbacks(delayedShow);
                                    progressIndicator.postDelayed(delayedShow, showDelay);
                                } else {
                                    delayedShow.run();
                                }

                                ((MaterialTextView) binding.fifth).setText(localizedResources.getString(R.string.agreement_text));
                                ((MaterialButton) binding.first).setText(localizedResources.getString(R.string.agree));
                                ((MaterialButton) binding.first).setEnabled(false);

                                WebView webView = (WebView) binding.sixth;
                                webView.setWebViewClient(new AgreementWebViewClient(1, this));

                                // JavaScript is turned on for the loaded page, and overview mode
                                // with a wide viewport zooms the page out to fit the WebView's
                                // width.
                                WebSettings webSettings = webView.getSettings();
                                webSettings.setJavaScriptEnabled(true);
                                webSettings.setLoadWithOverviewMode(true);
                                webSettings.setUseWideViewPort(true);
                                webView.loadUrl(AppConstants.websiteUrl);

                                CheckBox checkBox = (CheckBox) binding.second;
                                // The agree button, disabled just above, is enabled only here; its
                                // state mirrors the checkbox, so unticking the box disables the
                                // button again.
                                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> ((MaterialButton) binding.first).setEnabled(isChecked));

                                ((MaterialButton) binding.first).setOnClickListener(new AgreeClickListener(4, this));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the full resource name of
        // missingId.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
