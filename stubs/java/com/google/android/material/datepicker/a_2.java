package com.google.android.material.datepicker;

/** Material's CalendarConstraints under its obfuscated name. */
public class a_2 extends CalendarConstraints {

    a_2(Long openAt) {
        super(openAt);
    }

    /** CalendarConstraints.Builder under its obfuscated name. */
    public static class b_2 extends CalendarConstraints.Builder {

        @Override
        public a_2 a() {
            return new a_2(openAt);
        }
    }
}
