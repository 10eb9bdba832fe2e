/*
 * Wires the profile screen's views into a MyProfileActivity. The constructor looks up each id
 * under the given root view and stores the result in the matching activity field. It then attaches
 * two click forwarders that call back into the activity's onClick(View). The activity's view
 * fields are set only once this constructor returns. unbind does nothing, so the fields and
 * listeners stay in place after it is called.
 */
package com.jalretix.chasetest.ui.Settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.BindingUtils;

public class MyProfileActivity_ViewBinding implements Unbinder {
  /**
   * Each lookup has two steps. findView takes the id, the root and a text naming the field it
   * serves. findViewAsType then takes that view, the same id and the field's class, and its result
   * is stored in the field.
   */
  @UiThread
  public MyProfileActivity_ViewBinding(MyProfileActivity target, View source) {
    target.txvTitle = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_title, source, "field 'txvTitle'"), R.id.txv_title, "field 'txvTitle'", TextView.class);
    target.imvHome = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.imv_home, source, "field 'imvHome'"), R.id.imv_home, "field 'imvHome'", ImageView.class);
    // The profile image comes from id img_profile, not an imv_ id, and is typed as CircleImageView
    // from the circleimageview library.
    target.imvProfile = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.img_profile, source, "field 'imvProfile'"), R.id.img_profile, "field 'imvProfile'", CircleImageView.class);
    target.txvName = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_name, source, "field 'txvName'"), R.id.txv_name, "field 'txvName'", TextView.class);
    target.txvMobileNumberTop = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_mobile_number_top, source, "field 'txvMobileNumberTop'"), R.id.txv_mobile_number_top, "field 'txvMobileNumberTop'", TextView.class);
    target.txvPersonalDetails = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_personal_details, source, "field 'txvPersonalDetails'"), R.id.txv_personal_details, "field 'txvPersonalDetails'", TextView.class);
    target.txvEmailId = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_email_id, source, "field 'txvEmailId'"), R.id.txv_email_id, "field 'txvEmailId'", TextView.class);
    target.txvEmailIdValue = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_email_id_value, source, "field 'txvEmailIdValue'"), R.id.txv_email_id_value, "field 'txvEmailIdValue'", TextView.class);
    target.txvMobileNumber = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_mobile_number, source, "field 'txvMobileNumber'"), R.id.txv_mobile_number, "field 'txvMobileNumber'", TextView.class);
    target.txvMobileNumberValue = BindingUtils.findViewAsType(
        BindingUtils.findView(R.id.txv_mobile_number_value, source, "field 'txvMobileNumberValue'"), R.id.txv_mobile_number_value, "field 'txvMobileNumberValue'", TextView.class);
    // The back image and the done button get no activity field, only listeners. Both forwarders
    // lead to the same onClick, which receives the clicked view.
    BindingUtils.findView(R.id.imv_back, source, "method 'onClick'").setOnClickListener(new MyProfileFirstClickForwarder(target));
    BindingUtils.findView(R.id.btn_done, source, "method 'onClick'").setOnClickListener(new MyProfileSecondClickForwarder(target));
  }

  @Override
  public void unbind() {
  }
}
