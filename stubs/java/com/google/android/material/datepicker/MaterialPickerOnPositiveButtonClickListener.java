package com.google.android.material.datepicker;

/** Stand-in for Material's MaterialPickerOnPositiveButtonClickListener: hears the picker's OK with the selection. */
public interface MaterialPickerOnPositiveButtonClickListener {
    /**
     * Object here; Material's listener is generic in the selection type.
     */
    void onPositiveButtonClick(Object selection);
}
