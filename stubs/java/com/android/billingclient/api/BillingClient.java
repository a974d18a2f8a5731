// Stand-in for com.android.billingclient.api.BillingClient (Play Billing Library 1.x), which Maven Central does not serve.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class BillingClient {
    public interface BillingResponse {
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
    }

    /** Purchases bought and not yet consumed, shared by every client as the store's account is. */
    private static final List<Purchase> owned = new ArrayList<>();
    /** The client whose flow a purchase made by a test is reported to. */
    private static BillingClient current;

    private final PurchasesUpdatedListener listener;
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    /** Test-only: the user has paid for sku; the purchase reaches the current client as an update. */
    public static void testAddPurchase(String sku, String purchaseToken) {
        final Purchase purchase = new Purchase(sku, purchaseToken);
        owned.add(purchase);
        final BillingClient client = current;
        if (client != null && client.ready) {
            post(() -> client.listener.onPurchasesUpdated(BillingResponse.OK, Collections.singletonList(purchase)));
        }
    }

    /** Listener callbacks run on the main looper, as the library's do. */
    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        current = this;
        post(() -> stateListener.onBillingSetupFinished(BillingResponse.OK));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> list = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            // Prices are derived here, not fetched. The digits after the last dot give the coins,
            // so a sku ending "pack500" yields "$5.00" and "500 coins", and a part with no digits
            // drops the sku. The library asks the store instead.
            String digits = sku.substring(sku.lastIndexOf('.') + 1).replaceAll("\\D", "");
            if (digits.isEmpty()) continue;
            long coins = Long.parseLong(digits);
            list.add(new SkuDetails(sku, String.format(Locale.US, "$%.2f", coins / 100.0), coins + " coins"));
        }
        post(() -> responseListener.onSkuDetailsResponse(BillingResponse.OK, list));
    }

    /** The flow opens and the user leaves it without paying. */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        post(() -> listener.onPurchasesUpdated(BillingResponse.USER_CANCELED, null));
        return BillingResponse.OK;
    }

    /**
     * skuType is ignored here, so every owned purchase comes back, while the library returns only
     * purchases of the type asked.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(BillingResponse.OK, new ArrayList<>(owned));
    }

    public void consumeAsync(String purchaseToken, ConsumeResponseListener consumeListener) {
        Purchase found = null;
        for (Purchase p : owned) if (p.getPurchaseToken().equals(purchaseToken)) found = p;
        final int code = found != null && owned.remove(found) ? BillingResponse.OK : BillingResponse.ITEM_NOT_OWNED;
        post(() -> consumeListener.onConsumeResponse(code, purchaseToken));
    }
}
