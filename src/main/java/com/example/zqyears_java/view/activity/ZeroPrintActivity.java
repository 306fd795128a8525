/*
 * Shows a single payment entry and then closes itself. getClassIntent passes one PaymentListDTO,
 * and initData wraps it in a one-element list. That list is shown through NewPaymentAdapter in a
 * horizontal RecyclerView, and finish is scheduled for 8 seconds later. The back key is swallowed,
 * so Back cannot close the screen before the timer does.
 */
package com.example.zqyears_java.view.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.model.bean.PaymentListBean;
import com.example.zqyears_java.view.activity.adapter.NewPaymentAdapter;

import java.util.ArrayList;

public class ZeroPrintActivity extends BaseActivity {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private NewPaymentAdapter adapter;
    private ArrayList<PaymentListBean.ResultDTO.PaymentListDTO> resultList;

    public static void getClassIntent(Context context, PaymentListBean.ResultDTO.PaymentListDTO resultList) {
        Intent intent = new Intent(context, ZeroPrintActivity.class);
        intent.putExtra("resultList", resultList);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_print;
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {

    }
    @Override
    protected void initData() {
        // Read with getSerializableExtra, so the extra must have been stored as a Serializable. A
        // missing extra yields null, which still becomes the list's single element.
        PaymentListBean.ResultDTO.PaymentListDTO paymentListDTO = (PaymentListBean.ResultDTO.PaymentListDTO) getIntent().getSerializableExtra("resultList");
        resultList = new ArrayList<>();
        resultList.add(paymentListDTO);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        adapter = new NewPaymentAdapter(this, resultList, 1,1);
        mRecyclerView.setAdapter(adapter);
        // 8000 ms after the list is bound, finish runs whether or not the user has done anything.
        mRecyclerView.postDelayed(() -> finish(), 8000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes Back so the screen cannot be dismissed with it; all other keys
        // get the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
