/*
 * Builds the onboarding screen: a ViewPager filled by EducationPagerAdapter, plus one indicator
 * dot for each page the adapter reports. The next, previous, skip and done buttons each get an
 * EducationClickListener built with this activity and a distinct integer from 0 to 3. Page changes
 * go to an EducationPageListener that also gets this activity. All setup runs inside one try with
 * an empty catch, so an exception partway leaves every later step undone without any message.
 */
package com.jalretix.chasetest.ui.PreLogin;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.jalretix.chasetest.ui.R;

import unnamed.AppUtils;
import unnamed.EducationClickListener;
import unnamed.EducationPageListener;
import unnamed.EducationPagerAdapter;

public class MfukoniEducationScreenActivity extends AppCompatActivity {

    public Button arrowButton;
    public Button prevArrowButton;
    public Button doneButton;
    public Button skipButton;
    public ImageView dotView;
    public LinearLayout sliderDotsLayout;
    public RelativeLayout rootLayout;
    /**
     * Copied from the adapter's count after the adapter is set. It sizes dotViews, so each dot
     * index matches a pager position.
     */
    public int pageCount;
    public TextView titleView;
    public ImageView[] dotViews;
    public ViewPager viewPager;
    /**
     * Holds four drawable ids; this class does not read them itself.
     */
    public final int[] pageImages = new int[]{R.drawable.edu_new1, R.drawable.edu_new2,
            R.drawable.edu_new3, R.drawable.edu_new4};

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String tag = AppUtils.tag;
        setContentView(R.layout.mfukonieduscreens);
        try {

            Typeface typeface = Typeface.createFromAsset(this.getAssets(), "Outfit-Regular.ttf");
            rootLayout = findViewById(R.id.relayout);
            doneButton = findViewById(R.id.done);
            skipButton = findViewById(R.id.skip);
            prevArrowButton = findViewById(R.id.prevarrow);
            // header
            titleView = findViewById(R.id.slidelst_header_title1);

            arrowButton = findViewById(R.id.arrow);

            dotView = findViewById(R.id.dot);

            ImageView tableIcon = findViewById(R.id.imgshop);

            sliderDotsLayout = findViewById(R.id.SliderDots);

            titleView.setTypeface(typeface);
            skipButton.setTypeface(typeface);
            doneButton.setTypeface(typeface);

            // change custom title
            titleView.setText("Convenient Financial Services Access");

            // The pager opens on item 0, so the previous arrow starts hidden.
            prevArrowButton.setVisibility(View.GONE);

            // background color
            rootLayout.setBackgroundColor(getResources().getColor(R.color.primarydark));

            // pagination dot image
            dotView.setImageResource(R.drawable.pagedot);

            // next arrow
            arrowButton.setOnClickListener(new EducationClickListener(MfukoniEducationScreenActivity.this,0));


            // previous arrow
            prevArrowButton.setOnClickListener(new EducationClickListener(MfukoniEducationScreenActivity.this,1));


            // Skip takes mode 2 and done takes mode 3, next to the next-arrow's 0 and the
            // previous-arrow's 1.
            skipButton.setOnClickListener(new EducationClickListener(MfukoniEducationScreenActivity.this,2));
            doneButton.setOnClickListener(new EducationClickListener(MfukoniEducationScreenActivity.this,3));

            viewPager =  findViewById(R.id.myviewpager);
            EducationPagerAdapter pagerAdapter = new EducationPagerAdapter(this, MfukoniEducationScreenActivity.this);
            viewPager.setAdapter(pagerAdapter);
            // Item 0 matches the dot marked active after the loop below.
            viewPager.setCurrentItem(0);
            viewPager.setOnPageChangeListener(new EducationPageListener(MfukoniEducationScreenActivity.this));


            pageCount = pagerAdapter.count;
            dotViews = new ImageView[pageCount];

            // one indicator dot per page
            for (int i = 0; i < pageCount; i++) {
                dotViews[i] = new ImageView(this);
                dotViews[i].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                        R.drawable.dashboard_non_active_dot_large));
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                params.setMargins(10, 0, 10, 0);
                sliderDotsLayout.addView(dotViews[i], params);
            }
            // Marks the first dot as active. With a count of 0, indexing dotViews[0] throws, and
            // the empty catch swallows the exception.
            dotViews[0].setImageDrawable(ContextCompat.getDrawable(getApplicationContext(),
                    R.drawable.dashboard_active_dot_large));
        } catch (Exception ex) {
        }
    }


}
