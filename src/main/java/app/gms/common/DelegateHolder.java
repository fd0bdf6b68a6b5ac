/*
 * Instances wrap one target object and act as the callback that target needs: a binder log call, a
 * dependency provider, a ContentInfo view, a CoordinatorLayout insets listener, action menu and
 * navigation menu callbacks, and an overlay event forwarder. Each method casts target to the type
 * it expects, and the kind field picks the behavior where methods share a name. Static helpers
 * check whether a package's single signing certificate matches a trusted set. initialize creates
 * one process-wide instance around the application context.
 */
package app.gms.common;

import android.content.ClipData;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.menu.NavMenuState;
import app.inject.Provider;
import app.oblanex.InstanceProvider;
import app.oblanex.PackComponent;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.AdsFlag;
import com.google.android.gms.internal.ads.AdsFlagReader;
import com.google.android.gms.internal.ads.BaseProxy;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.google.android.gms.internal.ads.OverlayEventReporter;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.navigation.NavigationView;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import java.util.HashMap;
import java.util.WeakHashMap;

public final class DelegateHolder implements MenuBuilder.Callback, MenuPresenter.Callback, OnApplyWindowInsetsListener, ContentInfoCompat.Compat, RemoteCall, Provider {
    /**
     * Process-wide singleton of kind 0, set at most once by initialize while holding the class
     * lock.
     */
    public static DelegateHolder instance;
    /**
     * Kind 2 handles menu mode changes for a ToolbarActionBar and makes item selection return
     * false. Kind 5 switches toString to the ContentInfoCompat form. Any kind other than 2 makes
     * onMenuItemSelected treat target as a NavigationView.
     */
    public final int kind;
    /**
     * A holder only works for the callbacks that match the object it was built with. Calling any
     * other callback fails its cast with ClassCastException.
     */
    public final Object target;

    /**
     * Returns the first candidate equal to the package's sole signature. Returns null when the
     * signature array is null, holds more than one signature, or matches no candidate. With two
     * signatures, for example, it logs a warning and returns null without comparing anything.
     */
    public static final SignatureData matchSignature(PackageInfo packageInfo, SignatureData... candidates) {
        Signature[] signatureArr = packageInfo.signatures;
        if (signatureArr == null) {
            return null;
        }
        if (signatureArr.length != 1) {
            Log.w("GoogleSignatureVerifier", "Package has more than one signature.");
            return null;
        }
        SignatureBytes signatureBytes = new SignatureBytes(packageInfo.signatures[0].toByteArray());
        for (int i = 0; i < candidates.length; i++) {
            if (candidates[i].equals(signatureBytes)) {
                return candidates[i];
            }
        }
        return null;
    }

