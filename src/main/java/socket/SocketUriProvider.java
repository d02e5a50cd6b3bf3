package socket;

import androidx.appcompat.widget.n1_2;

import d.b_2;

import java.net.URI;

import vn.j_2;

public final class SocketUriProvider implements UriProvider {
    public final hb.c_2 storage;

    public SocketUriProvider(hb.c_2 storage) {
        gl.i_2.f(storage, "storage");
        this.storage = storage;
    }

    @Override
    public final URI getUri() {
        URI create;
        hb.c_2 settings = this.storage;
        String address = (String) settings.c.a(settings, hb.c_2.z[2]);
        // The shape of the URI depends on the stored address. When j_2.X holds for it, the path is
        // built from e() and f(). Otherwise the address is appended right after /atom, so it needs
        // its own leading separator.
        if (j_2.X(address)) {
            StringBuilder builder = b_2.g("wss://");
            hb.c_2 hostSettings = this.storage;
            builder.append((String) hostSettings.e.a(hostSettings, hb.c_2.z[4]));
            builder.append("/atom/");
            builder.append(this.storage.e());
            builder.append(':');
            builder.append(this.storage.f());
            hb.c_2 tokenSettings = this.storage;
            String token = (String) tokenSettings.k.a(tokenSettings, hb.c_2.z[11]);
            create = URI.create(builder.append(!j_2.X(token) ? n1_2.k("?token=", token) : "").toString());
            gl.i_2.e(create, "let(...)");
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("wss://");
            hb.c_2 hostSettings = this.storage;
            sb.append((String) hostSettings.e.a(hostSettings, hb.c_2.z[4]));
            sb.append("/atom");
            sb.append(address);
            create = URI.create(sb.toString());
            gl.i_2.e(create, "let(...)");
        }
        return create;
    }
}
