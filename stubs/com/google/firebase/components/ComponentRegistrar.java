// Stand-in for Firebase's ComponentRegistrar: a library lists the components it contributes.
package com.google.firebase.components;

import java.util.List;

import e8.b_2;

public interface ComponentRegistrar {
    List<b_2<?>> getComponents();
}