    /**
     * True only for a non-null package with a signature array whose single signature matches.
     * Packages with other names, and store or services packages with any bit of mask 129 set, are
     * compared against all of TrustedSignatures.signatures.
     */
    public static final boolean isGoogleSigned(PackageInfo packageInfo) {
        // Non-system copies of the store or services are only matched against the first trusted signature.
        boolean checkAll;
        if (packageInfo != null && ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName))) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // A null applicationInfo counts as no bits set, so the check narrows to the first
            // trusted signature.
            if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                checkAll = true;
            } else {
                checkAll = false;
            }
        } else {
            checkAll = true;
        }
        // The short-circuit order keeps matchSignature from being called with a null package, and
        // a null signature array returns false directly.
        return packageInfo != null && packageInfo.signatures != null && (checkAll ? matchSignature(packageInfo, TrustedSignatures.signatures) : matchSignature(packageInfo, TrustedSignatures.signatures[0])) != null;
    }

    /**
     * Sends target as the single request argument over the client's binder with transaction code 1
     * and no reply parcel. It then completes the task with a null result as soon as transact
     * returns. Any failure, including a failed cast, is rethrown unchanged through sneakyThrow.
     */
    @Override
    public final void accept(Api.AnyClient api, Object source) {
        try {
            Parcelable request = (LogRequest) this.target;
            BaseGmsClient client = (LogClient) api;
            tasks.TaskCompletionSource taskSource = (tasks.TaskCompletionSource) source;
            BaseProxy service = (LogServiceProxy) client.getService();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.descriptor);
            // The leading int tells the receiver whether a request follows: 0 for none, or 1
            // followed by the parcelled request.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                service.remote.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskSource.task.setResult(null);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each call builds a new PackComponent from b() of the wrapped InstanceProvider.
     */
    @Override
    public final Object get() {
        return new PackComponent(((InstanceProvider) (Provider) this.target).b());
    }

    /**
     * This and the next three methods read straight through to the wrapped ContentInfo, so they
     * only work for holders whose target is a ContentInfo.
     */
    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Insets equal to the stored mLastInsets return unchanged, with no state change and no layout
     * request. In both cases the same insets object is returned.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!ObjectsCompat.equals(coordinatorLayout.mLastInsets, insets)) {
            boolean drawsContent = false;
            coordinatorLayout.mLastInsets = insets;
            // Drawing stays on when there is a top system inset, used for the status bar
            // background, or when the layout has its own background; otherwise
            // setWillNotDraw(true) lets the view skip onDraw.
            boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
            coordinatorLayout.mDrawStatusBarBackground = hasTopInset;
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                drawsContent = true;
            }
            coordinatorLayout.setWillNotDraw(!drawsContent);
            WindowInsetsCompat.Impl impl = insets.mImpl;
            if (!impl.isConsumed()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View child = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = ViewCompat.a;
                    if (ViewCompat.getFitsSystemWindows(child) && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).mBehavior != null && impl.isConsumed()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    /**
     * Closing a submenu first closes its root menu. The presenter's callback, if set, is then told
     * about the original menu.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusClosing) {
        if (menu instanceof SubMenuBuilder) {
            menu.getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((ActionMenuPresenter) this.target).mCallback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusClosing);
        }
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        ActionMenuPresenter presenter = (ActionMenuPresenter) this.target;
        // The presenter's own menu is not handled here. For any other menu, mOpenSubMenuId is set from the
        // submenu's item before the callback decides.
        if (menu == presenter.mMenu) {
            return false;
        }
        // The cast assumes any menu other than the presenter's own is a SubMenuBuilder.
        presenter.mOpenSubMenuId = ((SubMenuBuilder) menu).mItem.mId;
        MenuPresenter.Callback callback = presenter.mCallback;
        if (callback != null) {
            return callback.onOpenSubMenu(menu);
        }
        return false;
    }

    /**
     * Only kind 2 acts. If the toolbar overflow is showing, the window callback is told panel 108
     * closed. Otherwise panel 108 is reported opened only when onPreparePanel returns true.
     */
    @Override
    public final void onMenuModeChange(MenuBuilder menu) {
        switch (this.kind) {
            case 2: {
                ToolbarActionBar actionBar = (ToolbarActionBar) this.target;
                boolean menuShowing = actionBar.mDecorToolbar.mToolbar.isOverflowMenuShowing();
                Window.Callback callback = actionBar.mWindowCallback;
                if (menuShowing) {
                    callback.onPanelClosed(108, menu);
                } else if (callback.onPreparePanel(0, null, menu)) {
                    callback.onMenuOpened(108, menu);
                }
                return;
            }
            default:
                return;
        }
    }

    /**
     * For kinds other than 2, handles a drawer selection in MainActivity: it leaves search mode if
     * active, selects the chapter, toasts its title meaning, closes the drawer and saves the
     * checked id. Returns true whenever a listener is set, and false otherwise.
     */
    @Override
    public final boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        switch (this.kind) {
            case 2:
                return false;
            default:
                break;
        }
        NavigationView.OnNavigationItemSelectedListener listener = ((NavigationView) this.target).listener;
        if (listener != null) {
            // The listener is assumed to be MainActivity; any other listener type fails this cast.
            MainActivity mainActivity = (MainActivity) listener;
            Intrinsics.checkNotNullParameter(menuItem, "item");
            // Leaving search hides the filter bar, clears the important-shlokas toggle and the
            // static importantOnly flag, and shows the locale menu item again.
            if (!mainActivity.getSearchView().isIconified()) {
                mainActivity.getSearchView().onActionViewCollapsed();
                View view = mainActivity.searchFilterLayout;
                if (view == null) {
                    // Intrinsics.throwUninitializedPropertyAccessException throws for an uninitialized lateinit property, so throw null is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("llToolbarSearchFilter");
                    throw null;
                }
                view.setVisibility(8);
                ToggleButton toggleButton = mainActivity.tbImportantShlokas;
                if (toggleButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tbImportantShlokas");
                    throw null;
                }
                toggleButton.setChecked(false);
                MainActivity.importantOnly = false;
                mainActivity.getToolbar().getMenu().findItem(R.id.changeLocaleMenuItem).setVisible(true);
            }
            // The id is stored before matching, so it is saved below even when it matches no
            // chapter.
            NavMenuState.checkedNavItemId = menuItem.getItemId();
            String chapterMeaning = null;
            // Each of the 18 chapter items maps to selectChapter(n) and its title meaning string.
            // Any other id selects nothing and shows no toast.
            switch (NavMenuState.checkedNavItemId) {
                case R.id.adhyaya1:
                    mainActivity.selectChapter(1);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya1_title_meaning);
                    break;
                case R.id.adhyaya10:
                    mainActivity.selectChapter(10);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya10_title_meaning);
                    break;
                case R.id.adhyaya11:
                    mainActivity.selectChapter(11);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya11_title_meaning);
                    break;
                case R.id.adhyaya12:
                    mainActivity.selectChapter(12);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya12_title_meaning);
                    break;
                case R.id.adhyaya13:
                    mainActivity.selectChapter(13);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya13_title_meaning);
                    break;
                case R.id.adhyaya14:
                    mainActivity.selectChapter(14);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya14_title_meaning);
                    break;
                case R.id.adhyaya15:
                    mainActivity.selectChapter(15);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya15_title_meaning);
                    break;
                case R.id.adhyaya16:
                    mainActivity.selectChapter(16);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya16_title_meaning);
                    break;
                case R.id.adhyaya17:
                    mainActivity.selectChapter(17);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya17_title_meaning);
                    break;
                case R.id.adhyaya18:
                    mainActivity.selectChapter(18);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya18_title_meaning);
                    break;
                case R.id.adhyaya2:
                    mainActivity.selectChapter(2);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya2_title_meaning);
                    break;
                case R.id.adhyaya3:
                    mainActivity.selectChapter(3);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya3_title_meaning);
                    break;
                case R.id.adhyaya4:
                    mainActivity.selectChapter(4);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya4_title_meaning);
                    break;
                case R.id.adhyaya5:
                    mainActivity.selectChapter(5);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya5_title_meaning);
                    break;
                case R.id.adhyaya6:
                    mainActivity.selectChapter(6);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya6_title_meaning);
                    break;
                case R.id.adhyaya7:
                    mainActivity.selectChapter(7);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya7_title_meaning);
                    break;
                case R.id.adhyaya8:
                    mainActivity.selectChapter(8);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya8_title_meaning);
                    break;
                case R.id.adhyaya9:
                    mainActivity.selectChapter(9);
                    chapterMeaning = mainActivity.getResources().getString(R.string.adhyaya9_title_meaning);
                    break;
                default:
                    break;
            }
            if (chapterMeaning != null) {
                Toast.makeText(mainActivity, chapterMeaning, 0).show();
            }
            mainActivity.getDrawer().closeDrawers();
            // commit writes synchronously and returns whether it succeeded; that result is ignored
            // here.
            SharedPreferences.Editor editor = mainActivity.getSharedPreferences("CHECKED_NAVIGATION_MENU_SETTINGS", 0).edit();
            editor.putInt("checkedNavigationMenuItemID", NavMenuState.checkedNavItemId);
            editor.commit();
            return true;
        }
        return false;
    }

    /**
     * Codes 8152, 8153 and 8155 report the opened, clicked and close events with empty parameters.
     * Code 8157 clears the reporter's stored overlay state without reporting anything. Codes 8160
     * to 8162 report a failure whose error value is the code, for example "8161". Other codes
     * change nothing beyond the text update.
     */
    public final void onOverlayEvent(OverlayEvent event) {
        HashMap params;
        String eventName;
        OverlayEventReporter handler = (OverlayEventReporter) this.target;
        handler.getClass();
        String text = event.text;
        // Non-empty overlay text is kept unless the AdsFlag.IGNORE_OVERLAY_TEXT flag reads true.
        if (!TextUtils.isEmpty(text) && !((Boolean) AdsFlagReader.instance.flags.get(AdsFlag.IGNORE_OVERLAY_TEXT)).booleanValue()) {
            handler.overlayText = text;
        }
        int code = event.code;
        switch (code) {
            case 8152:
                params = new HashMap();
                eventName = "onLMDOverlayOpened";
                break;
            case 8153:
                params = new HashMap();
                eventName = "onLMDOverlayClicked";
                break;
            case 8155:
                params = new HashMap();
                eventName = "onLMDOverlayClose";
                break;
            case 8157:
                handler.overlayText = null;
                handler.j = null;
                handler.h = false;
                return;
            case 8160:
            case 8161:
            case 8162: {
                HashMap errorParams = new HashMap();
                errorParams.put("error", String.valueOf(code));
                handler.report("onLMDOverlayFailedToOpen", errorParams);
                return;
            }
            default:
                return;
        }
        // Reached only from the three cases that break out of the switch; every other case returns
        // first.
        handler.report(eventName, params);
    }

    /**
     * Kind 5 wraps the target's own string form as ContentInfoCompat{...}; other kinds use
     * Object.toString.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                return "ContentInfoCompat{" + this.target + "}";
            default:
                return super.toString();
        }
    }

    public DelegateHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the kind 0 holder used as the singleton, keeping the application context rather than
     * the context passed in.
     */
    public DelegateHolder(Context context) {
        this.kind = 0;
        this.target = context.getApplicationContext();
    }

    /**
     * getClass() makes a null ContentInfo throw NullPointerException here, at construction, rather
     * than at first use.
     */
    public DelegateHolder(ContentInfo contentInfo) {
        this.kind = 5;
        contentInfo.getClass();
        this.target = contentInfo;
    }

    /**
     * The first call runs VerifierSetup.init and creates instance; later calls skip both. A null
     * context fails checkNotNull before the lock is taken.
     */
    public static void initialize(Context context) {
        Preconditions.checkNotNull(context);
        synchronized (DelegateHolder.class) {
            if (instance == null) {
                VerifierSetup.init(context);
                instance = new DelegateHolder(context);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original Throwable is thrown unchanged.
        // The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
