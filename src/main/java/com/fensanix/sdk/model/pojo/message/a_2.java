package com.fensanix.sdk.model.pojo.message;

/** A message's delivery status: c_2 sending, d_2 delivered, a_3 read. */
public abstract class a_2 {
    public static final class c_2 extends a_2 {
        public static final c_2 a = new c_2();
    }

    public static final class d_2 extends a_2 {
        public static final d_2 a = new d_2();
    }

    public static final class a_3 extends a_2 {
        public static final a_3 a = new a_3();
    }
}
