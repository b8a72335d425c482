package com.google.android.material.datepicker;

/** Material's MaterialDatePicker under its obfuscated name. */
public class r_2 extends MaterialDatePicker {

    r_2(MaterialDatePicker.Builder builder) {
        super(builder);
    }

    /** MaterialDatePicker.Builder under its obfuscated name. */
    public static class d_2 extends MaterialDatePicker.Builder {

        /** A builder of a single-date picker (datePicker). */
        public static d_2 b() {
            return new d_2();
        }

        @Override
        public r_2 a() {
            return new r_2(this);
        }
    }
}
