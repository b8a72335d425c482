/*
 * Covers the premium flow for a demo user, who opens the premium screen from the drawer before
 * every test. Statistics the app posts are read back from server.statistics, keeping the last
 * value sent to each path. skuList opens the store's product list from the info screen. The tests
 * cover the info rows and blocks, the SKU list's content, the billing connection's lifetime, and a
 * buy that either stays unpaid or completes through BillingClientImpl.testPurchase.
 */
package com.selrerio.app.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.premium.PremiumInfoFragment;
import app.premium.PremiumSkuListFragment;
import app.tasks.BillingClientImpl;

import backend.Server;

import com.selrerio.app.android.application.SelrerioApplication;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowInstrumentation;

public class PremiumTest extends AppTest {

    {
        // Set in the instance initializer so it is in place before the @Before method starts the
        // app.
        premium = false;
    }

    @Before
    public void demoUserOpensPremiumFromTheDrawer() throws Exception {
        start();
        click(R.id.nav_premium);
    }

    /** The last statistic sent to the path, as field=value. */
    String statistic(String path, String field) {
        String value = null;
        for (Server.Call call : server.statistics) {
            // Every call is scanned and a later match overwrites an earlier one, so the result is
            // the last one sent; null when the path was never posted.
            value = call.path.equals(path) ? field + "=" + call.get(field) : value;
        }
        return value;
    }

    /** Taps the second SKU button of the info screen and waits for the store's list. */
    ViewGroup skuList() throws Exception {
        click(R.id.premiumInfoStartSkuList_2);
        return activity.findViewById(R.id.premiumSkuList);
    }

    @Test
    public void infoRowsOpenTheirDialogsAndBlocksToggle() {
        assertEquals("viewfrom=drawer", statistic("/statistics/premium/page", "viewfrom"));
        activity.findViewById(R.id.premiumInfoTableRow3).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.premium_info_table_row_info_3),
                ((TextView) dialog.findViewById(R.id.scrollableText)).getText().toString());
        // The block's parent's parent holds the expandable part as its second child, which each
        // click shows or hides in turn.
        ViewGroup block = (ViewGroup) activity.findViewById(R.id.premiumInfoBlock2).getParent().getParent();
        activity.findViewById(R.id.premiumInfoBlock2).performClick();
        assertEquals(View.VISIBLE, block.getChildAt(1).getVisibility());
        activity.findViewById(R.id.premiumInfoBlock2).performClick();
        assertEquals(View.GONE, block.getChildAt(1).getVisibility());
    }

    @Test
    public void reopenedInfoScreenKeepsOneListenerPerRow() {
        PremiumInfoFragment fragment = (PremiumInfoFragment) activity.currentFragment;
        // Leaving and coming back rebuilds the fragment's views. The row images must still number
        // nine, and row 0 must still open its own text.
        activity.showInformerFragment();
        activity.showFragment(fragment);
        assertEquals(9, fragment.rowImages.size());
        activity.findViewById(R.id.premiumInfoTableRow0).performClick();
        assertEquals(activity.getString(R.string.premium_info_table_row_info_0),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.scrollableText)).getText().toString());
    }

    @Test
    public void skuButtonOpensTheStoresListWithPeriodsAndTerms() throws Exception {
        ViewGroup list = skuList();
        assertEquals("button=premium_info_button_2", statistic("/statistics/premium/skulist", "button"));
        assertEquals(3, list.getChildCount());
        assertEquals("Премиум на 3 месяца", ((TextView) list.getChildAt(1).findViewById(R.id.skuItemTitle)).getText().toString());
        assertEquals("1190,00 ₽ за 12 мес.", ((TextView) list.getChildAt(2).findViewById(R.id.skuItemPrice)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.premiumSkuProgressIndicator).getVisibility());
        // The span range 0 to 999 covers the whole terms text, which must hold two URL links.
        assertEquals(2, ((Spanned) ((TextView) activity.findViewById(R.id.skuLayoutTerms)).getText()).getSpans(0, 999, URLSpan.class).length);
    }

    @Test
    public void leavingTheSkuListEndsTheConnectionThatQueried() throws Exception {
        skuList();
        BillingClientImpl client = (BillingClientImpl) ((PremiumSkuListFragment) activity.currentFragment).billingManager.billingClient;
        // a pause keeps it for the screen's return
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(activity);
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(activity);
        // connectionState stays at 2 across pause and resume and becomes 3 once the informer item
        // takes the screen away.
        assertEquals(2, client.connectionState);
        activity.findViewById(R.id.nav_informer).performClick();
        assertEquals(3, client.connectionState);
    }

    @Test
    public void unpaidBuyLeavesTheUserDemo() throws Exception {
        // Buy is tapped but no purchase is ever reported, so only the payment statistic goes out.
        skuList().getChildAt(0).findViewById(R.id.skuItemBuy).performClick();
        TestApp.settle();
        assertEquals("payment=premium_1_month", statistic("/statistics/premium/payment", "payment"));
        assertTrue(user.purchases.isEmpty());
        assertFalse(SelrerioApplication.instance.isPremium());
        assertEquals(activity.getString(R.string.app_demo_string), text(R.id.textFlagPremiun));
    }

    @Test
    public void purchaseReportedByTheStoreMakesTheUserPremium() throws Exception {
        skuList().getChildAt(2).findViewById(R.id.skuItemBuy).performClick();
        TestApp.settle();
        // Only this call reports the purchase. The settle after it lets the app record it on the
        // stub and switch to premium, which hides the drawer's premium item.
        BillingClientImpl.testPurchase();
        TestApp.settle();
        assertEquals("premium_12_months", user.purchases.get(0).get("productid").getAsString());
        assertTrue(user.premium);
        assertTrue(SelrerioApplication.instance.isPremium());
        assertEquals(activity.getString(R.string.app_premium_string), text(R.id.textFlagPremiun));
        assertFalse(activity.navigationView.getMenu().findItem(R.id.nav_premium).isVisible());
    }
}
