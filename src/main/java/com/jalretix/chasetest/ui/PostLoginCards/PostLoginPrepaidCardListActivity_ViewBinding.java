/*
 * Fills the card list activity's title, RecyclerView and home icon fields from source. It also
 * makes the back view hand each click to a click handler built around the activity.
 */
package com.jalretix.chasetest.ui.PostLoginCards;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.jalretix.chasetest.R;

import unnamed.BindingUtils;
import unnamed.CardListClickListener;
import unnamed.DebouncedClickListener;

/**
 * Binds the prepaid card list screen. Only imv_back gets a listener, and it has no field on target.
 */
public class PostLoginPrepaidCardListActivity_ViewBinding implements Unbinder {
    /**
     * Field names differ from the ids: titleView comes from txv_title, cardList from rv_list and
     * homeIcon from imv_home.
     */
    @UiThread
    public PostLoginPrepaidCardListActivity_ViewBinding(final PostLoginPrepaidCardListActivity target,
            View source) {
        target.titleView = BindingUtils.castView(BindingUtils.findRequiredView(R.id.txv_title, source, "field 'titleView'"), R.id.txv_title, "field 'titleView'", TextView.class);
        target.cardList = BindingUtils.castView(BindingUtils.findRequiredView(R.id.rv_list, source, "field 'cardList'"), R.id.rv_list, "field 'cardList'", RecyclerView.class);
        target.homeIcon = BindingUtils.castView(BindingUtils.findRequiredView(R.id.imv_home, source, "field 'homeIcon'"), R.id.imv_home, "field 'homeIcon'", ImageView.class);
        View view;
        view = BindingUtils.findRequiredView(R.id.imv_back, source, "method 'onClick'");
        view.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View clickedView) {
                // A new CardListClickListener is built on every click from target and the fixed
                // argument 1, so the binding keeps no reference to it between clicks. The clicked
                // view is passed to its onClick.
                new CardListClickListener(target, 1).onClick(clickedView);
            }
        });
    }

    /**
     * Nothing is released, and the three fields stay set.
     */
    @Override
    public void unbind() {
    }
}
