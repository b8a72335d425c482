package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Point;
import android.os.Parcel;

import androidx.camera.core.impl.a0_2;
import androidx.camera.core.impl.t_2;

import app.core.ConfigOptions;
import app.model2.BarcodeResult;
import app.model2.CalendarDateTime;
import app.model2.ContactInfo;
import app.model2.eb_2;

import camera.Selector;

import java.util.Set;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Library internals that the app carries: the rules they keep. */
@RunWith(RobolectricTestRunner.class)
public class InternalsTest {

    /** A config option that is not set gives the caller's default. */
    @Test
    public void missingOptionGivesDefault() {
        a0_2 config = new a0_2() {
            @Override
            public Set<a_2<?>> c() {
                return t_2.x.c();
            }

            @Override
            public int e(a_2<?> option) {
                return t_2.x.e(option);
            }

            @Override
            public <T> T a(a_2<T> option) {
                return t_2.x.a(option);
            }
        };
        Selector fallback = new Selector();
        assertSame(fallback, ConfigOptions.getSelectorOption(config, fallback));
        assertEquals(7, ConfigOptions.getIntOption(config, 7));
    }

    /** A barcode result read back from its parcel has the fields it was written with. */
    @Test
    public void barcodeResultParcel() {
        ContactInfo event = new ContactInfo("Встреча", null, null, null, null, new CalendarDateTime(2024, 5, 1, 9, 0, 0, false, "20240501T090000"), null);
        BarcodeResult written = new BarcodeResult(32, "4607001770154", "4607001770154", 5, new Point[] {new Point(1, 2)},
                null, null, null, null, new eb_2("https://example.org", "site"), null, event, null, null, new byte[] {4}, true, 0.75);
        Parcel parcel = Parcel.obtain();
        written.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        BarcodeResult read = (BarcodeResult) BarcodeResult.CREATOR.createFromParcel(parcel);
        assertEquals("4607001770154", read.rawValue);
        assertEquals(5, read.valueType);
        assertEquals(2, read.cornerPoints[0].y);
        assertEquals("site", read.phone.second);
        assertEquals(2024, read.wifi.birthday.year);
        assertEquals("20240501T090000", read.wifi.birthday.rawValue);
        assertEquals(0.75, read.confidence, 0);
        assertEquals(true, read.inverted);
    }
}
