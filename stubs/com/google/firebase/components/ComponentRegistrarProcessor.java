// Stand-in for Firebase's ComponentRegistrarProcessor: turns a registrar into the components the runtime keeps.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrarProcessor {
    List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar);
}
