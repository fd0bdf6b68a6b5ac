/*
 * Page-load callback for the Agreement screen's web view; with kind 1 it hides the binding's
 * progress view once loading ends, and other kinds keep only the default behaviour.
 */
package app.ui;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.Agreement;

/** Kind 1: hides the Agreement screen's progress indicator once the page has loaded. */
public final class AgreementWebViewClient extends WebViewClient {

    public final int kind;
    /**
     * For kind 1 this must be an Agreement, or the cast fails.
     */
    public final Object owner;

    public AgreementWebViewClient(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // The default handling runs before the view is hidden.
        super.onPageFinished(view, url);
        if (kind == 1) {
            ((View) ((Agreement) owner).binding.fourth).setVisibility(View.GONE);
        }
    }
}
