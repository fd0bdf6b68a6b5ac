/*
 * Tests app.gms.common on Robolectric. AvailabilityHandler posts a notification from a services
 * status, and ServicesAvailability checks an installed package's certificates and version against
 * TrustedSignatures. It also covers signature equality and matching in DelegateHolder, and the
 * kinds of DelegateHolder picked by constructor arguments. TrustedSignatures.signatures is static
 * and shared, so reset empties it after every test; DelegateHolder.initialize also writes static
 * fields. Packages are built with pkg and installed through the shadow package manager, and posted
 * notifications are read back from the shadow NotificationManager.
 */
package libparts;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.Binder;
import android.os.Message;
import android.os.Parcel;
import android.view.ContentInfo;
import android.view.View;
import android.widget.PopupMenu;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ActionMenuPresenter;
import org.robolectric.RuntimeEnvironment;
import app.gms.common.*;
import com.google.android.gms.internal.ads.OverlayEvent;
import com.google.android.gms.internal.ads.OverlayEventReporter;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import tasks.TaskCompletionSource;

/** app.gms.common: availability handler, signature matching, DelegateHolder's kinds. */
@RunWith(RobolectricTestRunner.class)
public class GmsCommonTest {

    final Context context = RuntimeEnvironment.getApplication();
    /**
     * Two 40-byte certificate blobs that differ at every index: A starts 31, 32, … and B starts
     * 62, 63, ….
     */
    static final byte[] A = bytes(1), B = bytes(2);

    /**
     * Each byte is seed * 31 + i truncated to a byte, so seed 1 gives 31 up to 70.
     */
    static byte[] bytes(int seed) {
        byte[] b = new byte[40];
        for (int i = 0; i < b.length; i++) b[i] = (byte) (seed * 31 + i);
        return b;
    }

    @After
    public void reset() {
        // Without this, a trusted list set in one test would let a later test's packages pass.
        TrustedSignatures.signatures = new SignatureData[0];
    }

