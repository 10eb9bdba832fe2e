/*
 * Wires the statement screen's widgets into FullStatementActivity's fields and attaches its click
 * handlers, all inside the constructor on the UI thread. Each widget is looked up by resource id
 * in the given root view through BindingUtils.findRequiredView, then cast to its widget class with
 * findRequiredViewAsType; the quoted text passed with each call names the field or method the view
 * is for. Seven views get a listener, and every one of those listeners ends in the same
 * activity.onClick(view), so the activity has to branch on the view it receives. Only views with a
 * field are stored on the activity.
 */
package com.jalretix.chasetest.ui.Accounts;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;
import com.jalretix.chasetest.ui.Utility.NoMenuEditText;

import unnamed.BindingUtils;

public class FullStatementActivity_ViewBinding implements Unbinder {
    @UiThread
    public FullStatementActivity_ViewBinding(final FullStatementActivity fullStatementActivity, View view) {
        fullStatementActivity.txvTitle = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvTitle, view, "field 'txvTitle'"), R.id.txvTitle, "field 'txvTitle'", TextView.class);
        // The view is found once and used twice, stored in edtDurtion and given the listener, so
        // both steps refer to R.id.edtDurtion; the field and the layout id share this spelling and
        // would have to change together.
        View findRequiredView = BindingUtils.findRequiredView(R.id.edtDurtion, view, "field 'edtDurtion' and method 'onClick'");
        fullStatementActivity.edtDurtion = BindingUtils.findRequiredViewAsType(findRequiredView, R.id.edtDurtion, "field 'edtDurtion'", NoMenuEditText.class);
        findRequiredView.setOnClickListener(new DurationClickListener(fullStatementActivity));
        // Cancel and submit follow the same find, store as Button, then attach listener order,
        // each with its own listener class from this package.
        View findRequiredView2 = BindingUtils.findRequiredView(R.id.btnCancel, view, "field 'btnCancel' and method 'onClick'");
        fullStatementActivity.btnCancel = BindingUtils.findRequiredViewAsType(findRequiredView2, R.id.btnCancel, "field 'btnCancel'", Button.class);
        findRequiredView2.setOnClickListener(new CancelClickListener(fullStatementActivity));
        View findRequiredView3 = BindingUtils.findRequiredView(R.id.btnSubmit, view, "field 'btnSubmit' and method 'onClick'");
        fullStatementActivity.btnSubmit = BindingUtils.findRequiredViewAsType(findRequiredView3, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
        findRequiredView3.setOnClickListener(new SubmitClickListener(fullStatementActivity));
        fullStatementActivity.txvDuration = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvDuration, view, "field 'txvDuration'"), R.id.txvDuration, "field 'txvDuration'", TextView.class);
        fullStatementActivity.imvHome = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.imvHome, view, "field 'imvHome'"), R.id.imvHome, "field 'imvHome'", ImageView.class);
        fullStatementActivity.txvSourceAccount = BindingUtils.findRequiredViewAsType(BindingUtils.findRequiredView(R.id.txvSourceAccount, view, "field 'txvSourceAccount'"), R.id.txvSourceAccount, "field 'txvSourceAccount'", TextView.class);
        // edtSourceAccount is both a NoMenuEditText field and a click target, so the activity
        // receives this exact view in onClick.
        View findRequiredView4 = BindingUtils.findRequiredView(R.id.edtSourceAccount, view, "field 'edtSourceAccount' and method 'onClick'");
        fullStatementActivity.edtSourceAccount = BindingUtils.findRequiredViewAsType(findRequiredView4, R.id.edtSourceAccount, "field 'edtSourceAccount'", NoMenuEditText.class);
        findRequiredView4.setOnClickListener(new SourceAccountClickListener(fullStatementActivity));
        // imgHome, btnFirst and btnSecond get click listeners only and are kept in no field;
        // imgHome is a different id from the imvHome field bound above.
        BindingUtils.findRequiredView(R.id.imgHome, view, "method 'onClick'").setOnClickListener(new HomeClickListener(fullStatementActivity));
        BindingUtils.findRequiredView(R.id.btnFirst, view, "method 'onClick'").setOnClickListener(new FirstClickListener(fullStatementActivity));
        BindingUtils.findRequiredView(R.id.btnSecond, view, "method 'onClick'").setOnClickListener(new SecondClickListener(fullStatementActivity));
    }

    /**
     * Empty body: no fields are cleared and no listeners removed, so the activity keeps every
     * reference set by the constructor.
     */
    public void unbind() {
    }
}
