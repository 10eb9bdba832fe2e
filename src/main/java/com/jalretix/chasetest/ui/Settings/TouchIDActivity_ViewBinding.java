/*
 * Fills a TouchIDActivity's title, description, enable/disable label, SwitchCompat toggle and home
 * image from the given root. Clicks on btn_submit and imv_back are routed to the activity's
 * onClick(View) through two forwarders. unbind leaves every field and listener in place.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;

public class TouchIDActivity_ViewBinding implements Unbinder {
  @UiThread
  public TouchIDActivity_ViewBinding(TouchIDActivity target, View source) {
    target.txvTitle = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    // btn_submit is found once and used both for the btn_submit field and for its listener.
    View view;
    view = BindingUtils.findView(R.id.btn_submit, source, "field 'btn_submit' and method 'onClick'");
    target.btn_submit = BindingUtils.findViewAsType(view, R.id.btn_submit, "field 'btn_submit'", Button.class);
    view.setOnClickListener(new TouchIDFirstClickForwarder(target));
    target.txvDesc = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_desc, source, "field 'txvDesc'"), R.id.txv_desc, "field 'txvDesc'", TextView.class);
    target.txvEnableDisable = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_enable_disable, source, "field 'txvEnableDisable'"), R.id.txv_enable_disable, "field 'txvEnableDisable'", TextView.class);
    // The switch is bound as a field only; this class attaches no listener to it.
    target.switch_touch = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.switch_touch, source, "field 'switch_touch'"), R.id.switch_touch, "field 'switch_touch'", SwitchCompat.class);
    target.imvHome = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    // The back image gets only a listener, no field.
    BindingUtils.findView(R.id.imv_back, source, "method 'onClick'").setOnClickListener(new TouchIDSecondClickForwarder(target));
  }

  @Override
  public void unbind() {
  }
}