    /**
     * Returns every notification currently posted, so the counts below are cumulative within a
     * test.
     */
    private List<Notification> notifications() {
        return shadowOf((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Builds an enabled package with one Signature per certificate in the order given, so the
     * first argument is the package's first certificate.
     */
    private static PackageInfo pkg(String name, long version, byte[]... certs) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.setLongVersionCode(version);
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.enabled = true;
        info.signatures = new Signature[certs.length];
        for (int i = 0; i < certs.length; i++) info.signatures[i] = new Signature(certs[i]);
        return info;
    }

    @Test
    public void availabilityHandlerNotifiesOnErrors() {
        AvailabilityHandler handler = new AvailabilityHandler(new ServicesAvailability(), context);
        handler.handleMessage(Message.obtain(null, 2)); // unknown message: only logged
        assertTrue(notifications().isEmpty());
        handler.handleMessage(Message.obtain(null, 1)); // no services package here: status 1
        assertEquals(1, notifications().size());
        // The posted notification must carry an intent to act on.
        assertNotNull(notifications().get(0).contentIntent);

        ServicesAvailability availability = new ServicesAvailability();
        PackageInfo services = pkg(ServicesAvailability.PACKAGE, 5, A);
        // The services package is installed as a system app at version 5, signed with A.
        services.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(context.getPackageManager()).installPackage(services);
        assertEquals(9, availability.checkAvailability(context, 1)); // no trusted certificate is known
        TrustedSignatures.signatures = new SignatureData[] {new SignatureWithType(0, A)};
        assertEquals(0, availability.checkAvailability(context, 1));
        // A required minimum of 6 against the installed version 5 gives status 2.
        assertEquals(2, availability.checkAvailability(context, 6));
        // With a status of 0 the handler posts nothing, so the count stays at the 1 from before.
        new AvailabilityHandler(new ServicesAvailability() {
            @Override
            public int checkAvailability(Context c, int minVersion) {
                return 0;
            }
        }, context).handleMessage(Message.obtain(null, 1));
        assertEquals(1, notifications().size());
    }

    @Test
    public void signatureMatching() {
        // Equality compares the byte contents, not array identity.
        assertEquals(new SignatureBytes(A), new SignatureBytes(A.clone()));
        // A SignatureWithType equals a SignatureBytes with the same bytes; its type does not take
        // part in this comparison.
        assertEquals(new SignatureBytes(A), new SignatureWithType(3, A));
        assertNotEquals(new SignatureBytes(A), new SignatureBytes(B));
        SignatureData a = new SignatureBytes(A);
        // The candidate object that matches is returned itself, not a copy.
        assertSame(a, DelegateHolder.matchSignature(pkg("x", 1, A), new SignatureBytes(B), a));
        // A package signed with both A and B gives null even though A is a candidate.
        assertNull(DelegateHolder.matchSignature(pkg("x", 1, A, B), a));
        assertNull(DelegateHolder.matchSignature(pkg("x", 1, B), a));
        assertFalse(DelegateHolder.isGoogleSigned(null));
        // B comes first, so a match on a later entry of the trusted list is enough.
        TrustedSignatures.signatures = new SignatureData[] {new SignatureBytes(B), a};
        assertTrue(DelegateHolder.isGoogleSigned(pkg("any", 1, A)));
        // a store package that is not a system install is checked against the first certificate only
        assertFalse(DelegateHolder.isGoogleSigned(pkg("com.android.vending", 1, A)));
        PackageInfo system = pkg("com.android.vending", 1, A);
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        assertTrue(DelegateHolder.isGoogleSigned(system));
        // initialize stores the application context, not the context passed in, in both static
        // places.
        DelegateHolder.initialize(context);
        assertSame(context.getApplicationContext(), DelegateHolder.instance.target);
        assertSame(context.getApplicationContext(), VerifierSetup.context);
    }

    @Test
    public void delegateHolderKinds() {
        ClipData clip = ClipData.newPlainText("l", "t");
        ContentInfo info = new ContentInfo.Builder(clip, ContentInfo.SOURCE_CLIPBOARD).setFlags(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT).build();
        // Built from a ContentInfo, the holder passes clip, source and flags straight through and
        // prints itself in the ContentInfoCompat style.
        DelegateHolder content = new DelegateHolder(info);
        assertSame(clip, content.getClip());
        assertSame(info, content.getWrapped());
        assertEquals(ContentInfo.SOURCE_CLIPBOARD, content.getSource());
        assertEquals(ContentInfo.FLAG_CONVERT_TO_PLAIN_TEXT, content.getFlags());
        assertTrue(content.toString().startsWith("ContentInfoCompat{"));

        // a one-way call (code 1) to the service, then the task completes with null
        List<int[]> calls = new ArrayList<>();
        // enforceInterface fails the call unless the token "log" was written first; each call
        // records code, flags, the first int and the first element of the int array that follows.
        Binder service = new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                data.enforceInterface("log");
                calls.add(new int[] {code, flags, data.readInt(), data.createIntArray()[0]});
                return true;
            }
        };
        TaskCompletionSource source = new TaskCompletionSource();
        new DelegateHolder(1, new LogRequest(42)).accept(new LogClient(new LogServiceProxy(service, "log")), source);
        // The parcel carries an int 1 and then an int array starting with the request's 42.
        assertArrayEquals(new int[] {1, Binder.FLAG_ONEWAY, 1, 42}, calls.get(0));
        assertTrue(source.task.isSuccessful());
        assertNull(source.task.getResult());

        OverlayEventReporter reporter = new OverlayEventReporter();
        DelegateHolder overlay = new DelegateHolder(1, reporter);
        // After events 8152, 8161 and 1, only the first two are reported, and overlayText holds
        // "other", the third event's text; event 8157 then clears it.
        overlay.onOverlayEvent(new OverlayEvent(8152, "text"));
        overlay.onOverlayEvent(new OverlayEvent(8161, ""));
        overlay.onOverlayEvent(new OverlayEvent(1, "other"));
        assertEquals("other", reporter.overlayText);
        assertEquals(List.of("onLMDOverlayOpened{}", "onLMDOverlayFailedToOpen{error=8161}"), reporter.reported);
        overlay.onOverlayEvent(new OverlayEvent(8157, ""));
        assertNull(reporter.overlayText);

        // presenter callbacks: a closing submenu closes its root; an opening one records its item id
        MenuBuilder root = new MenuBuilder(new PopupMenu(context, new View(context)).getMenu());
        // The submenu's item id is 77, which is what the presenter records when it is opened.
        SubMenuBuilder sub = new SubMenuBuilder(root, root, 77);
        List<Object> forwarded = new ArrayList<>();
        ActionMenuPresenter presenter = new ActionMenuPresenter(root, new MenuPresenter.Callback() {
            public void onCloseMenu(MenuBuilder menu, boolean all) { forwarded.add(menu); }
            public boolean onOpenSubMenu(MenuBuilder menu) { return forwarded.add(menu); }
        });
        DelegateHolder callbacks = new DelegateHolder(1, presenter);
        callbacks.onCloseMenu(sub, true);
        assertTrue(root.closed);
        // Passing the root returns false and forwards nothing, since forwarded ends up holding
        // only sub, twice.
        assertFalse(callbacks.onOpenSubMenu(root));
        assertTrue(callbacks.onOpenSubMenu(sub));
        assertEquals(77, presenter.mOpenSubMenuId);
        assertEquals(List.of(sub, sub), forwarded);
        // Kind 6 with an InstanceProvider yields a PackComponent from get.
        assertTrue(new DelegateHolder(6, new app.oblanex.InstanceProvider("dep")).get() instanceof app.oblanex.PackComponent);
    }
}
