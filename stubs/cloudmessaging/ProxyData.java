// Stand-in for Play services cloud messaging's proxy notification data: the settings bundle it carries.
package cloudmessaging;

import android.os.Bundle;

public final class ProxyData {
    public final Bundle payload;

    public ProxyData(Bundle payload) {
        this.payload = payload;
    }
}
