// Stand-in for Firebase's ComponentRegistrar: a library lists the components it contributes.
package com.google.firebase.components;

import java.util.List;

public interface ComponentRegistrar {
    List<Component<?>> getComponents();
}
