// Stand-in for Firebase's ComponentRegistrarProcessor (short name): turns a registrar into the components the runtime keeps.
package e8;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface f_2 {
    List<b_2<?>> a(ComponentRegistrar componentRegistrar);
}
