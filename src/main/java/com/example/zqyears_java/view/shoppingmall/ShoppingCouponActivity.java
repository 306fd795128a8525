/*
 * Opens the mall's coupon page by reusing ShoppingOrderActivity, changing only the layout and the
 * page URL that gets loaded.
 */
package com.example.zqyears_java.view.shoppingmall;

import android.app.Activity;
import android.content.Intent;

import com.example.zqyears_java.R;

/**
 * 商城优惠券页，与订单页一样加载并登录商城
 */
public class ShoppingCouponActivity extends ShoppingOrderActivity {

    public static void getClassIntent(Activity activity) {
        activity.startActivity(new Intent(activity, ShoppingCouponActivity.class));
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_coupon;
    }

    @Override
    protected String getPageUrl() {
        // Only the hash route differs from the address and order pages; the host is the same.
        return "https://h5.shop.example/#/coupon";
    }
}
