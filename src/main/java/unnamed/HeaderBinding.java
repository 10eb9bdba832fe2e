package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.R;

/**
 * View binding of a screen's title bar (an included header layout): the back icon (imv_back), the
 * title (txv_title) and the home or action icon (imv_home). The screens read these three views
 * under several names each, so every name of a view points at the same view.
 */
public final class HeaderBinding implements ViewBinding {
    public final View rootView;
    public final ImageView imvBack, imvHome;
    public final TextView txvTitle;
    public final View backButton, backIcon, imgBack, ivBack, navIcon, iconView;
    public final View actionButton, actionIcon, actionView, homeIcon, ivHome, closeIcon, closeButton, imgLogo,
            moreOptionsContainer;
    public final View title, titleText, titleView, headerTitle, textView, tvTitle, txvLabel;

    public HeaderBinding(View rootView, ImageView back, TextView title, ImageView home) {
        this(rootView, back, title, (View) home);
    }

    /** cards: home may be another view (the card result box's button). */
    private HeaderBinding(View rootView, ImageView back, TextView title, View home) {
        this.rootView = rootView;
        this.imvBack = back;
        this.backButton = back;
        this.backIcon = back;
        this.imgBack = back;
        this.ivBack = back;
        this.navIcon = back;
        this.iconView = back;
        this.txvTitle = title;
        this.title = title;
        this.titleText = title;
        this.titleView = title;
        this.headerTitle = title;
        this.textView = title;
        this.tvTitle = title;
        this.txvLabel = title;
        this.imvHome = home instanceof ImageView ? (ImageView) home : null;
        this.actionButton = home;
        this.actionIcon = home;
        this.actionView = home;
        this.homeIcon = home;
        this.ivHome = home;
        this.closeIcon = home;
        this.closeButton = home;
        this.imgLogo = home;
        this.moreOptionsContainer = home;
        this.helpIcon = this.homeButton = home;
    }

    public static HeaderBinding bind(View rootView) {
        return new HeaderBinding(rootView, rootView.findViewById(R.id.imv_back), rootView.findViewById(R.id.txv_title),
                rootView.findViewById(R.id.imv_home));
    }

    /** cards: the card result box (layout activity_card's result_layout): icon, text, and a Button as its action. */
    public static HeaderBinding bindResult(View rootView) {
        return new HeaderBinding(rootView, rootView.findViewById(R.id.imv_back), rootView.findViewById(R.id.txv_title),
                rootView.<View>findViewById(R.id.imv_home));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // more: the loan and other-card screens' names for the home icon
    public final View helpIcon, homeButton;
}
