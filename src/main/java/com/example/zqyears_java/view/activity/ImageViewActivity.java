/*
 * Shows one image whose file path arrives in the launch Intent, saves that path in preferences
 * under "resultPath", and fills a three-column grid with entries fetched from the home API's scan
 * navigation call. Tapping a grid entry turns the entry's code into a type and opens the crop
 * screen on the same file. The request's subscription is kept in a field so that onDestroy can
 * dispose of it. The back view closes the page and the save/share view opens the share picture
 * screen.
 */
package com.example.zqyears_java.view.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.zqyears_java.R;
import com.example.zqyears_java.base.BaseActivity;
import com.example.zqyears_java.constans.Constant;
import com.example.zqyears_java.interfaces.IPresenter;
import com.example.zqyears_java.manager.PSEquipmentInfoManager;
import com.example.zqyears_java.manager.PSUserManager;
import com.example.zqyears_java.model.bean.ScanNavigationBean;
import com.example.zqyears_java.network.NetUtil;
import com.example.zqyears_java.utils.GetEquipmentInfoBean;
import com.example.zqyears_java.utils.GsonUtils;
import com.example.zqyears_java.utils.Loger;
import com.example.zqyears_java.utils.RXSPTool;
import com.example.zqyears_java.utils.RxUtils;
import com.example.zqyears_java.utils.SignUtils;
import com.example.zqyears_java.utils.UIUtils;
import com.example.zqyears_java.view.activity.adapter.ItemImageViewAdapter;
import com.example.zqyears_java.view.home.activity.ZQSharePictureActivity;

import java.io.File;
import java.util.List;

import io.reactivex.disposables.Disposable;

public class ImageViewActivity extends BaseActivity {

    /**
     * Log tag for the scan request's result code and error messages.
     */
    private static final String TAG = "ImageViewActivity";

    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.activity_image_view_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.rlTitleBar)
    RelativeLayout rlTitleBar;

    /**
     * Created empty in initView and filled only by the scan request's success handler.
     */
    private ItemImageViewAdapter mAdapter;
    /**
     * Stays null when scanNavigation returns early, which is why onDestroy checks it.
     */
    private Disposable scanDisposable;

    /**
     * The path goes under the extra key "path", which initView reads back.
     */
    public static void getClassIntent(Context context, String path) {
        Intent intent = new Intent(context, ImageViewActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    public ImageViewActivity() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image_view;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected IPresenter initPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        UIUtils.addTopMargin(mContext, rlTitleBar);
        String path = getIntent().getStringExtra("path");
        // A null or empty path skips both the image load and the saved "resultPath" value.
        if (!TextUtils.isEmpty(path)) {
            Glide.with(this).load(path).into(ivImage);
            RXSPTool.putString(this, "resultPath", path);
        }
        // The request starts here, before mAdapter is assigned below; its success handler calls
        // mAdapter.setNewInstance.
        scanNavigation();
        // Three columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new ItemImageViewAdapter(this, null);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped entry's code is mapped to a type by Constant.getTypeByCode.
            int type = Constant.getTypeByCode(mAdapter.getItem(position).code);
            Uri uri = Uri.fromFile(new File(path));
            int note;
            // Only type 13 gives note 1; for example, type 5 gives note 0.
            if (type == 13){
                note = 1;
            }else {
                note = 0;
            }
            ZQCropImageActivity.startActivity(mActivity, uri, type, note, 0);
        });
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds a signed JSON body from the device info stored under "scanNavigation" and posts it;
     * with no device info, params or hashMap it sends nothing.
     */
    private void scanNavigation() {
        GetEquipmentInfoBean infoBean = PSEquipmentInfoManager.getEquipmentInfo(getApplicationContext(), "scanNavigation");
        if (infoBean == null || infoBean.getParams() == null || infoBean.getHashMap() == null) return;
        String token = PSUserManager.getToken(mContext);
        // Without a login token, the literal "login" goes into both maps, so the request is still
        // signed and sent.
        if (TextUtils.isEmpty(token)) {
            infoBean.getParams().put("token", "login");
            infoBean.getHashMap().put("token", "login");
        } else {
            infoBean.getParams().put("token", token);
            infoBean.getHashMap().put("token", token);
        }
        // The sign is computed over params alone and stored only in hashMap, so the token must be
        // put into params before this line.
        String sign = SignUtils.getRequestSign(infoBean.getParams());
        infoBean.getHashMap().put("sign", sign);
        // The body is hashMap, including the token and the sign.
        String json = GsonUtils.toJson(infoBean.getHashMap());

        scanDisposable = NetUtil.getHomeApi().scanNavigation(NetUtil.getJsonRequestBody(json))
                .compose(RxUtils.rxScheduler())
                .subscribe(bean -> {
                            Loger.e(TAG, "bean.code : " + bean.code);
                            // Any other code leaves the grid as it was and is only logged.
                            if (bean.code == 200) {
                                List<ScanNavigationBean.Result> list = bean.result;
                                // Replaces the adapter's whole list with the result list.
                                mAdapter.setNewInstance(list);
                            }
                        },
                        e -> {
                            // A failed request is only logged; the grid stays empty.
                            Loger.e(TAG, e.getMessage());
                        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a scan answer that arrives after the page is gone.
        if (scanDisposable != null) {
            scanDisposable.dispose();
        }
    }

    /**
     * Both bound views share this handler, which picks the action by view id.
     */
    @OnClick({R.id.ivBack, R.id.llSaveShare})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llSaveShare:
                //保存分享
                ZQSharePictureActivity.getClassIntent(this, "扫描");
                break;
            // Any other id does nothing.
            default:
        }
    }

}
