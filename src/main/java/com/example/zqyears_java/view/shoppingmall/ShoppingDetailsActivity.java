/*
 * Opens one goods detail page in the reused ShoppingOrderActivity, passing the goods id, the entry
 * source and an optional prize id as extras. getPageUrl reads these extras back and turns them
 * into query parameters.
 */
package com.example.zqyears_java.view.shoppingmall;

import android.content.Context;
import android.content.Intent;

import com.example.zqyears_java.R;

/**
 * 商城商品详情页，与订单页一样加载并登录商城。from: 1 结果页打印入口，2 奖品
 */
public class ShoppingDetailsActivity extends ShoppingOrderActivity {

    public static void getClassIntent(Context context, String goodsId, int from) {
        // Passing prizeId 0 marks the page as a normal goods page, so getPageUrl adds no prizeId
        // parameter.
        getClassIntent(context, goodsId, 0, from);
    }

    /**
     * prizeId 为抽中的奖品 id，页面按奖品下单；0 表示不是奖品
     */
    public static void getClassIntent(Context context, String goodsId, int prizeId, int from) {
        Intent intent = new Intent(context, ShoppingDetailsActivity.class);
        intent.putExtra("goodsId", goodsId);
        // Stored as an int extra; getPageUrl reads it with default 0, so a missing extra counts as
        // "not a prize".
        intent.putExtra("prizeId", prizeId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_shopping_details;
    }

    @Override
    protected String getPageUrl() {
        Intent intent = getIntent();
        String url = "https://h5.shop.example/#/goodsDetails?goodsId=" + intent.getStringExtra("goodsId")
                + "&from=" + intent.getIntExtra("from", 0);
        int prizeId = intent.getIntExtra("prizeId", 0);
        // For example goodsId "12", from 1 and prizeId 5 give the query
        // goodsId=12&from=1&prizeId=5, while prizeId 0 stops after from=1.
        return prizeId == 0 ? url : url + "&prizeId=" + prizeId;
    }
}
