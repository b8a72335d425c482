package com.google.android.material.datepicker;

/** Stand-in for Material's CalendarConstraints: the day (UTC ms) whose month a date picker opens at. */
public class CalendarConstraints {

    /** The day to open at, or null. */
    final Long openAt;

    CalendarConstraints(Long openAt) {
        this.openAt = openAt;
    }

    /** Builds the constraints. */
    public static class Builder {

        Long openAt;

        /** Sets the day whose month is shown first (setOpenAt). */
        public Builder b(long openAt) {
            this.openAt = openAt;
            return this;
        }

        /** Builds the constraints (build). */
        public CalendarConstraints a() {
            return new CalendarConstraints(openAt);
        }

        public CalendarConstraints build() {
            return a();
        }
    }
}
