/*
 * A horizontal slider drawn on a canvas and used to set a card limit. A touch near the thumb
 * starts a drag. onTouchEvent turns each x position into a value through setValueFromX, which
 * snaps it to a multiple of 100 and passes it to setValue. setValue redraws the view and, when a
 * LimitsController is attached, writes the limit into the controller's JSON object, updates the
 * label, and updates the parent activity's submit state. onDraw passes targetValue and
 * currentValue to ViewUtils2.interpolate with 0.3 and stores the result back in currentValue
 * before drawing from it.
 */
package com.jalretix.chasetest.ui.Utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.jalretix.chasetest.ui.PostLoginCards.managecards.limits.CardLimitsActivity;
import com.jalretix.chasetest.ui.R;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.CardLimitsAdapter;
import unnamed.LimitsController;
import unnamed.ApiConstants;
import unnamed.ViewUtils2;

public class CustomProgressBar extends View {

    /**
     * The paints are built once in the constructor and reused on every draw, so onDraw allocates
     * none.
     */
    public final Paint trackPaint, fillPaint, thumbPaint;

    public float minValue = 0f;
    public float maxValue = 100f;
    public float currentValue = 0f;  // Animated value shown on screen
    public float targetValue = 0f;   // Final target value
    /**
     * Both sizes are in pixels. The track is inset by THUMB_RADIUS at each end, so the thumb stays
     * inside the view at minValue and maxValue.
     */
    public final float THUMB_RADIUS = 32f;
    public final float TRACK_HEIGHT = 16f;
    public boolean dragging = false;

    /**
     * Optional. When null, setValue only stores the value and redraws.
     */
    public LimitsController controller;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        trackPaint = new Paint();
        trackPaint.setColor(Color.parseColor("#D3D3D3"));
        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setAntiAlias(true);

        fillPaint = new Paint();
        fillPaint.setColor(Color.parseColor("#00B2E2"));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        thumbPaint = new Paint();
        thumbPaint.setColor(Color.parseColor("#00B2E2"));
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setAntiAlias(true);

