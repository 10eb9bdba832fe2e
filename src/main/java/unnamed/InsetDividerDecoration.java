/*
 * Gives every RecyclerView item an equal inset on all four sides and, after the items are drawn,
 * paints the theme's list divider below and to the right of each visible child. The constructor
 * reads the inset size once from a dimension resource and the drawable once from the theme; the
 * offset and drawing callbacks then reuse both values.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

public final class InsetDividerDecoration extends RecyclerView.ItemDecoration{
  /**
   * A single-attribute array, so index 0 of the TypedArray holds the theme's listDivider drawable.
   */
  public final static int[] LIST_DIVIDER_ATTRS = new int[] { android.R.attr.listDivider };
  public final  int insetPx;
  public final  Drawable divider;

  public InsetDividerDecoration(FragmentActivity context) {
    final TypedArray styledAttributes = context.obtainStyledAttributes(LIST_DIVIDER_ATTRS);
    divider = styledAttributes.getDrawable(0);

    // Recycled right after reading so the TypedArray goes back to the framework pool; the drawable
    // obtained from it stays usable.
    styledAttributes.recycle();

    insetPx = context.getResources().getDimensionPixelSize(R.dimen.card_insets);
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                             RecyclerView.State state) {
    // Same inset on every side: with insetPx 8, each item gets 8px on the left, top, right and
    // bottom, which leaves room for the dividers drawn at that distance.
    outRect.set(insetPx, insetPx, insetPx, insetPx);
  }

  @Override
  public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {

    // horizontal dividers below each child
    if (parent.getChildCount() != 0) {
      final int childCount = parent.getChildCount();
      for (int i = 0; i < childCount; i++) {
        final View child = parent.getChildAt(i);

        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                .getLayoutParams();
        // The bar is widened by margin and inset on both sides. For a child with bottom 200,
        // bottom margin 0, inset 8 and intrinsic height 2, it spans y 208 to 210.
        final int dividerLeft = child.getLeft() - params.leftMargin - insetPx;
        final int dividerRight = child.getRight() + params.rightMargin + insetPx;
        final int dividerTop = child.getBottom() + params.bottomMargin + insetPx;
        final int dividerBottom = dividerTop + divider.getIntrinsicHeight();

        divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
        divider.draw(canvas);
      }
    }

    // vertical dividers to the right of each child
    final int childCount = parent.getChildCount();
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);

      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
              .getLayoutParams();
      // The vertical bar sits insetPx to the right of the child's right margin and is as wide as
      // the drawable. It runs from insetPx above the top margin to insetPx below the bottom
      // margin.
      final int dividerLeft = child.getRight() + params.rightMargin + insetPx;
      final int dividerRight = dividerLeft + divider.getIntrinsicWidth();
      final int dividerTop = child.getTop() - params.topMargin - insetPx;
      final int dividerBottom = child.getBottom() + params.bottomMargin + insetPx;

      divider.setBounds(dividerLeft, dividerTop, dividerRight, dividerBottom);
      divider.draw(canvas);
    }
  }
}
