/*
 * One view-binding class serves four layouts. Each constructor stamps layoutKind (0 for
 * RelativeLayout, 1 and 2 for LinearLayout, 3 for ConstraintLayout) and fills the generic slots
 * titleView, firstView to fourthView, valueView and listView. The screen-specific named fields are
 * set only by the constructors whose layouts have them and stay null otherwise. getRoot reads
 * layoutKind to cast root back to the type it was given as.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutBinding implements ViewBinding {
    public final TextView firstView;
    public final Object fourthView;
    /**
     * Fixed by the constructor and read only by getRoot; it ranges from 0 to 3, so the cast there
     * always matches the root that was passed.
     */
    public final int layoutKind;
    public final ViewGroup root;
    public final View listView;
    public final TextView secondView;
    public final TextView thirdView;
    public final TextView titleView;
    public final Object valueView;
    // cards: the names the card screens (mini statement, view bill, limits) read these views by
    public CardDetailsBinding cardView, cardDetails;
    public HeaderBinding headerLayout;
    public TextView btnSubmit, tvHeader, tvHeader2, tvHeader3, tvCardType;
    public RecyclerView rvList;
    public EditText selectionText;

    /**
     * Kind 2. The choice between this overload and the kind 1 constructor rests on the fourth
     * argument: an EditText selects this one and a HeaderBinding the other. The EditText doubles
     * as listView and selectionText, and the HeaderBinding lands only in valueView, so
     * headerLayout stays null here.
     */
    public LayoutBinding(LinearLayout root, TextView titleView, CardDetailsBinding fragAccounts, EditText firstView, HeaderBinding secondView, TextView thirdView, TextView fifthView, TextView sixthView) {
        this.layoutKind = 2;
        this.cardView = this.cardDetails = fragAccounts;
        this.selectionText = firstView;
        this.root = root;
        this.titleView = titleView;
        this.fourthView = fragAccounts;
        this.listView = firstView;
        this.valueView = secondView;
        this.firstView = thirdView;
        this.secondView = fifthView;
        this.thirdView = sixthView;
    }

    /**
     * Kind 1: titleView is also exposed as btnSubmit, and the RecyclerView as both rvList and
     * listView; selectionText and tvCardType stay null.
     */
    public LayoutBinding(LinearLayout root, TextView titleView, CardDetailsBinding viewPager, HeaderBinding tabLayout, RecyclerView textView, TextView textView3, TextView textView4, TextView textView5) {
        this.layoutKind = 1;
        this.cardView = this.cardDetails = viewPager;
        this.headerLayout = tabLayout;
        this.btnSubmit = titleView;
        this.rvList = textView;
        this.tvHeader = textView3;
        this.tvHeader2 = textView4;
        this.tvHeader3 = textView5;
        this.root = root;
        this.titleView = titleView;
        this.fourthView = viewPager;
        this.valueView = tabLayout;
        this.listView = textView;
        this.firstView = textView3;
        this.secondView = textView4;
        this.thirdView = textView5;
    }

    /**
     * Kind 3 fills only the generic slots, so every named field, such as cardView or rvList, is
     * null for this layout. The status text is stored as fourthView and the card number as
     * listView.
     */
    public LayoutBinding(ConstraintLayout root, TextView titleView, TextView dateTextView, TextView timeTextView, TextView bankTextView, TextView statusText, TextView cardTypeText, TextView cardNumberText) {
        this.layoutKind = 3;
        this.root = root;
        this.titleView = titleView;
        this.firstView = dateTextView;
        this.secondView = timeTextView;
        this.thirdView = bankTextView;
        this.fourthView = statusText;
        this.valueView = cardTypeText;
        this.listView = cardNumberText;
    }

    /**
     * Kind 0: the named fields overlap the generic ones, for example firstPage is both secondView
     * and tvCardType, and totalcount is both fourthView and tvHeader2; no card bindings are set.
     */
    public LayoutBinding(RelativeLayout noListLayout, TextView view, HeaderBinding g, RecyclerView orderListView, TextView loadingProgressBar, TextView firstPage, TextView nextPage, TextView totalcount) {
        this.layoutKind = 0;
        this.headerLayout = g;
        this.btnSubmit = view;
        this.tvCardType = firstPage;
        this.tvHeader = nextPage;
        this.tvHeader2 = totalcount;
        this.root = noListLayout;
        this.titleView = view;
        this.valueView = g;
        this.listView = orderListView;
        this.firstView = loadingProgressBar;
        this.secondView = firstPage;
        this.thirdView = nextPage;
        this.fourthView = totalcount;
    }

    @Override  // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch(this.layoutKind) {
            case 0: {
                return (RelativeLayout)this.root;
            }
            case 1: {
                return (LinearLayout)this.root;
            }
            case 2: {
                return (LinearLayout)this.root;
            }
            default: {
                return (ConstraintLayout)this.root;
            }
        }
    }
}
