/*
 * Connects MineFragment's layout views to its fields and to its click handler. The constructor
 * looks up each id in source. An id that backs a field is cast to that field's type and stored on
 * target. Each clickable id also keeps its view in a private field here and gets a debounced
 * listener that passes the tapped view to target.onClick. unbind reverses both halves, nulling
 * target's view fields and detaching every listener, and may run only once per binding.
 */
package com.calvonor.customer.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvonor.customer.R;
import com.calvonor.customer.ui.CircleImageView;
import com.sunsky.marqueeview.MarqueeView;

/**
 * Binds the views of MineFragment. MineFragment sets no listeners itself, so every id its onClick
 * switch handles is wired here (the 求购 entry is tv_qigou; tv_qiugou only carries its badge).
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and treats an already-null
   * value as a second call.
   */
  private MineFragment target;

  /**
   * Each private View field below holds one clickable view so unbind can detach its listener. For
   * ids such as img_set that have no field on target, this is the only reference kept.
   */
  private View imgSetView;

  private View imgHeadView;

  private View tvNameView;

  private View imgMsgView;

  private View tvErweimaView;

  private View layoutJifenView;

  private View layoutYouhuiView;

  private View tvFukuanView;

  private View tvFahuoView;

  private View tvShouhuoView;

  private View tvFinishView;

  private View tvShouhouView;

  private View tvAllOrderView;

  private View tvJimaiView;

  private View tvQigouView;

  private View tvJiandingView;

  private View tvYanghuView;

  private View tvLiulanView;

  private View tvShoucangView;

  private View tvGuanzhuView;

  private View tvHaoyouView;

  private View tvKefuView;

  private View tvQiandaoView;

  private View tvYijianView;

  private View tvQuanyiView;

  /**
   * source must be the inflated MineFragment layout. Every id here is required, so a layout
   * missing any of them stops binding with an exception rather than leaving a null field.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, carrying the looked-up view to the cast, to the private
    // field and to the listener.
    View view;
    // The quoted text only names the field or method in the exception thrown when the id is not
    // found or the view has another type.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
    // A view that is both a field and a click target is looked up once, then cast for the field,
    // so the same instance gets the listener.
    view = Utils.findRequiredView(source, R.id.img_head, "field 'img_head' and method 'onClick'");
    target.img_head = Utils.castView(view, R.id.img_head, "field 'img_head'", CircleImageView.class);
    imgHeadView = view;
    // Debounced, so a quick second tap is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view itself, so MineFragment.onClick tells the views apart by id.
        // Every listener in this constructor forwards the same way.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tv_name' and method 'onClick'");
    target.tv_name = Utils.castView(view, R.id.tv_name, "field 'tv_name'", TextView.class);
    tvNameView = view;
    // Butter Knife keeps the debounce flag in one static field shared by all these listeners.
    // After a tap on tv_name, a tap on any other bound view is dropped too until the re-enable
    // task it posts to the main thread has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_money, tv_jifen and tv_youhui are display-only: they have no listener and no private View
    // field, so unbind only nulls them.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
    target.tv_youhui = Utils.findRequiredViewAsType(source, R.id.tv_youhui, "field 'tv_youhui'", TextView.class);
    // tv_fukuan, tv_fahuo, tv_shouhuo and tv_shouhou repeat the field-plus-listener pattern.
    // tv_finish and tv_all_order, bound later, get only a listener.
    view = Utils.findRequiredView(source, R.id.tv_fukuan, "field 'tv_fukuan' and method 'onClick'");
    target.tv_fukuan = Utils.castView(view, R.id.tv_fukuan, "field 'tv_fukuan'", TextView.class);
    tvFukuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fahuo, "field 'tv_fahuo' and method 'onClick'");
    target.tv_fahuo = Utils.castView(view, R.id.tv_fahuo, "field 'tv_fahuo'", TextView.class);
    tvFahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhuo, "field 'tv_shouhuo' and method 'onClick'");
    target.tv_shouhuo = Utils.castView(view, R.id.tv_shouhuo, "field 'tv_shouhuo'", TextView.class);
    tvShouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shouhou, "field 'tv_shouhou' and method 'onClick'");
    target.tv_shouhou = Utils.castView(view, R.id.tv_shouhou, "field 'tv_shouhou'", TextView.class);
    tvShouhouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_jimai, tv_jianding, tv_yanghu and img_msg follow the same pattern: a field on target plus
    // a private copy for unbind.
    view = Utils.findRequiredView(source, R.id.tv_jimai, "field 'tv_jimai' and method 'onClick'");
    target.tv_jimai = Utils.castView(view, R.id.tv_jimai, "field 'tv_jimai'", TextView.class);
    tvJimaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_qiugou = Utils.findRequiredViewAsType(source, R.id.tv_qiugou, "field 'tv_qiugou'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jianding, "field 'tv_jianding' and method 'onClick'");
    target.tv_jianding = Utils.castView(view, R.id.tv_jianding, "field 'tv_jianding'", TextView.class);
    tvJiandingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yanghu, "field 'tv_yanghu' and method 'onClick'");
    target.tv_yanghu = Utils.castView(view, R.id.tv_yanghu, "field 'tv_yanghu'", TextView.class);
    tvYanghuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_topbg is display-only and sits between listener blocks; it needs no private field
    // because nothing is detached from it.
    target.img_topbg = Utils.findRequiredViewAsType(source, R.id.img_topbg, "field 'img_topbg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.img_msg, "field 'img_msg' and method 'onClick'");
    target.img_msg = Utils.castView(view, R.id.img_msg, "field 'img_msg'", ImageView.class);
    imgMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_huiyuan = Utils.findRequiredViewAsType(source, R.id.tv_huiyuan, "field 'tv_huiyuan'", TextView.class);
    // up_view must be a MarqueeView in the layout; any other widget type fails the cast with an
    // exception naming 'up_view'.
    target.up_view = Utils.findRequiredViewAsType(source, R.id.up_view, "field 'up_view'", MarqueeView.class);
    // From here on each id is bound only for clicks. MineFragment has no field for it, so its view
    // lives only in this class's private field until unbind.
    view = Utils.findRequiredView(source, R.id.img_set, "method 'onClick'");
    imgSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_erweima, "method 'onClick'");
    tvErweimaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_jifen and layout_youhui deliver their own ids to onClick, not the ids of tv_jifen or
    // tv_youhui, which have no listener.
    view = Utils.findRequiredView(source, R.id.layout_jifen, "method 'onClick'");
    layoutJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_youhui, "method 'onClick'");
    layoutYouhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onClick'");
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_order, "method 'onClick'");
    tvAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qigou, "method 'onClick'");
    tvQigouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_liulan, "method 'onClick'");
    tvLiulanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shoucang, "method 'onClick'");
    tvShoucangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_guanzhu, "method 'onClick'");
    tvGuanzhuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_haoyou, "method 'onClick'");
    tvHaoyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Each lookup and listener is independent of the others, so the order of these blocks does not
    // change which view reaches onClick.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "method 'onClick'");
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_qiandao, "method 'onClick'");
    tvQiandaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yijian, "method 'onClick'");
    tvYijianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_quanyi, "method 'onClick'");
    tvQuanyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the views in two passes: first target's fields, then the listeners and the private
   * references held here.
   */
  @Override
  public void unbind() {
    // Copied to a local so this.target can be cleared before the field nulling below, which still
    // needs the fragment.
    MineFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of touching
    // the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every MineFragment view field is null, so code in it that runs after unbind must
    // not dereference them.
    target.topView = null;
    target.img_head = null;
    target.tv_name = null;
    target.tv_money = null;
    target.tv_jifen = null;
    target.tv_youhui = null;
    target.tv_fukuan = null;
    target.tv_fahuo = null;
    target.tv_shouhuo = null;
    target.tv_shouhou = null;
    target.tv_jimai = null;
    target.tv_qiugou = null;
    target.tv_jianding = null;
    target.tv_yanghu = null;
    target.img_topbg = null;
    target.img_msg = null;
    target.tv_huiyuan = null;
    target.up_view = null;

    // Removing each listener drops its reference to target, and nulling the field drops this
    // binding's reference to the view. None of these fields can be null here, because the
    // constructor required every id.
    imgSetView.setOnClickListener(null);
    imgSetView = null;
    imgHeadView.setOnClickListener(null);
    imgHeadView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    imgMsgView.setOnClickListener(null);
    imgMsgView = null;
    tvErweimaView.setOnClickListener(null);
    tvErweimaView = null;
    layoutJifenView.setOnClickListener(null);
    layoutJifenView = null;
    layoutYouhuiView.setOnClickListener(null);
    layoutYouhuiView = null;
    tvFukuanView.setOnClickListener(null);
    tvFukuanView = null;
    tvFahuoView.setOnClickListener(null);
    tvFahuoView = null;
    tvShouhuoView.setOnClickListener(null);
    tvShouhuoView = null;
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
    tvShouhouView.setOnClickListener(null);
    tvShouhouView = null;
    tvAllOrderView.setOnClickListener(null);
    tvAllOrderView = null;
    tvJimaiView.setOnClickListener(null);
    tvJimaiView = null;
    tvQigouView.setOnClickListener(null);
    tvQigouView = null;
    tvJiandingView.setOnClickListener(null);
    tvJiandingView = null;
    tvYanghuView.setOnClickListener(null);
    tvYanghuView = null;
    tvLiulanView.setOnClickListener(null);
    tvLiulanView = null;
    tvShoucangView.setOnClickListener(null);
    tvShoucangView = null;
    tvGuanzhuView.setOnClickListener(null);
    tvGuanzhuView = null;
    tvHaoyouView.setOnClickListener(null);
    tvHaoyouView = null;
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvQiandaoView.setOnClickListener(null);
    tvQiandaoView = null;
    tvYijianView.setOnClickListener(null);
    tvYijianView = null;
    tvQuanyiView.setOnClickListener(null);
    tvQuanyiView = null;
  }
}
