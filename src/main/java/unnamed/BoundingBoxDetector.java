/*
 * Locates the four corners of a dark region in a bit image, starting from a small square around a
 * centre point and growing it until no side touches black. Each pass of detect() pushes the right,
 * bottom, left and top sides outward in that order, and passes repeat while any side moved. Then
 * four diagonal scans through findBlackPoint, one per corner, find the first black pixel when
 * cutting inward across each corner. NotFoundException is thrown if the start square or the grown
 * rectangle reaches the image edge, if no black is met, or if a corner scan finds nothing.
 */
package unnamed;

import com.google.zxing.NotFoundException;

public final class BoundingBoxDetector {
    public final BitImage image;
    public final int height;
    public final int width;
    public final int left;
    public final int right;
    public final int top;
    public final int bottom;


    public BoundingBoxDetector(final BitImage image) throws NotFoundException {
        // The default start square is 10 pixels wide around the image centre: for a 100 by 80
        // image the sides start at left 45, right 55, top 35 and bottom 45.
        this(image, 10, image.width / 2, image.height / 2);
    }

    public BoundingBoxDetector(final BitImage image, final int matrixSize, final int centerX, final int centerY) throws NotFoundException {
        this.image = image;
        this.height = image.height;
        this.width = image.width;
        // Integer halving, so an odd size such as 11 also gives halfsize 5; the four sides are
        // inclusive pixel indices.
        int halfsize = matrixSize / 2;
        this.left = centerX - halfsize;
        this.right = centerX + halfsize;
        this.top = centerY - halfsize;
        this.bottom = centerY + halfsize;

        // Right and bottom must stay strictly below width and height because they index pixels
        // directly.
        if (this.top < 0 || this.left < 0 || this.bottom >= height || this.right >= width) {
            throw NotFoundException.INSTANCE;
        }
    }

