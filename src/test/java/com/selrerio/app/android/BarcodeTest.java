/*
 * Scanner tests that render an EAN-13 code with ZXing into a PNG, hand its path to the app through
 * the camera.frames property, and walk the food diary's barcode button through permission,
 * scanning and lookup. Native graphics mode is on, so real bitmaps are drawn. Each test first
 * calls start(premium, ean), which signs in by itself because the instance initializer sets
 * premium to null. open() resets the shadow dialog record so that scan() waits for the scanner's
 * own prompt rather than an earlier dialog. The camera properties are cleared after each test so
 * they can't leak into others.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.MotionEvent;
import android.view.View;

import app.nutrition.AddProductFragment;
import app.nutrition.BarcodeScannerFragment;
import app.nutrition.NewProductFragment;
import app.nutrition.NutritionFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BarcodeTest extends AppTest {

    /**
     * Kept so that a test can pause and resume the activity.
     */
    public ActivityController<MainActivity> controller;

    {
        // Runs after AppTest's field initializer and before the @Before methods, so signIn() signs
        // no one in.
        premium = null;
    }

    /** Signs in, opens the food diary and points the camera at a picture of the EAN-13 code. */
    public void start(boolean premium, String ean) throws Exception {
        user = TestApp.signedIn(server, premium);
        // Asks for 400 × 200 pixels; the matrix can come back larger, so the loops use its own
        // width and height.
        BitMatrix matrix = new MultiFormatWriter().encode(ean, BarcodeFormat.EAN_13, 400, 200);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < matrix.getWidth(); x++) {
            for (int y = 0; y < matrix.getHeight(); y++) {
                // Set bits become black (0) and all others white (0xFFFFFF).
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("ean", ".png");
        // The file is removed when the JVM exits, not when the test ends.
        file.deleteOnExit();
        ImageIO.write(image, "png", file);
        System.setProperty("camera.frames", file.getPath());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // the licence check's refusal comes 10 s after the start: let it come and close it first
        idle(10000);
        TestApp.settle();
        // If no dialog came, getLatestAlertDialog returns null and this line throws, failing the
        // test.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // The barcode button lives on the food diary, so that screen is opened last.
        nav(R.id.nav_nutrition);
    }

    @After
    public void camera() {
        System.clearProperty("camera.frames");
        System.clearProperty("camera.flash");
    }

    /** Lets the camera send frames until the scanner asks about a barcode found; returns that dialog. */
    public android.app.AlertDialog scan() throws Exception {
        // Bounded at 100 settles, so a scan that never finds the code returns null instead of
        // hanging; callers then fail on the null.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            TestApp.settle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Opens the scanner from the barcode FAB; answers the camera permission's request if one comes. */
    public BarcodeScannerFragment open(int grant) throws Exception {
        // Forgets earlier dialogs, so scan() sees only the ones shown after this click.
        ShadowAlertDialog.reset();
        click(R.id.nutritionFABEan);
        return answer(grant);
    }

    /** Answers the camera permission's request if one is open; returns the scanner. */
    public BarcodeScannerFragment answer(int grant) throws Exception {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers only when the activity made a request and the camera isn't granted yet, so after
        // a grant this just returns the scanner.
        if (request != null && activity.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            assertArrayEquals(new String[] {Manifest.permission.CAMERA}, request.requestedPermissions);
            if (grant == PackageManager.PERMISSION_GRANTED) {
                // Granted on the shadow application before the callback, so that
                // checkSelfPermission agrees with the result passed in.
                shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {grant});
            TestApp.settle();
        }
        // Throws ClassCastException if the current screen isn't the scanner, for example after a
        // refusal.
        return (BarcodeScannerFragment) activity.currentFragment;
    }

    /** Opens the scanner and says yes to looking up the code it finds. */
    public void scanAndLookUp() throws Exception {
        open(PackageManager.PERMISSION_GRANTED);
        scan();
        // Says yes to the prompt that names the found code.
        confirm();
    }

    @Test
    public void anUnknownCodeLeadsToANewProductWhichTheNextScanFinds() throws Exception {
        start(true, "4006381333931");
        scanAndLookUp();
        // Answers the dialog shown after the lookup, which leads to the new product form with the
        // scanned code filled in.
        confirm();
        NewProductFragment form = (NewProductFragment) activity.currentFragment;
        assertEquals("4006381333931", text(R.id.edittext_newproduct_ean));
        form.titleInput.setText("Карандаш");
        form.addButton.performClick();
        TestApp.settle();
        // The product stored on the server carries the scanned EAN, so the second scan of the same
        // code finds it and opens the add screen.
        assertEquals("4006381333931", user.products.get(0).get("ean").getAsString());
        nav(R.id.nav_nutrition);
        scanAndLookUp();
        confirm();
        assertEquals("Карандаш", ((AddProductFragment) activity.currentFragment).product.title);
    }

    @Test
    public void aLookUpTheServerRefusesSaysSoAndScansAgain() throws Exception {
        start(true, "4600000011127");
        open(PackageManager.PERMISSION_GRANTED);
        AlertDialog prompt = scan();
        // Once the tokens are cleared, the server refuses the lookup that the prompt's button
        // sends.
        server.tokens.clear();
        // Reset before answering, so the following scan() waits for a fresh prompt; that prompt's
        // title is the code again.
        ShadowAlertDialog.reset();
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestApp.settle();
        assertEquals(activity.getString(R.string.barcode_scanner_dialog_error_on_search), ShadowToast.getTextOfLatestToast());
        assertEquals("4600000011127", shadowOf(scan()).getTitle().toString());
    }

    @Test
    public void aUserWithoutPremiumIsRefused() throws Exception {
        start(false, "4600000011127");
        // A plain click, not open(): the refusal shows as a toast and the diary stays on screen.
        click(R.id.nutritionFABEan);
        assertEquals(activity.getString(R.string.barcode_scanner_premium_restriction), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.currentFragment instanceof NutritionFragment);
    }

    @Test
    public void theCameraStaysOffWhenItsPermissionIsDeniedAfterTheRationale() throws Exception {
        start(true, "4600000011127");
        // Makes the app show its own rationale dialog before the system request.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        click(R.id.nutritionFABEan);
        assertEquals(activity.getString(R.string.barcode_scanner_permission_requests_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Agreeing to the rationale leads to the permission request, which answer() then denies.
        confirm();
        BarcodeScannerFragment scanner = answer(PackageManager.PERMISSION_DENIED);
        assertNull(scanner.camera);
        assertEquals(View.VISIBLE, scanner.greenOverlay.getVisibility());
    }

    @Test
    public void flashFocusAndTheCameraAgainAfterAPause() throws Exception {
        // Set before start(), so it is already in place when the camera opens.
        System.setProperty("camera.flash", "true");
        start(true, "4600000011127");
        BarcodeScannerFragment scanner = open(PackageManager.PERMISSION_GRANTED);
        scanner.flashButton.performClick();
        assertTrue(scanner.camera.control.torch);
        assertEquals(activity.getString(R.string.barcode_scanner_turn_off_flash), scanner.flashButton.getText().toString());
        scanner.flashButton.performClick();
        assertFalse(scanner.camera.control.torch);
        // A down and then an up at (50, 50) make a tap on the preview; the test expects a focus
        // request afterwards.
        scanner.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        scanner.previewView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 50, 50, 0));
        assertNotNull(scanner.camera.control.focus);
        // Pausing must mark the scan as done; resuming starts scanning again, and the same code is
        // found.
        controller.pause();
        assertTrue(scanner.scanDone.get());
        controller.resume();
        assertEquals("4600000011127", shadowOf(scan()).getTitle().toString());
    }
}
