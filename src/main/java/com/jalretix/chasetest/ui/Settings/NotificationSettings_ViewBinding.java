/*
 * Fills a NotificationSettings screen's view fields from the given root and registers four click
 * forwarders, all ending in the screen's onClick(View). For btn_cancel, btn_submit and
 * edt_notification, each view is looked up once and used twice: it is stored in its field and then
 * given its listener. imv_back gets a listener but no field.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class NotificationSettings_ViewBinding implements Unbinder {
  @UiThread
  public NotificationSettings_ViewBinding(NotificationSettings target, View source) {
    target.txvTitle = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    // One lookup per id serves both the field and the listener, so the description text names both
    // uses.
    View view;
    view = BindingUtils.findView(R.id.btn_cancel, source, "field 'btnCancel' and method 'onClick'");
    target.btnCancel = BindingUtils.findViewAsType(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    view.setOnClickListener(new NotificationSettingsFirstClickForwarder(target));
    view = BindingUtils.findView(R.id.btn_submit, source, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = BindingUtils.findViewAsType(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view.setOnClickListener(new NotificationSettingsSecondClickForwarder(target));
    target.imvHome = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    target.txvMpinLabel = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_mpin_label, source, "field 'txvMpinLabel'"), R.id.txv_mpin_label, "field 'txvMpinLabel'", TextView.class);
    // The PIN input is a NoMenuEditText from the app's Utility package and is stored in the
    // snake_case field edt_pin.
    target.edt_pin = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.edt_pin, source, "field 'edt_pin'"), R.id.edt_pin, "field 'edt_pin'", NoMenuEditText.class);
    target.txvNotificationType = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_notification_type, source, "field 'txvNotificationType'"), R.id.txv_notification_type, "field 'txvNotificationType'", TextView.class);
    // Setting a click listener makes the notification input clickable as well as editable, so taps
    // on it reach onClick through the third forwarder.
    view = BindingUtils.findView(R.id.edt_notification, source, "field 'edtNotification' and method 'onClick'");
    target.edtNotification = BindingUtils.findViewAsType(view, R.id.edt_notification, "field 'edtNotification'", EditText.class);
    view.setOnClickListener(new NotificationSettingsThirdClickForwarder(target));
    // The back image is wired only for clicks; the activity has no field for it in this binding.
    BindingUtils.findView(R.id.imv_back, source, "method 'onClick'").setOnClickListener(new NotificationSettingsFourthClickForwarder(target));
  }

  @Override
  public void unbind() {
    // This binding keeps no references of its own, so there is nothing to release here.
  }
}
