package com.zenmeza.yclazyread.Activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.zenmeza.yclazyread.R;

public class ReadMainActivityNew$$ViewBinder<T extends ReadMainActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from the layout, so
    // layout ids and these fields must stay in step.
    view = finder.findRequiredView(source, R.id.id_title_bar, "field 'mIdTitleBar'");
    target.mIdTitleBar = finder.castView(view, R.id.id_title_bar, "field 'mIdTitleBar'");
    view = finder.findRequiredView(source, R.id.id_zan, "field 'mIdZan' and method 'onViewClicked'");
    target.mIdZan = finder.castView(view, R.id.id_zan, "field 'mIdZan'");
    // Each @OnClick id gets a debouncing listener, so rapid repeat taps do not reach onViewClicked
    // twice. Any id added to @OnClick needs the same wiring here.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_per_as, "field 'mIdPerAs'");
    target.mIdPerAs = finder.castView(view, R.id.id_per_as, "field 'mIdPerAs'");
    view = finder.findRequiredView(source, R.id.id_per_float, "field 'mIdPerFloat'");
    target.mIdPerFloat = finder.castView(view, R.id.id_per_float, "field 'mIdPerFloat'");
    view = finder.findRequiredView(source, R.id.id_per_hou, "field 'mIdPerHou'");
    target.mIdPerHou = finder.castView(view, R.id.id_per_hou, "field 'mIdPerHou'");
    view = finder.findRequiredView(source, R.id.id_listview, "field 'mIdListview'");
    target.mIdListview = finder.castView(view, R.id.id_listview, "field 'mIdListview'");
    view = finder.findRequiredView(source, R.id.id_logo, "field 'mIdLogo'");
    target.mIdLogo = finder.castView(view, R.id.id_logo, "field 'mIdLogo'");
    view = finder.findRequiredView(source, R.id.id_bt_quetion, "field 'mIdBtQuetion' and method 'onViewClicked'");
    target.mIdBtQuetion = finder.castView(view, R.id.id_bt_quetion, "field 'mIdBtQuetion'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_version, "field 'mIdVersion'");
    target.mIdVersion = finder.castView(view, R.id.id_version, "field 'mIdVersion'");
    view = finder.findRequiredView(source, R.id.id_bt_update, "field 'mIdBtUpdate' and method 'onViewClicked'");
    target.mIdBtUpdate = finder.castView(view, R.id.id_bt_update, "field 'mIdBtUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_server_text, "field 'mIdServerText'");
    target.mIdServerText = finder.castView(view, R.id.id_server_text, "field 'mIdServerText'");
    view = finder.findRequiredView(source, R.id.id_server, "field 'mIdServer' and method 'onViewClicked'");
    target.mIdServer = finder.castView(view, R.id.id_server, "field 'mIdServer'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_server_line, "field 'mIdServerLine'");
    // No cast is needed because the field is declared as a plain View.
    target.mIdServerLine = view;
    view = finder.findRequiredView(source, R.id.id_private, "field 'mIdPrivate' and method 'onViewClicked'");
    target.mIdPrivate = finder.castView(view, R.id.id_private, "field 'mIdPrivate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_bt_exit, "field 'mIdBtExit' and method 'onViewClicked'");
    target.mIdBtExit = finder.castView(view, R.id.id_bt_exit, "field 'mIdBtExit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.id_left, "field 'mIdLeft'");
    target.mIdLeft = finder.castView(view, R.id.id_left, "field 'mIdLeft'");
    view = finder.findRequiredView(source, R.id.id_drawlayout, "field 'mIdDrawlayout'");
    target.mIdDrawlayout = finder.castView(view, R.id.id_drawlayout, "field 'mIdDrawlayout'");
  }

  @Override
  public void unbind(T target) {
    target.mIdTitleBar = null;
    target.mIdZan = null;
    target.mIdPerAs = null;
    target.mIdPerFloat = null;
    target.mIdPerHou = null;
    target.mIdListview = null;
    target.mIdLogo = null;
    target.mIdBtQuetion = null;
    target.mIdVersion = null;
    target.mIdBtUpdate = null;
    target.mIdServerText = null;
    target.mIdServer = null;
    target.mIdServerLine = null;
    target.mIdPrivate = null;
    target.mIdBtExit = null;
    target.mIdLeft = null;
    target.mIdDrawlayout = null;
  }
}
