// Stand-in for the ads SDK overlay event reporter (no ad service): keeps the last overlay text and the reported events.
package v3;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class k_2 {

    public String i;
    public Object j;
    public boolean h;
    public final List<String> reported = new ArrayList<>();

    public void b(String event, Map params) {
        this.reported.add(event + params);
    }
}
