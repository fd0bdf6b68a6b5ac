/*
 * Holds a billing response code and debug message and renders them as readable text, turning the
 * numeric code into a named response constant.
 */
package billing;

import com.google.android.gms.internal.play_billing.BillingHelper;
import com.google.android.gms.internal.play_billing.BillingResponseCode;

import java.util.Map;

public final class BillingResult {

    public final int type;
    public int responseCode;
    public String debugMessage;

    
    public BillingResult() {
        // Type is always 1, so toString always takes the formatted branch below.
        this.type = 1;
    }



    @Override
    public final String toString() {
        switch (this.type) {
            case 1:
                int code = this.responseCode;
                int ignored = BillingHelper.a;
                Map responseCodes = BillingResponseCode.byCode;
                StringBuilder sb = new StringBuilder("Response Code: ");
                // A code with no entry in byCode prints RESPONSE_CODE_UNSPECIFIED, so an unknown
                // code never yields null here.
                sb.append((!responseCodes.containsKey(code)
                        ? BillingResponseCode.RESPONSE_CODE_UNSPECIFIED
                        : (BillingResponseCode) responseCodes.get(code)).toString());
                sb.append(", Debug Message: ");
                sb.append(this.debugMessage);
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
