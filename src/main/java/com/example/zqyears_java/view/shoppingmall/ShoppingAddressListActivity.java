/*
 * Opens the mall's address-list page by reusing ShoppingOrderActivity as is, changing only which
 * layout is inflated and which page URL is loaded.
 */
package com.example.zqyears_java.view.shoppingmall;

import android.app.Activity;
import android.content.Intent;

import com.example.zqyears_java.R;

/**
 * 商城收货地址页，与订单页一样加载并登录商城
 */
public class ShoppingAddressListActivity extends ShoppingOrderActivity {

    /**
     * Starts the page from any Activity; it needs no extras because the URL is fixed.
     */
    public static void getClassIntent(Activity activity) {
        activity.startActivity(new Intent(activity, ShoppingAddressListActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_address_list;
    }

    @Override
    protected String getPageUrl() {
        // The hash route selects the address list inside the same mall page that the sibling
        // activities load.
        return "https://h5.shop.example/#/addressList";
    }
}
