/*
 * Forwards each frame of a ValueAnimator to one of three handlers picked by kind: 0 goes to the
 * drawer layout helper, 1 refreshes an ep0 drawable, and any other value goes to the back helper
 * of a clipped rounded-corner layout. The target is cast for the chosen kind on every update, so a
 * kind that does not match the target fails with ClassCastException only once the animation runs.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.internal.ClippableRoundedCornerLayout;
import com.google.android.material.motion.MaterialMainContainerBackHelper;
import com.google.android.material.navigation.DrawerLayoutUtils;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
   public final int kind;
   public final Drawable.Callback target;

   public AnimatorUpdateDispatcher(Drawable.Callback target, int kind) {
      super();
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.kind) {
      case 0:
         DrawerLayoutUtils.a((DrawerLayout)this.target, animator);
         return;
      case 1:
         ep0 drawable = (ep0)this.target;
         int mode = drawable.N;
         // A mode of 0 counts as 1, so only an explicit 2 invalidates the whole drawable.
         if(mode == 0) {
            mode = 1;
         }

         boolean redraw;
         if(mode == 2) {
            redraw = true;
         } else {
            redraw = false;
         }

         if(redraw) {
            drawable.invalidateSelf();
         } else {
            bq layer = drawable.m;
            // With no layer set, an update whose mode is not 2 changes nothing.
            if(layer != null) {
               layer.p(drawable.b.a());
            }
         }

         return;
      default:
         MaterialMainContainerBackHelper.a((ClippableRoundedCornerLayout)this.target, animator);
      }
   }
}
