package socket;

import java.net.URI;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import prefs.SharedStorage;

public final class SocketUriProvider implements UriProvider {
    public final SharedStorage storage;

    public SocketUriProvider(SharedStorage storage) {
        Intrinsics.checkNotNullParameter(storage, "storage");
        this.storage = storage;
    }

    @Override
    public final URI getUri() {
        URI uri;
        SharedStorage settings = this.storage;
        String address = (String) settings.chatPath.getValue(settings, SharedStorage.KEYS[2]);
        // The shape of the URI depends on the stored address. When it is blank, the path is built from
        // getSiteId() and getClientId(). Otherwise the address is appended right after /atom, so it
        // needs its own leading separator.
        if (StringsKt.isBlank(address)) {
            StringBuilder builder = new StringBuilder("wss://");
            SharedStorage hostSettings = this.storage;
            builder.append((String) hostSettings.chatserverHost.getValue(hostSettings, SharedStorage.KEYS[4]));
            builder.append("/atom/");
            builder.append(this.storage.getSiteId());
            builder.append(':');
            builder.append(this.storage.getClientId());
            SharedStorage tokenSettings = this.storage;
            String token = (String) tokenSettings.token.getValue(tokenSettings, SharedStorage.KEYS[11]);
            uri = URI.create(builder.append(!StringsKt.isBlank(token) ? "?token=" + token : "").toString());
            Intrinsics.checkNotNullExpressionValue(uri, "let(...)");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("wss://");
            SharedStorage hostSettings = this.storage;
            sb.append((String) hostSettings.chatserverHost.getValue(hostSettings, SharedStorage.KEYS[4]));
            sb.append("/atom");
            sb.append(address);
            // URI.create throws IllegalArgumentException if the combined string is not a valid
            // URI, for example when the stored path contains spaces.
            uri = URI.create(sb.toString());
            Intrinsics.checkNotNullExpressionValue(uri, "let(...)");
        }
        return uri;
    }
}