        setClickable(true);
    }

    public void setValue(float newValue) {
        // Changes of 0.01 or less are ignored, so moves that snap to the same value skip the JSON
        // and label work.
        if (Math.abs(currentValue - newValue) > 0.01f) {
            currentValue = newValue;
            targetValue = newValue;
            invalidate();
            if (controller != null) {
                JSONObject cardLimitsArray = controller.limitObject;
                int position = controller.position;
                CardLimitsAdapter adapter = controller.adapter;
                // The cast truncates toward zero, so 1234.9 is stored and shown as 1234.
                int intValue = (int) newValue;
                String numericLimit = adapter.amountFormat.format(intValue);
                ((TextView) controller.viewHolder.binding.dialog).setText("Current Limit:\n " + controller.currency + " " + numericLimit);

                try {
                    cardLimitsArray.put(ApiConstants.LIMIT_KEYS[8], String.valueOf(intValue));
                    // changed is true when the new value differs from the value the adapter holds
                    // for this row.
                    String currentValuePosition = adapter.limitValue.get(position);
                    boolean unchanged = String.valueOf(intValue).equals(currentValuePosition);
                    boolean changed = !unchanged;
                    // Only refresh the submit state when the changed flag flips
                    if (changed != adapter.loaded) {
                        // adapter.loaded keeps the last changed state. Dragging from 500 to 600
                        // sets it to true once, 600 to 700 does nothing, and returning to 500
                        // clears it.
                        adapter.loaded = changed;
                        CardLimitsActivity parentActivity = adapter.parentActivity;
                        parentActivity.binding.btnSubmit.setBackground(parentActivity.getResources().getDrawable(
                                changed ? R.drawable.submit_button : R.drawable.submit_button));
                        parentActivity.confirmPending = changed;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps x to a fraction of the usable track. With width 564, no padding, a 0 to 10000 range and
     * x = 300, the fraction is (300 - 32) / 500 = 0.536, which gives 5360 and snaps to 5400.
     */
    public void setValueFromX(float x) {
        float paddingLeft = getPaddingLeft(), paddingRight = getPaddingRight();
        float touchArea = (x - (paddingLeft + THUMB_RADIUS))
                / (getWidth() - paddingLeft - paddingRight - 2 * THUMB_RADIUS);

        // Clamping makes touches beyond either end count as 0 or 1.
        touchArea = Math.max(0f, Math.min(1f, touchArea));

        float newValue;

        // The last 1% of the track jumps straight to maxValue, so the maximum can be reached even
        // when it is not a multiple of 100.
        if (touchArea >= 0.99f) {
            newValue = maxValue;
        } else {
            newValue = minValue + touchArea * (maxValue - minValue);
            newValue = Math.round(newValue / 100f) * 100f;
        }

        // Rounding can leave the range. With minValue 30 and fraction 0, 30 rounds to 0, and this
        // clamp brings it back to 30.
        newValue = Math.max(minValue, Math.min(maxValue, newValue));
        targetValue = newValue;

        setValue(newValue);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float paddingLeft = getPaddingLeft(), paddingRight = getPaddingRight();
        float paddingTop = getPaddingTop(), paddingBottom = getPaddingBottom();
        float width = getWidth() - paddingLeft - paddingRight;
        float height = getHeight() - paddingTop - paddingBottom;

        float centerY = paddingTop + height / 2f;

        // Track
        canvas.drawRect(
                paddingLeft + THUMB_RADIUS,
                centerY - TRACK_HEIGHT / 2f,
                paddingLeft + width - THUMB_RADIUS,
                centerY + TRACK_HEIGHT / 2f,
                trackPaint
        );

        // Smooth animation effect
        currentValue = ViewUtils2.interpolate(targetValue, currentValue, 0.3f, currentValue);
        // Uses the same geometry as setValueFromX. A value of 5000 in 0 to 10000 on a 564 px view
        // gives 0.5 × 500 = 250 px.
        float fillWidth = (currentValue - minValue) / (maxValue - minValue)
                * (width - 2 * THUMB_RADIUS);

        // Fill
        if (fillWidth > 0) {
            canvas.drawRect(
                    paddingLeft + THUMB_RADIUS,
                    centerY - TRACK_HEIGHT / 2f,
                    paddingLeft + THUMB_RADIUS + fillWidth,
                    centerY + TRACK_HEIGHT / 2f,
                    fillPaint
            );
        }

        // Thumb
        float thumbCenterX = paddingLeft + THUMB_RADIUS + fillWidth;
        canvas.drawCircle(thumbCenterX, centerY, THUMB_RADIUS, thumbPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height fits the thumb diameter, 64 px, plus vertical padding. The 200 px width is
        // only a request that resolveSize adjusts to the parent's spec.
        int desiredHeight = (int) (THUMB_RADIUS * 2 + getPaddingTop() + getPaddingBottom());

        int desiredWidth = 200;

        int width = View.resolveSize(desiredWidth, widthMeasureSpec);
        int height = View.resolveSize(desiredHeight, heightMeasureSpec);

        setMeasuredDimension(width, height);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float touchX = event.getX();
        float paddingLeft = getPaddingLeft(), paddingRight = getPaddingRight();
        // The same inset as onDraw, so thumbX matches where the thumb was drawn.
        float sliderLeft = paddingLeft + THUMB_RADIUS;
        float sliderRight = getWidth() - paddingRight - THUMB_RADIUS;
        float thumbX = sliderLeft
                + (currentValue - minValue) / (maxValue - minValue) * (sliderRight - sliderLeft);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press within three radii (96 px) of the thumb starts a drag and jumps the
                // value to the touch. Other presses fall through to the default handling.
                if (Math.abs(touchX - thumbX) <= THUMB_RADIUS * 3) {
                    dragging = true;
                    // Keeps a scrolling parent from taking over the gesture while the thumb is
                    // dragged.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setValueFromX(touchX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    setValueFromX(touchX);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Lets the parent intercept touches again, and asks for one more draw after
                    // the drag ends.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    postInvalidate();
                    return true;
                }
                break;
        }

        return super.onTouchEvent(event);
    }
}
