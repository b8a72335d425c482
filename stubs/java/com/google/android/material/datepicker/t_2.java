package com.google.android.material.datepicker;

/** Material's MaterialPickerOnPositiveButtonClickListener under its obfuscated name: a(S) hears the selection. */
public interface t_2<S> extends MaterialPickerOnPositiveButtonClickListener {
    void a(S selection);

    @Override
    @SuppressWarnings("unchecked")
    default void onPositiveButtonClick(Object selection) {
        a((S) selection);
    }
}
