package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import app.nutrition.AddProductFragment;
import app.nutrition.BarcodeScannerFragment;
import app.nutrition.NewProductFragment;
import app.nutrition.NutritionFragment;

import backend.Server;
import backend.User;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeTest {

    public Server server;
    public User user;
    public MainActivity activity;

    /** Signs in, opens the food diary and points the camera at a picture of the EAN-13 code. */
    public void start(boolean premium, String ean) throws Exception {
        server = TestApp.server();
        user = TestApp.signedIn(server, premium);
        BitMatrix matrix = new MultiFormatWriter().encode(ean, BarcodeFormat.EAN_13, 400, 200);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("ean", ".png");
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("camera.frames", file.getPath());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // the licence check's refusal comes 10 s after the start: let it come and close it first
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        TestApp.settle();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_nutrition));
        TestApp.settle();
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("backend.url");
        System.clearProperty("camera.frames");
    }

    /** Lets the camera send frames until the scanner asks about a barcode found; returns that dialog. */
    public android.app.AlertDialog scan() throws Exception {
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            TestApp.settle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Clicks a button of the dialog shown last. */
    public void dialogButton(int which) throws Exception {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        TestApp.settle();
    }

    /** Opens the scanner from the barcode FAB and says yes to looking up the code it finds. */
    public void scanAndLookUp() throws Exception {
        ShadowAlertDialog.reset();
        activity.findViewById(R.id.nutritionFABEan).performClick();
        TestApp.settle();
        assertTrue(activity.currentFragment instanceof BarcodeScannerFragment);
        scan();
        dialogButton(AlertDialog.BUTTON_POSITIVE);
    }

    @Test
    public void aCatalogueProductsCodeOpensItsAddScreen() throws Exception {
        start(true, "4600000011127");
        scanAndLookUp();
        assertEquals("4600000011127", server.calls.get(server.calls.size() - 1).get("query"));
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Куриная грудка отварная", ((AddProductFragment) activity.currentFragment).product.title);
    }

    @Test
    public void anUnknownCodeLeadsToANewProductWhichTheNextScanFinds() throws Exception {
        start(true, "4006381333931");
        scanAndLookUp();
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        NewProductFragment form = (NewProductFragment) activity.currentFragment;
        assertEquals("4006381333931", ((TextView) activity.findViewById(R.id.edittext_newproduct_ean)).getText().toString());
        form.titleInput.setText("Карандаш");
        form.addButton.performClick();
        TestApp.settle();
        assertEquals("4006381333931", user.products.get(0).get("ean").getAsString());
        activity.onNavigationItemSelected(activity.navigationView.getMenu().findItem(R.id.nav_nutrition));
        TestApp.settle();
        scanAndLookUp();
        dialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("Карандаш", ((AddProductFragment) activity.currentFragment).product.title);
    }

    @Test
    public void aUserWithoutPremiumIsRefused() throws Exception {
        start(false, "4600000011127");
        activity.findViewById(R.id.nutritionFABEan).performClick();
        TestApp.settle();
        assertEquals(activity.getString(R.string.barcode_scanner_premium_restriction), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.currentFragment instanceof NutritionFragment);
    }
}
