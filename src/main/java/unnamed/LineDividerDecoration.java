/*
 * Draws a horizontal line drawable under each visible RecyclerView child, spanning the list's
 * width inside its left and right padding.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

public final class LineDividerDecoration extends RecyclerView.ItemDecoration {

  public final Drawable divider;

  public LineDividerDecoration(Context context) {

    this.divider = context.getResources().getDrawable(R.drawable.line_divider);
  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
    int left = parent.getPaddingLeft();
    int right = parent.getWidth() - parent.getPaddingRight();

    int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = parent.getChildAt(i);

      RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

      // Each line starts just below the child's bottom margin and is as tall as the drawable;
      // getItemOffsets is not overridden, so no space is reserved and the line is painted over
      // whatever lies beneath.
      int top = child.getBottom() + params.bottomMargin;
      int bottom = top + divider.getIntrinsicHeight();

      divider.setBounds(left, top, right, bottom);
      divider.draw(canvas);
    }
  }
}
