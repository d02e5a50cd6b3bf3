// Stand-in for Firebase Messaging's token store (short name a_2).
package com.google.firebase.messaging;

public final class a_2 {
}
