/*
 * Covers four pieces. The ad service proxies must write their calls to a binder, and ConsentStatus
 * is built from ConsentOptions. BillingResult has a text form, and ResultHandler type 0 routes an
 * activity result to a billing activity's ResultReceiver. In the proxy case AdCreatorBinder
 * records every transaction in calls, so the code, name, unwrapped context and version of each
 * call can be checked in call order.
 */
package libparts;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import androidx.activity.result.ActivityResult;
import org.robolectric.RuntimeEnvironment;
import app.ads.remote.AdServiceLiteProxy;
import app.ads.remote.AdServiceProxy;
import app.ads.remote.ConsentOptions;
import app.ads.remote.ConsentStatus;
import billing.BillingResult;
import billing.ResultHandler;
import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.ads.AdCreatorBinder;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import app.ads.remote.RemoteObjectHandle;
import com.google.android.gms.dynamic.ObjectWrapper;

/** app.ads.remote proxies over the stand-in binder, ConsentStatus, billing result text and ResultHandler type 0. */
@RunWith(RobolectricTestRunner.class)
public class AdsBillingTest {

    @Test
    public void proxiesMarshalTheirCalls() throws Exception {
        // The binder and both proxies get the same interface token; a proxy built with a different
        // token must be refused with a SecurityException.
        AdCreatorBinder service = new AdCreatorBinder("ads.creator");
        AdServiceProxy proxy = new AdServiceProxy(service, "ads.creator", 0);
        ObjectWrapper context = ObjectWrapper.wrap(RuntimeEnvironment.getApplication());
        RemoteObjectHandle banner = proxy.createBannerAd(context, "ban", 3);
        assertNotNull(banner.asBinder());
        proxy.createNativeAd(context, "nat", 4, null);
        proxy.createInterstitialAd(context, "int", 5);
        proxy.createRewardedAd(context, "rew", true, 9L);
        AdServiceLiteProxy lite = new AdServiceLiteProxy(service, "ads.creator", 0);
        lite.createNativeAdLite(context, "natl", 6, ObjectWrapper.wrap("x"));
        lite.createInterstitialAdLite(context, "intl", 7, null);
        // The expected codes and names follow the order of the six calls above, so index i in each
        // array matches calls.get(i).
        int[] codes = {4, 8, 2, 7, 3, 2};
        String[] names = {"ban", "nat", "int", "rew", "natl", "intl"};
        assertEquals(6, service.calls.size());
        for (int i = 0; i < 6; i++) {
            assertEquals(codes[i], service.calls.get(i).code);
            assertEquals(names[i], service.calls.get(i).name);
            // Every call carries the same wrapped application, and it must unwrap to the identical
            // object.
            assertSame(context.object, ObjectWrapper.unwrap(service.calls.get(i).target));
        }
        // version holds the banner call's int argument, 3 here.
        assertEquals(3, service.calls.get(0).version);
        assertEquals(1, service.calls.get(3).version); // the boolean travels as 1
        try {
            new AdServiceProxy(service, "other", 0).createBannerAd(context, "x", 1);
            fail();
        } catch (SecurityException expected) { // wrong interface token
        }
    }

    @Test
    public void consentStatusFromOptions() {
        // complete takes priority over partial: both true give a final status, partial alone gives
        // state 2, and neither gives state 1 with count and allowance copied across.
        ConsentOptions options = new ConsentOptions();
        options.complete = true;
        options.partial = true;
        assertTrue(ConsentStatus.fromOptions(options).isFinal());
        options.complete = false;
        assertEquals(2, ConsentStatus.fromOptions(options).state);
        options.partial = false;
        options.count = 5;
        options.allowance = 2;
        ConsentStatus open = ConsentStatus.fromOptions(options);
        assertEquals(1, open.state);
        assertEquals(5, open.count);
        assertEquals(2, open.allowance);
        assertFalse(open.isFinal());
        // In this constructor the second argument becomes allowance and the third becomes count,
        // so (1, 5, 2, 4) yields allowance 5 and count 2.
        ConsentStatus swapped = new ConsentStatus(1, 5, 2, 4);
        assertEquals(5, swapped.allowance);
        assertEquals(2, swapped.count);
    }

    @Test
    public void billingResultText() {
        BillingResult result = new BillingResult();
        result.responseCode = 7;
        result.debugMessage = "m";
        // A known code prints by name, so 7 prints ITEM_ALREADY_OWNED; an unknown code such as 99
        // prints RESPONSE_CODE_UNSPECIFIED.
        assertEquals("Response Code: ITEM_ALREADY_OWNED, Debug Message: m", result.toString());
        result.responseCode = 99;
        assertTrue(result.toString().startsWith("Response Code: RESPONSE_CODE_UNSPECIFIED,"));
    }

    @Test
    public void proxyBillingResultGoesToTheReceiver() {
        List<Object[]> received = new ArrayList<>();
        // Each row is {result code, data, code the receiver must get}: RESULT_OK with
        // RESPONSE_CODE 0 must deliver 0 and the bundle, and RESULT_CANCELED with no data must
        // deliver 6 and a null bundle.
        for (Object[] c : new Object[][] {{Activity.RESULT_OK, new Intent().putExtra("RESPONSE_CODE", 0), 0}, {Activity.RESULT_CANCELED, null, 6}}) {
            ProxyBillingActivity activity = Robolectric.buildActivity(ProxyBillingActivity.class).create().get();
            // The receiver is bound to a main-looper Handler, so results arrive only after the
            // looper is idled.
            activity.resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                protected void onReceiveResult(int code, Bundle data) {
                    received.add(new Object[] {code, data});
                }
            };
            // Handler type 0 is the case under test; once it has handled the result, the billing
            // activity must be finishing.
            new ResultHandler(activity, 0).onActivityResult(new ActivityResult((Integer) c[0], (Intent) c[1]));
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertTrue(activity.isFinishing());
            assertEquals(c[2], received.get(received.size() - 1)[0]);
        }
        assertEquals(0, ((Bundle) received.get(0)[1]).getInt("RESPONSE_CODE"));
        assertNull(received.get(1)[1]);
    }
}
