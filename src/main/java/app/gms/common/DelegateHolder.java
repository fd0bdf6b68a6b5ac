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

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.menu.NavMenuState;

import app.oblanex.i0_2;
import app.oblanex.u1;

import com.google.android.gms.internal.ads.ff;
import com.google.android.gms.internal.ads.qw0;
import com.google.android.gms.internal.ads.wa;
import com.google.android.gms.internal.play_billing.b2_2;
import com.google.android.material.navigation.NavigationView;
import com.quarirex.nanche.shubham.gita.bhagavad.R;
import com.quarirex.nanche.shubham.gita.bhagavad.appactivity.MainActivity;

import e.y0_2;

import j.b0_2;

import java.util.HashMap;
import java.util.WeakHashMap;

import k.p1_2;

import m0.a2_2;
import m0.d0_2;
import m0.d2_2;
import m0.s_2;
import m0.u0_2;

/**
 * Behavior depends on kind: 2 routes menu callbacks to an action bar, 5 wraps a ContentInfo, 0
 * keeps an application Context, and other kinds cast target as each method requires.
 */
public final class DelegateHolder implements p1_2, j.m_2, b0_2, s_2, m0.g_2, j4.i_2, g6.k_2 {
    public static DelegateHolder instance;
    public final int kind;
    public final Object target;

