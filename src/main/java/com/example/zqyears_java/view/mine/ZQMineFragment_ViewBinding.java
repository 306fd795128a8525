/*
 * Wires the fragment's layout to its fields and clicks in one pass. The constructor looks up each
 * id in source, stores typed views on the fragment, and gives each clickable view its own
 * debouncing listener. That listener passes the clicked view to target.OnClick, so OnClick has to
 * tell the views apart by the view it receives. Views that carry a listener are also kept in the
 * view_ fields, because unbind needs them to detach listeners, including on views that have no
 * field on the fragment. The constructor runs once the layout exists, and unbind may run only
 * once.
 */
package com.example.zqyears_java.view.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.zqyears_java.R;
import com.example.zqyears_java.view.home.view.RadiusImageView;

/**
 * ZQMineFragment 的 ButterKnife 绑定：@BindView 字段从 source 里查找（都是必需的，缺少或类型不符时抛出），
 * @OnClick 列出的控件点击都交给 target.OnClick。unbind 清空字段并解除全部点击监听。
 */
public class ZQMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null first, and that null is how a
   * repeated unbind is detected.
   */
  private ZQMineFragment target;

  /**
   * The view_ fields hold exactly the views that got a click listener here, one per listener, so
   * unbind can remove each one. Views bound only as fields are not kept.
   */
  private View view_invitationLayout;

  private View view_mine_invitation_layout;

  private View view_receiveBtn;

  private View view_historyImg1;

  private View view_historyImg2;

  private View view_historyImg3;

  private View view_seeMoreTv;

  private View view_contact_customer_service;

  private View view_mineRepairLayout;

  private View view_mineMoveLayout;

  private View view_mineOlderYoungerLayout;

  private View view_mine_coupon_layout;

  private View view_mineSetImg;

  private View view_mine_customer_service_layout;

  private View view_mine_receiving_address_layout;

  private View view_mine_aboutus_layout;

  private View view_mine_clear_layout;

  private View view_mine_praise_layout;

  private View view_mine_sign_out_layout;

  private View view_mine_serviceAgreement_layout;

  private View view_mine_PrivacyPolicy_layout;

  private View view_mine_opinion_layout;

  private View view_mine_order_layout;

  private View view_mineRepairAiLayout;

  private View view_mineCartoonLayout;

  private View view_openMember;

  /**
   * Every lookup is required. If the layout lacks one of these ids, or holds a different widget
   * type under it, this constructor throws before the later fields are set, and the fragment is
   * left partly bound.
   */
  public ZQMineFragment_ViewBinding(final ZQMineFragment target, View source) {
    this.target = target;

    // One local is reused for each looked-up view. It is copied to the matching view_ field before
    // the next lookup overwrites it.
    View view;
    // The description text only feeds the exception message, which names both the field and the
    // method that needed this id.
    view = Utils.findRequiredView(source, R.id.invitationLayout, "field 'invitationLayout' and method 'OnClick'");
    target.invitationLayout = Utils.castView(view, R.id.invitationLayout, "field 'invitationLayout'", RelativeLayout.class);
    view_invitationLayout = view;
    // The anonymous listener captures target, so the fragment stays reachable from this view until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed on, which is what lets a single OnClick serve every id
        // listed here.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_invitation_layout, "field 'fillInInvitationLayout' and method 'OnClick'");
    target.fillInInvitationLayout = Utils.castView(view, R.id.mine_invitation_layout, "field 'fillInInvitationLayout'", LinearLayout.class);
    view_mine_invitation_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound without a listener, so clicks on it never reach OnClick, and unbind only nulls the
    // field.
    target.receiveLayout = Utils.findRequiredViewAsType(source, R.id.receiveLayout, "field 'receiveLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.receiveBtn, "field 'receiveBtn' and method 'OnClick'");
    target.receiveBtn = Utils.castView(view, R.id.receiveBtn, "field 'receiveBtn'", TextView.class);
    view_receiveBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.receiveTitle = Utils.findRequiredViewAsType(source, R.id.receiveTitle, "field 'receiveTitle'", TextView.class);
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.historyLayout, "field 'historyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.historyImg1, "field 'historyImg1' and method 'OnClick'");
    // The history thumbnails are cast to RadiusImageView. A plain ImageView under these ids would
    // fail the cast and throw.
    target.historyImg1 = Utils.castView(view, R.id.historyImg1, "field 'historyImg1'", RadiusImageView.class);
    view_historyImg1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyImg2, "field 'historyImg2' and method 'OnClick'");
    target.historyImg2 = Utils.castView(view, R.id.historyImg2, "field 'historyImg2'", RadiusImageView.class);
    view_historyImg2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyImg3, "field 'historyImg3' and method 'OnClick'");
    target.historyImg3 = Utils.castView(view, R.id.historyImg3, "field 'historyImg3'", RadiusImageView.class);
    view_historyImg3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeMoreTv, "field 'seeMoreTv' and method 'OnClick'");
    target.seeMoreTv = Utils.castView(view, R.id.seeMoreTv, "field 'seeMoreTv'", TextView.class);
    view_seeMoreTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.noHistoryTv = Utils.findRequiredViewAsType(source, R.id.noHistoryTv, "field 'noHistoryTv'", TextView.class);
    // Bound as a plain View with no cast, so any widget type is accepted under this id.
    target.tipsView = Utils.findRequiredView(source, R.id.tipsView, "field 'tipsView'");
    // Field and id names differ here (hoursTv from mHour_tv, minutesTv from minutes_tv and so on).
    // Renaming an id in the layout means changing the R.id here, not the field.
    target.hoursTv = Utils.findRequiredViewAsType(source, R.id.mHour_tv, "field 'hoursTv'", TextView.class);
    target.minutesTv = Utils.findRequiredViewAsType(source, R.id.minutes_tv, "field 'minutesTv'", TextView.class);
    target.secondsTv = Utils.findRequiredViewAsType(source, R.id.seconds_tv, "field 'secondsTv'", TextView.class);
    target.dayTv = Utils.findRequiredViewAsType(source, R.id.day_tv, "field 'dayTv'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.contact_customer_service, "field 'contactCustomerService' and method 'OnClick'");
    target.contactCustomerService = Utils.castView(view, R.id.contact_customer_service, "field 'contactCustomerService'", ImageView.class);
    view_contact_customer_service = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The switch gets no listener here, so its checked-state changes are not routed through
    // OnClick.
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.switchBtn, "field 'switchBtn'", Switch.class);
    // From here on the views are bound only for clicks. The fragment gets no field, and the view_
    // field is the only reference this class keeps.
    view = Utils.findRequiredView(source, R.id.mineRepairLayout, "method 'OnClick'");
    view_mineRepairLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineMoveLayout, "method 'OnClick'");
    view_mineMoveLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineOlderYoungerLayout, "method 'OnClick'");
    view_mineOlderYoungerLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_coupon_layout, "method 'OnClick'");
    view_mine_coupon_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineSetImg, "method 'OnClick'");
    view_mineSetImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_customer_service_layout, "method 'OnClick'");
    view_mine_customer_service_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_receiving_address_layout, "method 'OnClick'");
    view_mine_receiving_address_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_aboutus_layout, "method 'OnClick'");
    view_mine_aboutus_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_clear_layout, "method 'OnClick'");
    view_mine_clear_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_praise_layout, "method 'OnClick'");
    view_mine_praise_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_sign_out_layout, "method 'OnClick'");
    view_mine_sign_out_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_serviceAgreement_layout, "method 'OnClick'");
    view_mine_serviceAgreement_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_PrivacyPolicy_layout, "method 'OnClick'");
    view_mine_PrivacyPolicy_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_opinion_layout, "method 'OnClick'");
    view_mine_opinion_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_order_layout, "method 'OnClick'");
    view_mine_order_layout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineRepairAiLayout, "method 'OnClick'");
    view_mineRepairAiLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mineCartoonLayout, "method 'OnClick'");
    view_mineCartoonLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Last lookup. If any earlier lookup threw, none of the later listeners, this one included,
    // are attached.
    view = Utils.findRequiredView(source, R.id.openMember, "method 'OnClick'");
    view_openMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the fragment's fields can still be cleared after this.target is already
    // null.
    ZQMineFragment target = this.target;
    // Guards against a second unbind. After the first one, target and every view_ field are null,
    // and the code below would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fragment's view fields so it no longer holds the released layout. Views with
    // method-only bindings have no field on the fragment to clear.
    target.invitationLayout = null;
    target.fillInInvitationLayout = null;
    target.receiveLayout = null;
    target.receiveBtn = null;
    target.receiveTitle = null;
    target.historyLayout = null;
    target.historyImg1 = null;
    target.historyImg2 = null;
    target.historyImg3 = null;
    target.seeMoreTv = null;
    target.noHistoryTv = null;
    target.tipsView = null;
    target.hoursTv = null;
    target.minutesTv = null;
    target.secondsTv = null;
    target.dayTv = null;
    target.rootView = null;
    target.contactCustomerService = null;
    target.switchBtn = null;

    // Two steps are needed per view. Removing the listener drops its captured reference to the
    // fragment, and nulling the view_ field drops this object's reference to the view.
    view_invitationLayout.setOnClickListener(null);
    view_invitationLayout = null;
    view_mine_invitation_layout.setOnClickListener(null);
    view_mine_invitation_layout = null;
    view_receiveBtn.setOnClickListener(null);
    view_receiveBtn = null;
    view_historyImg1.setOnClickListener(null);
    view_historyImg1 = null;
    view_historyImg2.setOnClickListener(null);
    view_historyImg2 = null;
    view_historyImg3.setOnClickListener(null);
    view_historyImg3 = null;
    view_seeMoreTv.setOnClickListener(null);
    view_seeMoreTv = null;
    view_contact_customer_service.setOnClickListener(null);
    view_contact_customer_service = null;
    view_mineRepairLayout.setOnClickListener(null);
    view_mineRepairLayout = null;
    view_mineMoveLayout.setOnClickListener(null);
    view_mineMoveLayout = null;
    view_mineOlderYoungerLayout.setOnClickListener(null);
    view_mineOlderYoungerLayout = null;
    view_mine_coupon_layout.setOnClickListener(null);
    view_mine_coupon_layout = null;
    view_mineSetImg.setOnClickListener(null);
    view_mineSetImg = null;
    view_mine_customer_service_layout.setOnClickListener(null);
    view_mine_customer_service_layout = null;
    view_mine_receiving_address_layout.setOnClickListener(null);
    view_mine_receiving_address_layout = null;
    view_mine_aboutus_layout.setOnClickListener(null);
    view_mine_aboutus_layout = null;
    view_mine_clear_layout.setOnClickListener(null);
    view_mine_clear_layout = null;
    view_mine_praise_layout.setOnClickListener(null);
    view_mine_praise_layout = null;
    view_mine_sign_out_layout.setOnClickListener(null);
    view_mine_sign_out_layout = null;
    view_mine_serviceAgreement_layout.setOnClickListener(null);
    view_mine_serviceAgreement_layout = null;
    view_mine_PrivacyPolicy_layout.setOnClickListener(null);
    view_mine_PrivacyPolicy_layout = null;
    view_mine_opinion_layout.setOnClickListener(null);
    view_mine_opinion_layout = null;
    view_mine_order_layout.setOnClickListener(null);
    view_mine_order_layout = null;
    view_mineRepairAiLayout.setOnClickListener(null);
    view_mineRepairAiLayout = null;
    view_mineCartoonLayout.setOnClickListener(null);
    view_mineCartoonLayout = null;
    // Every view_ field set in the constructor is cleared here. A new clickable id needs a field,
    // a constructor block and a matching pair of lines here.
    view_openMember.setOnClickListener(null);
    view_openMember = null;
  }
}