    /**
     * Scans the inclusive range from..to along row fixed when horizontal, otherwise along column
     * fixed, and stops at the first black pixel.
     */
    public final boolean hasBlackInRange(int from, int to, int fixed, boolean horizontal) {
        BitImage image = this.image;
        if (horizontal) {
            for (int x = from; x <= to; x++) {
                if (image.get(x, fixed)) {
                    return true;
                }
            }
        } else {
            for (int y = from; y <= to; y++) {
                if (image.get(fixed, y)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final Point2[] detect() throws NotFoundException {
        int left = this.left;
        int right = this.right;
        int top = this.top;
        int bottom = this.bottom;
        boolean sizeExceeded = false;
        boolean leftInit = false;
        boolean rightInit = false;
        boolean bottomInit = false;
        boolean topInit = false;
        boolean atLeastOneBlack = false;

        boolean scaleUp = true;
        int width = this.width;
        int height = this.height;
        // Grow the rectangle outwards while any of its borders still touches black pixels
        while (scaleUp) {
            scaleUp = false;
            // Right border
            boolean containsBlack = true;
            // Until the first black column is met, white columns are also skipped, so a side can
            // travel from the start square to the region before it starts tracking the region's
            // edge.
            while ((containsBlack || !rightInit) && right < width) {
                containsBlack = hasBlackInRange(top, bottom, right, false);
                if (containsBlack) {
                    right++;
                    rightInit = true;
                    scaleUp = true;
                } else if (!rightInit) {
                    right++;
                }
            }
            // A side that reaches the image edge means the region is not enclosed, so the whole
            // search fails.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }
            // Bottom border
            containsBlack = true;
            while ((containsBlack || !bottomInit) && bottom < height) {
                containsBlack = hasBlackInRange(left, right, bottom, true);
                if (containsBlack) {
                    bottom++;
                    bottomInit = true;
                    scaleUp = true;
                } else if (!bottomInit) {
                    bottom++;
                }
            }
            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }
            // Left border
            containsBlack = true;
            while ((containsBlack || !leftInit) && left >= 0) {
                containsBlack = hasBlackInRange(top, bottom, left, false);
                if (containsBlack) {
                    left--;
                    leftInit = true;
                    scaleUp = true;
                } else if (!leftInit) {
                    left--;
                }
            }
            if (left < 0) {
                sizeExceeded = true;
                break;
            }
            // Top border
            containsBlack = true;
            while ((containsBlack || !topInit) && top >= 0) {
                containsBlack = hasBlackInRange(left, right, top, true);
                if (containsBlack) {
                    top--;
                    scaleUp = true;
                    topInit = true;
                } else if (!topInit) {
                    top--;
                }
            }
            if (top < 0) {
                sizeExceeded = true;
                break;
            }
            // scaleUp is true only if some side moved in this pass, which both records that black
            // was found and triggers another pass.
            if (scaleUp) {
                atLeastOneBlack = true;
            }
        }
        if (!sizeExceeded && atLeastOneBlack) {
            int diffX = right - left;
            Point2 pointA = null;

            for (int i = 1; i < diffX; i++) {
                // Cuts the bottom-left corner with a diagonal from (left, bottom - i) to (left +
                // i, bottom), moving it inward one step per i until a black pixel lies on it. The
                // next three loops do the same for the top-left, top-right and bottom-right
                // corners.
                pointA = findBlackPoint(left, bottom - i, left + i, bottom);
                if (pointA != null) {
                  break;
                }
            }
            if (pointA == null) {
              throw NotFoundException.INSTANCE;
            }

            Point2 pointB = null;
            for (int i = 1; i < diffX; i++) {
                pointB = findBlackPoint(left, top + i, left + i, top);
                if (pointB != null) {
                    break;
                }
            }
            if (pointB == null) {
                throw NotFoundException.INSTANCE;
            }

            Point2 pointC = null;
            for (int i = 1; i < diffX; i++) {
                pointC = findBlackPoint(right, top + i, right - i, top);
                if (pointC != null) {
                    break;
                }
            }
            if (pointC == null) {
                throw NotFoundException.INSTANCE;
            }

            Point2 pointD = null;
            for (int i = 1; i < diffX; i++) {
                pointD = findBlackPoint(right, bottom - i, right - i, bottom);
                if (pointD != null) {
                    break;
                }
            }
            if (pointD == null) {
                throw NotFoundException.INSTANCE;
            }

            float d = pointD.x;
            float a = pointA.x;
            float c = pointC.x;
            float b = pointB.x;
            float d2 = pointD.y;
            float a2 = pointA.y;
            float c2 = pointC.y;
            float b2 = pointB.y;
            // Which set of one-pixel nudges applies depends on whether the bottom-right point lies
            // left of the image's horizontal centre. Either way the result lists the top-left,
            // bottom-left, top-right and bottom-right points in that order.
            if (d < (width / 2.0f)) {
                return new Point2[]{
                        new Point2(b - 1, b2 + 1),
                        new Point2(a + 1, a2 + 1),
                        new Point2(c - 1, c2 - 1),
                        new Point2(d + 1, d2 - 1)
                };
            }
            return new Point2[]{
                    new Point2(b + 1, b2 + 1),
                    new Point2(a + 1, a2 - 1),
                    new Point2(c - 1, c2 + 1),
                    new Point2(d - 1, d2 - 1)
            };
        }

        throw NotFoundException.INSTANCE;
    }

    public final Point2 findBlackPoint(float fromX, float fromY, float toX, float toY) {

        // Samples dx evenly spaced points from the start towards the end, leaving out the end
        // itself. From (10, 20) to (14, 20), dx is 4, each step adds (1, 0), and x runs from 10 to
        // 13. When dx is 0 the loop does not run and null is returned.
        int dx = ContextUtils.round((float) Math.sqrt((fromX - toX) * (fromX - toX) + (fromY - toY) * (fromY - toY)));
        float scaleX = (toX - fromX) / dx;
        float scaleY = (toY - fromY) / dx;
        BitImage image = this.image;
        for (int i = 0; i < dx; i++) {
            int x = ContextUtils.round(fromX + (i * scaleX));
            int y = ContextUtils.round(fromY + (i * scaleY));
            if (image.get(x, y))
                return new Point2(x, y);
        }
        return null;
    }


}
