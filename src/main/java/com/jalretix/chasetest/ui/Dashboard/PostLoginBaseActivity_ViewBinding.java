/*
 * Looks up the navigation and drawer views shared by the screens shown after login and stores them
 * on a PostLoginBaseActivity. Each view is found under source by a numeric id, cast to its widget
 * type and assigned to a field; no listeners are attached here. DashboardActivity_ViewBinding
 * calls this constructor first and inherits its unbind.
 */
package com.jalretix.chasetest.ui.Dashboard;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import de.hdodenhof.circleimageview.CircleImageView;

import unnamed.BindingUtils;

/**
 * Subclass bindings extend this class, so its constructor must keep working when a subclass calls
 * it through super with a subclass activity as target.
 */
public class PostLoginBaseActivity_ViewBinding implements Unbinder {
  @UiThread
  public PostLoginBaseActivity_ViewBinding(PostLoginBaseActivity target, View source) {
    // Five sections, home, accounts, know, statement and apply now, each get a text label here,
    // then an icon and an enclosing LinearLayout in the next two groups, in the same section
    // order.
    target.txvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131297317, source, "field 'txvHome'"), 2131297317, "field 'txvHome'", TextView.class);
    target.txvAccounts = BindingUtils.castView(BindingUtils.findRequiredView(2131297259, source, "field 'txvAccounts'"), 2131297259, "field 'txvAccounts'", TextView.class);
    target.txvKnow = BindingUtils.castView(BindingUtils.findRequiredView(2131297320, source, "field 'txvKnow'"), 2131297320, "field 'txvKnow'", TextView.class);
    target.txvStatement = BindingUtils.castView(BindingUtils.findRequiredView(2131297356, source, "field 'txvStatement'"), 2131297356, "field 'txvStatement'", TextView.class);
    target.txvApplyNow = BindingUtils.castView(BindingUtils.findRequiredView(2131297265, source, "field 'txvApplyNow'"), 2131297265, "field 'txvApplyNow'", TextView.class);
    target.imvHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296668, source, "field 'imvHome'"), 2131296668, "field 'imvHome'", ImageView.class);
    target.imvAccounts = BindingUtils.castView(BindingUtils.findRequiredView(2131296665, source, "field 'imvAccounts'"), 2131296665, "field 'imvAccounts'", ImageView.class);
    target.imvKnow = BindingUtils.castView(BindingUtils.findRequiredView(2131296671, source, "field 'imvKnow'"), 2131296671, "field 'imvKnow'", ImageView.class);
    target.imvStatement = BindingUtils.castView(BindingUtils.findRequiredView(2131296678, source, "field 'imvStatement'"), 2131296678, "field 'imvStatement'", ImageView.class);
    target.imvApplyNow = BindingUtils.castView(BindingUtils.findRequiredView(2131296666, source, "field 'imvApplyNow'"), 2131296666, "field 'imvApplyNow'", ImageView.class);
    target.llHome = BindingUtils.castView(BindingUtils.findRequiredView(2131296767, source, "field 'llHome'"), 2131296767, "field 'llHome'", LinearLayout.class);
    target.llAccounts = BindingUtils.castView(BindingUtils.findRequiredView(2131296758, source, "field 'llAccounts'"), 2131296758, "field 'llAccounts'", LinearLayout.class);
    target.llKnow = BindingUtils.castView(BindingUtils.findRequiredView(2131296768, source, "field 'llKnow'"), 2131296768, "field 'llKnow'", LinearLayout.class);
    target.llStatement = BindingUtils.castView(BindingUtils.findRequiredView(2131296777, source, "field 'llStatement'"), 2131296777, "field 'llStatement'", LinearLayout.class);
    target.llApplyNow = BindingUtils.castView(BindingUtils.findRequiredView(2131296759, source, "field 'llApplyNow'"), 2131296759, "field 'llApplyNow'", LinearLayout.class);
    // The remaining views belong to the navigation header and drawer: the nav icon, the content
    // layout, the profile and user images, the name and version labels, and the drawer list, which
    // is a RecyclerView.
    target.imvNav = BindingUtils.castView(BindingUtils.findRequiredView(2131296673, source, "field 'imvNav'"), 2131296673, "field 'imvNav'", ImageView.class);
    target.llContent = BindingUtils.castView(BindingUtils.findRequiredView(2131296763, source, "field 'llContent'"), 2131296763, "field 'llContent'", LinearLayout.class);
    // This view and imvUserImage are cast to CircleImageView from the de.hdodenhof library rather
    // than to a plain ImageView.
    target.imvNavProfile = BindingUtils.castView(BindingUtils.findRequiredView(2131296674, source, "field 'imvNavProfile'"), 2131296674, "field 'imvNavProfile'", CircleImageView.class);
    target.txvNavName = BindingUtils.castView(BindingUtils.findRequiredView(2131297334, source, "field 'txvNavName'"), 2131297334, "field 'txvNavName'", TextView.class);
    target.txvVersion = BindingUtils.castView(BindingUtils.findRequiredView(2131297371, source, "field 'txvVersion'"), 2131297371, "field 'txvVersion'", TextView.class);
    target.listViewDrawer = BindingUtils.castView(BindingUtils.findRequiredView(2131296719, source, "field 'listViewDrawer'"), 2131296719, "field 'listViewDrawer'", RecyclerView.class);
    target.imvUserImage = BindingUtils.castView(BindingUtils.findRequiredView(2131296679, source, "field 'imvUserImage'"), 2131296679, "field 'imvUserImage'", CircleImageView.class);
  }

  /**
   * Leaves every field set: unlike the transaction PIN binding, it keeps no target to clear and
   * has no guard against being called twice.
   */
  @Override
  public void unbind() {
  }
}
