// Stand-in for com.android.billingclient.api.SkuDetails (Play Billing Library 1.x).
package com.android.billingclient.api;

public class SkuDetails {
    private final String sku;
    private final String price;
    private final String description;

    /**
     * Takes plain values, while the library's constructor parses JSON.
     */
    SkuDetails(String sku, String price, String description) {
        this.sku = sku;
        this.price = price;
        this.description = description;
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }
}