    /**
     * Returns the first candidate equal to the package's only signature. Returns null when
     * signatures are missing or there are two or more.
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

    public static final boolean isGoogleSigned(PackageInfo packageInfo) {
        // Non-system copies of the store or services are only matched against the first trusted signature.
        boolean checkAll;
        if (packageInfo != null && ("com.android.vending".equals(packageInfo.packageName) || "com.google.android.gms".equals(packageInfo.packageName))) {
            ApplicationInfo applicationInfo = packageInfo.applicationInfo;
            // 129 is FLAG_SYSTEM (1) plus FLAG_UPDATED_SYSTEM_APP (128), so either flag counts as
            // a system install.
            if (applicationInfo != null && (applicationInfo.flags & 129) != 0) {
                checkAll = true;
            } else {
                checkAll = false;
            }
        } else {
            checkAll = true;
        }
        // A null PackageInfo or null signatures always gives false.
        return packageInfo != null && packageInfo.signatures != null && (checkAll ? matchSignature(packageInfo, TrustedSignatures.signatures) : matchSignature(packageInfo, TrustedSignatures.signatures[0])) != null;
    }

    /**
     * Sends the request as a one-way Binder call with transaction code 1, flag 1 and no reply. The
     * task is completed with null as soon as the call is sent.
     */
    @Override
    public final void j(k4.i_2 api, Object obj) {
        try {
            Parcelable request = (k4.n_2) this.target;
            k4.e_2 client = (m4.d_2) api;
            tasks.TaskCompletionSource taskSource = (tasks.TaskCompletionSource) obj;
            wa service = (m4.a_2) client.p();
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(service.j);
            // A leading 0 or 1 marks whether a request parcelable follows, so the receiver can
            // tell null from present.
            if (request == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                request.writeToParcel(parcel, 0);
            }
            try {
                service.i.transact(1, parcel, null, 1);
            } finally {
                parcel.recycle();
            }
            taskSource.task.setResult(null);
        } catch (Throwable thrown) {
            // Any failure, checked or not, leaves this method unchecked.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Object a_4() {
        return new i0_2(((u1) (g6.k_2) this.target).b());
    }

    @Override
    public final ClipData c() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final ContentInfo h() {
        return (ContentInfo) this.target;
    }

    @Override
    public final int d() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public final int i() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Acts only when the insets differ from the stored ones. The insets are returned unchanged, so
     * they are not consumed here.
     */
    @Override
    public final d2_2 k(View view, d2_2 insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!l0.b_2.a(coordinatorLayout.u, insets)) {
            boolean drawsContent = false;
            coordinatorLayout.u = insets;
            boolean hasTopInset = insets.d() > 0;
            coordinatorLayout.v = hasTopInset;
            // The layout must draw when there is a top inset or a background, and may skip drawing
            // otherwise.
            if (hasTopInset || coordinatorLayout.getBackground() != null) {
                drawsContent = true;
            }
            coordinatorLayout.setWillNotDraw(!drawsContent);
            a2_2 impl = insets.a;
            if (!impl.m()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = u0_2.a;
                    if (d0_2.b(childAt) && ((z.d_2) childAt.getLayoutParams()).a != null && impl.m()) {
                        break;
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public final void b(j.o_2 menu, boolean allMenusClosing) {
        if (menu instanceof j.i0_2) {
            menu.k().c(false);
        }
        b0_2 callback = ((k.n_2) this.target).l;
        if (callback != null) {
            callback.b(menu, allMenusClosing);
        }
    }

    @Override
    public final boolean e(j.o_2 menu) {
        k.n_2 presenter = (k.n_2) this.target;
        // The presenter's own menu is not handled here. For any other menu, F is set from the
        // submenu's item before the callback decides.
        if (menu == presenter.j) {
            return false;
        }
        presenter.F = ((j.i0_2) menu).A.a;
        b0_2 callback = presenter.l;
        if (callback != null) {
            return callback.e(menu);
        }
        return false;
    }

    @Override
    public final void f(j.o_2 menu) {
        switch (this.kind) {
            case 2: {
                y0_2 actionBar = (y0_2) this.target;
                boolean menuShowing = actionBar.b.a.q();
                Window.Callback callback = actionBar.c;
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

    @Override
    public final boolean g(j.o_2 menu, MenuItem menuItem) {
        switch (this.kind) {
            case 2:
                return false;
            default:
                break;
        }
        p5.c_2 listener = ((NavigationView) this.target).q;
        if (listener != null) {
            MainActivity mainActivity = (MainActivity) listener;
            b2_2.i(menuItem, "item");
            // An expanded search view is collapsed first, and the filter row, the
            // important-shlokas toggle and the locale item are reset to their non-search state.
            if (!mainActivity.getSearchView().isIconified()) {
                mainActivity.getSearchView().onActionViewCollapsed();
                View view = mainActivity.searchFilterLayout;
                if (view == null) {
                    // b2_2.P throws for an uninitialized lateinit property, so throw null is never
                    // reached.
                    b2_2.P("llToolbarSearchFilter");
                    throw null;
                }
                view.setVisibility(8);
                ToggleButton toggleButton = mainActivity.tbImportantShlokas;
                if (toggleButton == null) {
                    b2_2.P("tbImportantShlokas");
                    throw null;
                }
                toggleButton.setChecked(false);
                MainActivity.importantOnly = false;
                mainActivity.getToolbar().getMenu().findItem(R.id.changeLocaleMenuItem).setVisible(true);
            }
            // The selected id is stored before dispatch. Ids outside the 18 chapters get no
            // chapter change and no toast, but are still persisted.
            NavMenuState.checkedNavItemId = menuItem.getItemId();
            String str = null;
            switch (NavMenuState.checkedNavItemId) {
                case R.id.adhyaya1:
                    mainActivity.selectChapter(1);
                    str = mainActivity.getResources().getString(R.string.adhyaya1_title_meaning);
                    break;
                case R.id.adhyaya10:
                    mainActivity.selectChapter(10);
                    str = mainActivity.getResources().getString(R.string.adhyaya10_title_meaning);
                    break;
                case R.id.adhyaya11:
                    mainActivity.selectChapter(11);
                    str = mainActivity.getResources().getString(R.string.adhyaya11_title_meaning);
                    break;
                case R.id.adhyaya12:
                    mainActivity.selectChapter(12);
                    str = mainActivity.getResources().getString(R.string.adhyaya12_title_meaning);
                    break;
                case R.id.adhyaya13:
                    mainActivity.selectChapter(13);
                    str = mainActivity.getResources().getString(R.string.adhyaya13_title_meaning);
                    break;
                case R.id.adhyaya14:
                    mainActivity.selectChapter(14);
                    str = mainActivity.getResources().getString(R.string.adhyaya14_title_meaning);
                    break;
                case R.id.adhyaya15:
                    mainActivity.selectChapter(15);
                    str = mainActivity.getResources().getString(R.string.adhyaya15_title_meaning);
                    break;
                case R.id.adhyaya16:
                    mainActivity.selectChapter(16);
                    str = mainActivity.getResources().getString(R.string.adhyaya16_title_meaning);
                    break;
                case R.id.adhyaya17:
                    mainActivity.selectChapter(17);
                    str = mainActivity.getResources().getString(R.string.adhyaya17_title_meaning);
                    break;
                case R.id.adhyaya18:
                    mainActivity.selectChapter(18);
                    str = mainActivity.getResources().getString(R.string.adhyaya18_title_meaning);
                    break;
                case R.id.adhyaya2:
                    mainActivity.selectChapter(2);
                    str = mainActivity.getResources().getString(R.string.adhyaya2_title_meaning);
                    break;
                case R.id.adhyaya3:
                    mainActivity.selectChapter(3);
                    str = mainActivity.getResources().getString(R.string.adhyaya3_title_meaning);
                    break;
                case R.id.adhyaya4:
                    mainActivity.selectChapter(4);
                    str = mainActivity.getResources().getString(R.string.adhyaya4_title_meaning);
                    break;
                case R.id.adhyaya5:
                    mainActivity.selectChapter(5);
                    str = mainActivity.getResources().getString(R.string.adhyaya5_title_meaning);
                    break;
                case R.id.adhyaya6:
                    mainActivity.selectChapter(6);
                    str = mainActivity.getResources().getString(R.string.adhyaya6_title_meaning);
                    break;
                case R.id.adhyaya7:
                    mainActivity.selectChapter(7);
                    str = mainActivity.getResources().getString(R.string.adhyaya7_title_meaning);
                    break;
                case R.id.adhyaya8:
                    mainActivity.selectChapter(8);
                    str = mainActivity.getResources().getString(R.string.adhyaya8_title_meaning);
                    break;
                case R.id.adhyaya9:
                    mainActivity.selectChapter(9);
                    str = mainActivity.getResources().getString(R.string.adhyaya9_title_meaning);
                    break;
                default:
                    break;
            }
            if (str != null) {
                Toast.makeText(mainActivity, str, 0).show();
            }
            mainActivity.getDrawer().d();
            SharedPreferences.Editor edit = mainActivity.getSharedPreferences("CHECKED_NAVIGATION_MENU_SETTINGS", 0).edit();
            edit.putInt("checkedNavigationMenuItemID", NavMenuState.checkedNavItemId);
            // commit writes synchronously, so the checked item is saved before true is returned.
            edit.commit();
            return true;
        }
        return false;
    }

    public final void onOverlayEvent(qw0 event) {
        HashMap hashMap;
        String str;
        v3.k_2 handler = (v3.k_2) this.target;
        handler.getClass();
        String text = event.b;
        // Non-empty overlay text is kept unless the ff.H9 flag reads true.
        if (!TextUtils.isEmpty(text) && !((Boolean) u3.q_2.d.c.a(ff.H9)).booleanValue()) {
            handler.i = text;
        }
        int code = event.a;
        // Open, click and close codes (8152, 8153, 8155) report an event with empty params. 8157
        // resets the handler state without reporting. 8160 to 8162 report a failed open that
        // carries the code. All other codes are ignored.
        switch (code) {
            case 8152:
                hashMap = new HashMap();
                str = "onLMDOverlayOpened";
                break;
            case 8153:
                hashMap = new HashMap();
                str = "onLMDOverlayClicked";
                break;
            case 8155:
                hashMap = new HashMap();
                str = "onLMDOverlayClose";
                break;
            case 8157:
                handler.i = null;
                handler.j = null;
                handler.h = false;
                return;
            case 8160:
            case 8161:
            case 8162: {
                HashMap errorParams = new HashMap();
                errorParams.put("error", String.valueOf(code));
                handler.b("onLMDOverlayFailedToOpen", errorParams);
                return;
            }
            default:
                return;
        }
        handler.b(str, hashMap);
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 5:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    public DelegateHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public DelegateHolder(Context context) {
        this.kind = 0;
        // Keeps only the application context, never the Context passed in.
        this.target = context.getApplicationContext();
    }

    public DelegateHolder(ContentInfo contentInfo) {
        this.kind = 5;
        // Throws NullPointerException on a null ContentInfo.
        contentInfo.getClass();
        this.target = (ContentInfo) contentInfo;
    }

    /**
     * Only the first call creates the instance, and VerifierSetup.init runs before the instance is
     * published. Later calls only check the context.
     */
    public static void initialize(Context context) {
        p4.a_2.d(context);
        synchronized (DelegateHolder.class) {
            if (instance == null) {
                VerifierSetup.init(context);
                instance = new DelegateHolder(context);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
