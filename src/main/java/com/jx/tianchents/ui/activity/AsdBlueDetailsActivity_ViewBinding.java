/*
 * Fills AsdBlueDetailsActivity's view fields from its layout: 28 clickable RelativeLayout rows and
 * the LinearLayout nbry, which gets no listener. Each row goes into the activity field of the same
 * name and gets one shared click listener that forwards to onClick(View). Every row is also kept
 * in a private field here so unbind can detach the listener later. Bind after setContentView and
 * call unbind once when the activity's views go away; a second call throws.
 */
package com.jx.tianchents.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jx.tianchents.R;

/**
 * Binds the 28 setting rows and the NB block onto AsdBlueDetailsActivity; every row click goes to
 * onClick(View), which tells them apart by id.
 */
public class AsdBlueDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  private AsdBlueDetailsActivity target;
  /**
   * Private copies of the 28 row views, used only by unbind to remove listeners; unbind nulls the
   * activity's fields before it reaches these, so it cannot rely on those.
   */
  private View viewBjdz;
  private View viewBjyz;
  private View viewZxx;
  private View viewPbsz;
  private View viewDydz;
  private View viewXsxx;
  private View viewRqxz;
  private View viewMmsz;
  private View viewLmd;
  private View viewScdz;
  private View viewScsz;
  private View viewScys;
  private View viewFscz;
  private View viewSsfscx;
  private View viewTddz;
  private View viewHfchsz;
  private View viewNbtdsl;
  private View viewNbfssj;
  private View viewNbcxlx;
  private View viewNbmssz;
  private View viewZsbbh;
  private View viewNbssyzcx;
  private View viewNbsj;
  private View viewNbjs;
  private View viewFengs;
  private View viewNbsdbd;
  private View viewNblckg;
  private View viewNbcshmm;

  public AsdBlueDetailsActivity_ViewBinding(AsdBlueDetailsActivity target) {
    // Uses the decor view as the search root, so every id below must already be in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Touches views, so it runs on the UI thread; target is final so the anonymous listener can call
   * it.
   */
  public AsdBlueDetailsActivity_ViewBinding(final AsdBlueDetailsActivity target, View source) {
    this.target = target;

    // One listener serves all rows, so its debouncing spans them: after a tap on one row, a tap on
    // any row is dropped until the reset posted by the first click has run.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick gets the tapped row itself and must compare its id against the 28 ids to tell
        // which setting was chosen.
        target.onClick(p0);
      }
    };
    View view;
    // Each row repeats four steps in this order. It finds the view by id, throwing with the quoted
    // description if it is absent, casts it into the activity's field, keeps it in the matching
    // private field, and attaches the shared listener.
    view = Utils.findRequiredView(source, R.id.bjdz, "field 'bjdz' and method 'onClick'");
    // castView throws if the layout gives this id to anything but a RelativeLayout, so changing a
    // row's container type means changing the field type with it.
    target.bjdz = Utils.castView(view, R.id.bjdz, "field 'bjdz'", RelativeLayout.class);
    viewBjdz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.bjyz, "field 'bjyz' and method 'onClick'");
    target.bjyz = Utils.castView(view, R.id.bjyz, "field 'bjyz'", RelativeLayout.class);
    viewBjyz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.zxx, "field 'zxx' and method 'onClick'");
    target.zxx = Utils.castView(view, R.id.zxx, "field 'zxx'", RelativeLayout.class);
    viewZxx = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.pbsz, "field 'pbsz' and method 'onClick'");
    target.pbsz = Utils.castView(view, R.id.pbsz, "field 'pbsz'", RelativeLayout.class);
    viewPbsz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.dydz, "field 'dydz' and method 'onClick'");
    target.dydz = Utils.castView(view, R.id.dydz, "field 'dydz'", RelativeLayout.class);
    viewDydz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.xsxx, "field 'xsxx' and method 'onClick'");
    target.xsxx = Utils.castView(view, R.id.xsxx, "field 'xsxx'", RelativeLayout.class);
    viewXsxx = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.rqxz, "field 'rqxz' and method 'onClick'");
    target.rqxz = Utils.castView(view, R.id.rqxz, "field 'rqxz'", RelativeLayout.class);
    viewRqxz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.mmsz, "field 'mmsz' and method 'onClick'");
    target.mmsz = Utils.castView(view, R.id.mmsz, "field 'mmsz'", RelativeLayout.class);
    viewMmsz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.lmd, "field 'lmd' and method 'onClick'");
    target.lmd = Utils.castView(view, R.id.lmd, "field 'lmd'", RelativeLayout.class);
    viewLmd = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.scdz, "field 'scdz' and method 'onClick'");
    target.scdz = Utils.castView(view, R.id.scdz, "field 'scdz'", RelativeLayout.class);
    viewScdz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.scsz, "field 'scsz' and method 'onClick'");
    target.scsz = Utils.castView(view, R.id.scsz, "field 'scsz'", RelativeLayout.class);
    viewScsz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.scys, "field 'scys' and method 'onClick'");
    target.scys = Utils.castView(view, R.id.scys, "field 'scys'", RelativeLayout.class);
    viewScys = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.fscz, "field 'fscz' and method 'onClick'");
    target.fscz = Utils.castView(view, R.id.fscz, "field 'fscz'", RelativeLayout.class);
    viewFscz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.ssfscx, "field 'ssfscx' and method 'onClick'");
    target.ssfscx = Utils.castView(view, R.id.ssfscx, "field 'ssfscx'", RelativeLayout.class);
    viewSsfscx = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.tddz, "field 'tddz' and method 'onClick'");
    target.tddz = Utils.castView(view, R.id.tddz, "field 'tddz'", RelativeLayout.class);
    viewTddz = view;
    view.setOnClickListener(click);
    // Rows bind in the same order as the fields above. Each lookup stands alone, so the order has
    // no effect on behaviour, but fields, binding and unbind must each list every row.
    view = Utils.findRequiredView(source, R.id.hfchsz, "field 'hfchsz' and method 'onClick'");
    target.hfchsz = Utils.castView(view, R.id.hfchsz, "field 'hfchsz'", RelativeLayout.class);
    viewHfchsz = view;
    view.setOnClickListener(click);
    // Binding needs only the ids to exist, not to be visible, so the nb-prefixed rows are bound
    // and listened to even when they are hidden.
    view = Utils.findRequiredView(source, R.id.nbtdsl, "field 'nbtdsl' and method 'onClick'");
    target.nbtdsl = Utils.castView(view, R.id.nbtdsl, "field 'nbtdsl'", RelativeLayout.class);
    viewNbtdsl = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.nbfssj, "field 'nbfssj' and method 'onClick'");
    target.nbfssj = Utils.castView(view, R.id.nbfssj, "field 'nbfssj'", RelativeLayout.class);
    viewNbfssj = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.nbcxlx, "field 'nbcxlx' and method 'onClick'");
    target.nbcxlx = Utils.castView(view, R.id.nbcxlx, "field 'nbcxlx'", RelativeLayout.class);
    viewNbcxlx = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.nbmssz, "field 'nbmssz' and method 'onClick'");
    target.nbmssz = Utils.castView(view, R.id.nbmssz, "field 'nbmssz'", RelativeLayout.class);
    viewNbmssz = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.zsbbh, "field 'zsbbh' and method 'onClick'");
    target.zsbbh = Utils.castView(view, R.id.zsbbh, "field 'zsbbh'", RelativeLayout.class);
    viewZsbbh = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.nbssyzcx, "field 'nbssyzcx' and method 'onClick'");
    target.nbssyzcx = Utils.castView(view, R.id.nbssyzcx, "field 'nbssyzcx'", RelativeLayout.class);
    viewNbssyzcx = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.nbsj, "field 'nbsj' and method 'onClick'");
    target.nbsj = Utils.castView(view, R.id.nbsj, "field 'nbsj'", RelativeLayout.class);
    viewNbsj = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.nbjs, "field 'nbjs' and method 'onClick'");
    target.nbjs = Utils.castView(view, R.id.nbjs, "field 'nbjs'", RelativeLayout.class);
    viewNbjs = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.fengs, "field 'fengs' and method 'onClick'");
    target.fengs = Utils.castView(view, R.id.fengs, "field 'fengs'", RelativeLayout.class);
    viewFengs = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.nbsdbd, "field 'nbsdbd' and method 'onClick'");
    target.nbsdbd = Utils.castView(view, R.id.nbsdbd, "field 'nbsdbd'", RelativeLayout.class);
    viewNbsdbd = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.nblckg, "field 'nblckg' and method 'onClick'");
    target.nblckg = Utils.castView(view, R.id.nblckg, "field 'nblckg'", RelativeLayout.class);
    viewNblckg = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.nbcshmm, "field 'nbcshmm' and method 'onClick'");
    target.nbcshmm = Utils.castView(view, R.id.nbcshmm, "field 'nbcshmm'", RelativeLayout.class);
    viewNbcshmm = view;
    view.setOnClickListener(click);
    // Found and cast in one call with no listener, so taps on the block itself never reach
    // onClick; its layout id differs from the field name.
    target.nbry = Utils.findRequiredViewAsType(source, R.id.asddetail_nbry, "field 'nbry'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AsdBlueDetailsActivity target = this.target;
    // Throws on a second call instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the bindings count as gone even if a later step fails.
    this.target = null;

    // Nulling the activity's 29 view fields drops its references to the views; activity code that
    // reads them after unbind gets null.
    target.bjdz = null;
    target.bjyz = null;
    target.zxx = null;
    target.pbsz = null;
    target.dydz = null;
    target.xsxx = null;
    target.rqxz = null;
    target.mmsz = null;
    target.lmd = null;
    target.scdz = null;
    target.scsz = null;
    target.scys = null;
    target.fscz = null;
    target.ssfscx = null;
    target.tddz = null;
    target.hfchsz = null;
    target.nbtdsl = null;
    target.nbfssj = null;
    target.nbcxlx = null;
    target.nbmssz = null;
    target.zsbbh = null;
    target.nbssyzcx = null;
    target.nbsj = null;
    target.nbjs = null;
    target.fengs = null;
    target.nbsdbd = null;
    target.nblckg = null;
    target.nbcshmm = null;
    target.nbry = null;

    // Each row's listener is removed so no view keeps the shared listener, which reaches the
    // activity through target; the private reference is dropped after.
    viewBjdz.setOnClickListener(null);
    viewBjdz = null;
    // The same pair of steps runs for every row; a row added to the constructor needs its own pair
    // here, or its listener stays attached after unbind.
    viewBjyz.setOnClickListener(null);
    viewBjyz = null;
    viewZxx.setOnClickListener(null);
    viewZxx = null;
    viewPbsz.setOnClickListener(null);
    viewPbsz = null;
    viewDydz.setOnClickListener(null);
    viewDydz = null;
    viewXsxx.setOnClickListener(null);
    viewXsxx = null;
    viewRqxz.setOnClickListener(null);
    viewRqxz = null;
    viewMmsz.setOnClickListener(null);
    viewMmsz = null;
    viewLmd.setOnClickListener(null);
    viewLmd = null;
    viewScdz.setOnClickListener(null);
    viewScdz = null;
    viewScsz.setOnClickListener(null);
    viewScsz = null;
    viewScys.setOnClickListener(null);
    viewScys = null;
    viewFscz.setOnClickListener(null);
    viewFscz = null;
    viewSsfscx.setOnClickListener(null);
    viewSsfscx = null;
    viewTddz.setOnClickListener(null);
    viewTddz = null;
    viewHfchsz.setOnClickListener(null);
    viewHfchsz = null;
    viewNbtdsl.setOnClickListener(null);
    viewNbtdsl = null;
    viewNbfssj.setOnClickListener(null);
    viewNbfssj = null;
    viewNbcxlx.setOnClickListener(null);
    viewNbcxlx = null;
    viewNbmssz.setOnClickListener(null);
    viewNbmssz = null;
    viewZsbbh.setOnClickListener(null);
    viewZsbbh = null;
    viewNbssyzcx.setOnClickListener(null);
    viewNbssyzcx = null;
    viewNbsj.setOnClickListener(null);
    viewNbsj = null;
    viewNbjs.setOnClickListener(null);
    viewNbjs = null;
    viewFengs.setOnClickListener(null);
    viewFengs = null;
    viewNbsdbd.setOnClickListener(null);
    viewNbsdbd = null;
    viewNblckg.setOnClickListener(null);
    viewNblckg = null;
    viewNbcshmm.setOnClickListener(null);
    viewNbcshmm = null;
  }
}
