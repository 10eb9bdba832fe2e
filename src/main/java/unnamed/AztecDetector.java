/*
 * Finds an Aztec symbol in a BitImage and samples it into a module grid. detect finds a rough
 * center with BoundingBoxDetector or diagonal walks, counts the alternating square rings around it
 * with getFirstDifferent and getColor, widens that square with expandSquare to the ring of
 * parameter modules, reads its sides with sampleLine, matches the orientation marks,
 * error-corrects the parameter words and derives the symbol size. detect writes compact,
 * layerCount, dataBlockCount, centerLayerCount and shift, and getDimension reads them, so
 * getDimension is meaningful only after detect has parsed the parameters.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

public final class AztecDetector {

   /**
    * Four 12-bit orientation patterns. detect takes the first whose bit difference from the read
    * corner bits is at most 2, and that pattern's index becomes shift.
    */
   public static final int[] EXPECTED_CORNER_BITS = new int[]{3808, 476, 2107, 1799};
   public boolean compact;
   public int layerCount;
   public int dataBlockCount;
   /**
    * Rings counted by detect, from 1 up to at most 9. Only 5 (compact) or 7 (full) is accepted,
    * and twice the count is the number of modules read per side.
    */
   public int centerLayerCount;
   public int shift;
   public final BitImage image;

   public AztecDetector(BitImage image) {
      super();
      this.image = image;
   }

   // Scales the square given by its four corners around its center from oldSide to newSide.
   public static Point2[] expandSquare(Point2[] corners, float oldSide, float newSide) {
      // ratio = newSide / (2 * oldSide) applied to a whole diagonal is the half-diagonal scaled by
      // newSide/oldSide. For example, corners (0,0) and (7,7) scaled from 7 to 10 give center 3.5,
      // offset -5 and new corners (-1.5,-1.5) and (8.5,8.5). The two diagonals are scaled
      // separately, so the corners need not form an exact square.
      Point2[] result = new Point2[4];
      float ratio = newSide / (oldSide * 2.0F);
      Point2 corner0 = corners[0];
      float x0 = corner0.x;
      Point2 corner2 = corners[2];
      float x2 = corner2.x;
      float y0 = corner0.y;
      float y2 = corner2.y;
      float centerX = (x0 + x2) / 2.0F;
      float centerY = (y0 + y2) / 2.0F;
      float dx = (x0 - x2) * ratio;
      float dy = (y0 - y2) * ratio;
      result[0] = new Point2(centerX + dx, centerY + dy);
      Point2 opposite = new Point2(centerX - dx, centerY - dy);
      Point2 corner1 = corners[1];
      float x1 = corner1.x;
      Point2 corner3 = corners[3];
      float x3 = corner3.x;
      float y1 = corner1.y;
      float y3 = corner3.y;
      float centerX2 = (x1 + x3) / 2.0F;
      float centerY2 = (y1 + y3) / 2.0F;
      float dx2 = (x1 - x3) * ratio;
      float dy2 = ratio * (y1 - y3);
      result[1] = new Point2(centerX2 + dx2, centerY2 + dy2);
      result[2] = opposite;
      result[3] = new Point2(centerX2 - dx2, centerY2 - dy2);
      return result;
   }

   /**
    * Throws NotFoundException when no 5- or 7-ring center is found, a corner falls outside the
    * image, no orientation pattern matches or the parameters cannot be corrected. With mirror set,
    * corners 0 and 2 are swapped, which reverses the order in which the sides are read.
    */
   public final ya detect(boolean mirror) throws NotFoundException {
      BitImage image = this.image;

      Point2 pointA;
      Point2 pointB;
      Point2 pointC;
      Point2 pointD;
      try {
         Point2[] cornerPoints = (new BoundingBoxDetector(image)).detect();
         pointA = cornerPoints[0];
         pointB = cornerPoints[1];
         pointC = cornerPoints[2];
         pointD = cornerPoints[3];
      } catch (NotFoundException e) {
         // Fall back to walking outwards from the image center
         int cx = image.width / 2;
         int cy = image.height / 2;
         // Each walk starts 7 pixels diagonally from the center and follows unset pixels outward,
         // so the four end points surround the center.
         pointA = getFirstDifferent(new MutablePoint(cx + 7, cy - 7, 1), false, 1, -1).toPoint();
         pointB = getFirstDifferent(new MutablePoint(cx + 7, cy + 7, 1), false, 1, 1).toPoint();
         pointC = getFirstDifferent(new MutablePoint(cx - 7, cy + 7, 1), false, -1, 1).toPoint();
         pointD = getFirstDifferent(new MutablePoint(cx - 7, cy - 7, 1), false, -1, -1).toPoint();
      }

      int centerX = ContextUtils.round((pointA.x + pointD.x + pointB.x + pointC.x) / 4.0F);
      int centerY = ContextUtils.round((pointA.y + pointD.y + pointB.y + pointC.y) / 4.0F);

      Point2 innerA;
      Point2 innerB;
      Point2 innerC;
      Point2 innerD;
      try {
         // The second search starts at the rough center, and the average of its corners is where
         // the ring walk begins.
         Point2[] cornerPoints = (new BoundingBoxDetector(image, 15, centerX, centerY)).detect();
         innerA = cornerPoints[0];
         innerB = cornerPoints[1];
         innerC = cornerPoints[2];
         innerD = cornerPoints[3];
      } catch (NotFoundException e) {
         innerA = getFirstDifferent(new MutablePoint(centerX + 7, centerY - 7, 1), false, 1, -1).toPoint();
         innerB = getFirstDifferent(new MutablePoint(centerX + 7, centerY + 7, 1), false, 1, 1).toPoint();
         innerC = getFirstDifferent(new MutablePoint(centerX - 7, centerY + 7, 1), false, -1, 1).toPoint();
         innerD = getFirstDifferent(new MutablePoint(centerX - 7, centerY - 7, 1), false, -1, -1).toPoint();
      }

      int middleX = ContextUtils.round((innerA.x + innerD.x + innerB.x + innerC.x) / 4.0F);
      int middleY = ContextUtils.round((innerA.y + innerD.y + innerB.y + innerC.y) / 4.0F);
      MutablePoint pinA = new MutablePoint(middleX, middleY, 1);
      this.centerLayerCount = 1;
      boolean color = true;
      MutablePoint pinB = pinA;
      MutablePoint pinC = pinB;
      MutablePoint pinD = pinC;
      int pinDY;
      int pinDX;
      int pinAY;
      int pinAX;

      // Walk outwards ring by ring while the bull's eye rings stay square and uniform
      while(true) {
         // These are captured before pinA and pinD are overwritten below, so after any break they
         // still describe the last ring that passed the checks.
         int layers = this.centerLayerCount;
         pinDY = pinD.y;
         pinDX = pinD.x;
         pinAY = pinA.y;
         pinAX = pinA.x;
         if(layers >= 9) {
            break;
         }

         pinA = getFirstDifferent(pinA, color, 1, -1);
         MutablePoint poutB = getFirstDifferent(pinB, color, 1, 1);
         MutablePoint poutC = getFirstDifferent(pinC, color, -1, 1);
         pinD = getFirstDifferent(pinD, color, -1, -1);
         // From the third ring on, ratio = newDiagonal * n / (oldDiagonal * (n + 2)). For example,
         // n = 3, old 30 and new 50 give 150/150 = 1; any value outside 0.75..1.25 ends the walk.
         if(this.centerLayerCount > 2) {
            int newDX = pinD.x;
            int newAX = pinA.x;
            int diffX = newDX - newAX;
            int newDY = pinD.y;
            int newAY = pinA.y;
            int diffY = newDY - newAY;
            float scaled = (float)Math.sqrt(diffY * diffY + diffX * diffX) * this.centerLayerCount;
            int oldDiffX = pinDX - pinAX;
            int oldDiffY = pinDY - pinAY;
            double ratio = scaled / ((float)Math.sqrt(oldDiffY * oldDiffY + oldDiffX * oldDiffX) * (this.centerLayerCount + 2));
            if(ratio < 0.75D || ratio > 1.25D) {
               break;
            }

            // These points lie 3 pixels inside each new corner. Each of the four lines joining
            // them must be uniform, and all four must share one color, or the walk ends.
            MutablePoint checkA = new MutablePoint(newAX - 3, newAY + 3, 1);
            MutablePoint checkB = new MutablePoint(poutB.x - 3, poutB.y - 3, 1);
            MutablePoint checkC = new MutablePoint(poutC.x + 3, poutC.y - 3, 1);
            MutablePoint checkD = new MutablePoint(newDX + 3, newDY + 3, 1);
            int ringColor = getColor(checkD, checkA);
            if(ringColor == 0 || getColor(checkA, checkB) != ringColor || getColor(checkB, checkC) != ringColor || getColor(checkC, checkD) != ringColor) {
               break;
            }
         }

         // The rings alternate in color. pinB and pinC advance only once a ring has been accepted.
         color = !color;
         this.centerLayerCount++;
         pinC = poutC;
         pinB = poutB;
      }

      int layers = this.centerLayerCount;
      // Any other count fails, including a walk that stopped at 9.
      if(layers != 5 && layers != 7) {
         throw NotFoundException.c;
      }

      this.compact = layers == 5;
      // The half-pixel shifts move each corner outward to the edge of its pixel.
      Point2[] bullsEye = new Point2[]{new Point2(pinAX + 0.5F, pinAY - 0.5F), new Point2(pinB.x + 0.5F, pinB.y + 0.5F), new Point2(pinC.x - 0.5F, pinC.y + 0.5F), new Point2(pinDX - 0.5F, pinDY - 0.5F)};
      int side = layers * 2;
      // Grows the square from side-3 to side modules, for example 7 to 10 for compact and 11 to 14
      // for full.
      Point2[] corners = expandSquare(bullsEye, side - 3, side);
      if(mirror) {
         Point2 swap = corners[0];
         corners[0] = corners[2];
         corners[2] = swap;
      }

      // Every widened corner must lie inside the image, where isValid also treats row 0 as
      // outside.
      if(!isPointValid(corners[0]) || !isPointValid(corners[1]) || !isPointValid(corners[2]) || !isPointValid(corners[3])) {
         throw NotFoundException.c;
      }

      int[] sides = new int[4];
      int length = this.centerLayerCount * 2;
      sides[0] = sampleLine(corners[0], corners[1], length);
      sides[1] = sampleLine(corners[1], corners[2], length);
      sides[2] = sampleLine(corners[2], corners[3], length);
      sides[3] = sampleLine(corners[3], corners[0], length);

      // Collect the orientation marks found at the ends of each side
      int cornerBits = 0;
      for(int s = 0; s < 4; s++) {
         int sideBits = sides[s];
         // Each side gives its first two modules and its last one, 3 bits per side, so four sides
         // give 12 bits. For example, the 10-module side 1100000001 gives 111.
         cornerBits = (cornerBits << 3) + (((sideBits >> (length - 2)) << 1) + (sideBits & 1));
      }

      // Rotates the 12 bits right by one, so the lowest bit moves to the top.
      int rotatedBits = ((cornerBits & 1) << 11) + (cornerBits >> 1);

      for(int candidate = 0; candidate < 4; candidate++) {
         if(Integer.bitCount(EXPECTED_CORNER_BITS[candidate] ^ rotatedBits) <= 2) {
            this.shift = candidate;
            long parameterData = 0L;
            for(int s = 0; s < 4; s++) {
               int sideBits = sides[(this.shift + s) % 4];
               long shifted;
               int bits;
               // A compact side gives bits 1 to 7 of its 10, for 28 bits in all. A full side gives
               // bits 1-5 and 7-11 of its 14, skipping bit 6, for 40 bits in all.
               if(this.compact) {
                  shifted = parameterData << 7;
                  bits = sideBits >> 1 & 0x7f;
               } else {
                  shifted = parameterData << 10;
                  bits = (sideBits >> 2 & 0x3e0) + (sideBits >> 1 & 0x1f);
               }

               parameterData = shifted + bits;
            }

            int wordCount = 10;
            int dataWords;
            if(this.compact) {
               wordCount = 7;
               dataWords = 2;
            } else {
               dataWords = 4;
            }

            int eccWords = wordCount - dataWords;
            int[] parameterWords = new int[wordCount];
            // Splits the bits into 4-bit words, filling from the last word with the lowest bits: 7
            // words for compact, 10 for full.
            for(int w = wordCount - 1; w >= 0; w--) {
               parameterWords[w] = (int)parameterData & 0xf;
               parameterData >>= 4;
            }

            // Compact uses 5 check words and full uses 6. A failed correction becomes
            // NotFoundException.
            try {
               (new ActionDispatcher(ExecutorSettings.PARAM_FIELD, 10)).correctErrors(parameterWords, eccWords);
            } catch (ReedSolomonException e) {
               throw NotFoundException.c;
            }

            int parameters = 0;
            for(int w = 0; w < dataWords; w++) {
               parameters = (parameters << 4) + parameterWords[w];
            }

            // For example, compact parameters 67 (01000011) give 2 layers and 4 data blocks. Full
            // parameters use the top 5 bits for layers and the low 11 bits for blocks.
            if(this.compact) {
               this.layerCount = (parameters >> 6) + 1;
               this.dataBlockCount = (parameters & 0x3f) + 1;
            } else {
               this.layerCount = (parameters >> 11) + 1;
               this.dataBlockCount = (parameters & 0x7ff) + 1;
            }

            int start = this.shift;
            Point2 first = corners[start % 4];
            Point2 second = corners[(start + 1) % 4];
            Point2 third = corners[(start + 2) % 4];
            Point2 fourth = corners[(start + 3) % 4];
            int dimension = getDimension();
            float half = dimension / 2.0F;
            float centerLayers = this.centerLayerCount;
            float low = half - centerLayers;
            float high = half + centerLayers;
            // Maps the grid square half ± centerLayerCount onto the four corners, taken in order
            // starting at shift, then samples dimension × dimension modules.
            BitImage sampled = BaseUrlProvider.sampleGrid(image, dimension, dimension, Matrix3x3.multiply(low, low, high, low, high, high, low, high, first.x, first.y, second.x, second.y, third.x, third.y, fourth.x, fourth.y));
            // Widens the corners from the 2 × centerLayerCount square to the full symbol
            // dimension.
            Point2[] expanded = expandSquare(corners, this.centerLayerCount * 2, getDimension());
            return new ya(sampled, expanded, this.compact, this.dataBlockCount, this.layerCount);
         }
      }

      throw NotFoundException.c;
   }

   // Returns 1 or -1 when the line between the points has a uniform color, 0 when it is mixed.
   public final int getColor(MutablePoint from, MutablePoint to) {
      int fromX = from.x;
      int toX = to.x;
      int diffX = fromX - toX;
      int fromY = from.y;
      int toY = to.y;
      int diffY = fromY - toY;
      float distance = (float)Math.sqrt(diffY * diffY + diffX * diffX);
      float stepX = (toX - fromX) / distance;
      float stepY = (toY - fromY) / distance;
      float px = fromX;
      float py = fromY;
      BitImage image = this.image;
      boolean colorModel = image.get(fromX, fromY);
      int errors = 0;
      for(int i = 0; i < distance; i++) {
         px += stepX;
         py += stepY;
         if(image.get(ContextUtils.round(px), ContextUtils.round(py)) != colorModel) {
            errors++;
         }
      }

      // Counts the pixels along the line that differ from the first one. A ratio strictly between
      // 0.1 and 0.9 is mixed and returns 0. Otherwise the result is 1 when the line is mostly set
      // pixels and -1 when it is mostly unset; for example, an unset start with 95% differing
      // returns 1.
      float errRatio = errors / distance;
      if(errRatio > 0.1F && errRatio < 0.9F) {
         return 0;
      }

      if((errRatio <= 0.1F) == colorModel) {
         return 1;
      }

      return -1;
   }

   /**
    * Compact symbols use 4L+11. Full symbols use 4L+15, plus 2*((L-4)/8+1) with integer division
    * when L > 4. For example, L=5 gives 37 and L=12 gives 48+15+4 = 67.
    */
   public final int getDimension() {
      if(compact) {
         return this.layerCount * 4 + 11;
      }

      int layers = this.layerCount;
      if(layers <= 4) {
         return layers * 4 + 15;
      }

      return ((layers - 4) / 8 + 1) * 2 + layers * 4 + 15;
   }

   // Moves from the start point in the given direction until the color changes.
   public final MutablePoint getFirstDifferent(MutablePoint start, boolean color, int dx, int dy) {
      // Steps diagonally while pixels keep the given color and backs up to the last match. It then
      // slides along x and then along y to the last matching pixel. The image edges stop every
      // walk.
      int x = start.x + dx;
      int y = start.y + dy;

      while(isValid(x, y) && this.image.get(x, y) == color) {
         x += dx;
         y += dy;
      }

      x -= dx;
      y -= dy;

      while(isValid(x, y) && this.image.get(x, y) == color) {
         x += dx;
      }

      x -= dx;

      while(isValid(x, y) && this.image.get(x, y) == color) {
         y += dy;
      }

      return new MutablePoint(x, y - dy, 1);
   }

   public final boolean isValid(int x, int y) {
      return x >= 0 && x < this.image.width && y > 0 && y < this.image.height;
   }

   public final boolean isPointValid(Point2 point) {
      return isValid(ContextUtils.round(point.x), ContextUtils.round(point.y));
   }

   // Reads size modules along the line between the two points as bits, first module highest.
   public final int sampleLine(Point2 from, Point2 to, int size) {
      float diffX = from.x - to.x;
      float fromY = from.y;
      float toY = to.y;
      float diffY = fromY - toY;
      float distance = (float)Math.sqrt(diffY * diffY + diffX * diffX);
      // Splits the segment into size equal modules and samples at the start of each one, so the
      // end point itself is never read. For example, size 10 over 100 pixels reads at 0, 10, ...,
      // 90.
      float moduleSize = distance / size;
      float toX = to.x;
      float fromX = from.x;
      float stepX = (toX - fromX) * moduleSize / distance;
      float stepY = (toY - fromY) * moduleSize / distance;
      int result = 0;
      for(int i = 0; i < size; i++) {
         float index = i;
         int x = ContextUtils.round(index * stepX + fromX);
         int y = ContextUtils.round(index * stepY + fromY);
         if(this.image.get(x, y)) {
            result |= 1 << size - i - 1;
         }
      }

      return result;
   }
}
