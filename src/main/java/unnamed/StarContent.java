package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * This class converts a star/polygon shape into an actual Android Path object, ready for rendering on screen.
 * A star or polygon is defined by parameters like:
 * • how many points it has
 * • its radius
 * • its inner radius (for star type)
 * • its rotation
 * • its roundness (corner smoothing)
 * • its position
 * The job of StarContent is to calculate the geometry of the shape at the current animation time and build a Path from it.
 * The final result is a vector path that can be drawn on screen.
 */
public final class StarContent implements PathProvider, ContentHolder, CheckableSerializer {

    /** Path used to build the final geometry */
    public final Path path = new Path();
    /** Temporary path holding the last rounded polygon corner */
    public final Path tempPath = new Path();
    /** Measures the last rounded polygon corner */
    public final PathMeasure pathMeasure = new PathMeasure();
    /** Position output of the path measure */
    public final float[] posTan = new float[2];
    /**
     * Holds the preceding mode-1 contents collected in setContents; every path built in getPath is
     * passed to it before being returned.
     */
    public final ClickHandler4 pathCache = new ClickHandler4(10);
    public final String shapeName;
    // 1 → star (with inner radius and inner roundness)
    public final int shapeType;
    public final s80 pointsAnimation;
   public final tb positionAnimation;
    public final s80 rotationAnimation;
    public final s80 outerRadiusAnimation;
    public final s80 outerRoundnessAnimation;
    @Nullable public final s80 innerRadiusAnimation;
    @Nullable public final s80 innerRoundnessAnimation;
    public boolean pathDirty; // Set once the path is built, cleared when an animation changes
    public final ep0 drawable;
    public final boolean hidden; // Skips building the shape
    public final boolean reversed; // Determines whether shape is drawn reversed

    /**
     * Creates animations for:
     * • points
     * • position
     * • rotation
     * • outer radius
     * • outer roundness
     * • inner radius
     * • inner roundness
     * Then registers them with the layer so they can update automatically.
     * Finally it registers listeners so when animations update → path will rebuild.
     */
    public StarContent(ep0 drawable, vb layer, StarShapeData star) {
        this.drawable = drawable;
        shapeName = star.name;
        shapeType = star.type;
        pointsAnimation = star.points.a();
         positionAnimation = star.position.a();
        rotationAnimation = star.rotation.a();
        outerRadiusAnimation = star.outerRadius.a();
        outerRoundnessAnimation = star.outerRoundness.a();
        // Only type 1 gets inner radius and inner roundness animations; for any other type both
        // stay null.
        if (shapeType == 1) {
            innerRadiusAnimation = star.innerRadius.a();
            innerRoundnessAnimation = star.innerRoundness.a();
        } else {
            innerRadiusAnimation = null;
            innerRoundnessAnimation = null;
        }
        hidden = star.hidden;
        reversed = star.reversed;
        // The inner pair exists only for type 1, so it is registered with the layer only in that
        // case.
        layer.f(pointsAnimation);
        layer.f(positionAnimation);
        layer.f(rotationAnimation);
        layer.f(outerRadiusAnimation);
        layer.f(outerRoundnessAnimation);
        if (shapeType == 1) {
            layer.f(innerRadiusAnimation);
            layer.f(innerRoundnessAnimation);
        }

        // Listening on every animation sends each change to onValueChanged, which forces the next
        // getPath to rebuild.
        pointsAnimation.a(this);
        positionAnimation.a(this);
        rotationAnimation.a(this);
        outerRadiusAnimation.a(this);
        outerRoundnessAnimation.a(this);
        if (shapeType == 1) {
            innerRadiusAnimation.a(this);
            innerRoundnessAnimation.a(this);
        }
    }
//When animation changes invalidate path
    @Override
    public void onValueChanged() {
        // Clearing the flag makes the next getPath rebuild instead of returning the cached path;
        // invalidateSelf asks the drawable to redraw.
        pathDirty = false;
        drawable.invalidateSelf();
    }

    /**
     * Collects the preceding contents of mode 1 into the path cache
     * and listens to their changes.
     */
    @Override
    public void setContents(List contentsBefore, List contentsAfter) {
        // Only contents placed before this one are scanned, and contentsAfter is not read. Each
        // kept mode-1 content also gets this as a listener, so its changes invalidate the path
        // too.
        for (int i = 0; i < contentsBefore.size(); i++) {
            xq content = (xq) contentsBefore.get(i);
            if (content instanceof CompositeListener) {
                CompositeListener pathContent = (CompositeListener) content;
                if (pathContent.mode == 1) {
                    ((ArrayList) pathCache.items).add(pathContent);
                    pathContent.addListener(this);
                }
            }
        }
    }
    /**
     * Resolves key paths against this shape.
     */
    @Override
    public void resolveKeyPath(bl0 keyPath, int depth, ArrayList accumulator, bl0 currentPartialKeyPath) {
        KeyPathUtils.resolve(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    /**
     * Allows overriding values dynamically.
     */
    @Override
    public void addValueCallback(ColorFilter property, pp0 callback) {
        // Properties are matched by identity. Inner radius and inner roundness callbacks are
        // dropped when those animations are null (type other than 1), and an unmatched property is
        // ignored.
        if (property == jp0.r) {
            pointsAnimation.j(callback);
        } else if (property == jp0.s) {
            rotationAnimation.j(callback);
        } else if (property == jp0.i) {
            positionAnimation.j(callback);
        } else if (property == jp0.t && innerRadiusAnimation != null) {
            innerRadiusAnimation.j(callback);
        } else if (property == jp0.u) {
            outerRadiusAnimation.j(callback);
        } else if (property == jp0.v && innerRoundnessAnimation != null) {
            innerRoundnessAnimation.j(callback);
        } else if (property == jp0.w) {
            outerRoundnessAnimation.j(callback);
        }
    }

    @Override
    public String getName() {
        return shapeName;
    }
    /**
     * Returns the path for this shape and rebuilds it if necessary.
     */
    @Override
    public Path getPath() {
        // True means path already holds the geometry for the current values, so it is returned
        // without rebuilding.
        if (pathDirty) {
            return path;
        }
        path.reset();
        // If hidden, return empty path.
    
        if (hidden) {
            // A hidden shape is marked as built, so the empty path is not reset again until an
            // animation changes.
            pathDirty = true;
            return path;
        }
        // A type index other than 0 or 1 builds nothing, and the empty path is still closed and
        // cached.
        switch (ComposeUtils.zeroBasedIndex(shapeType)) {
            case 0:
                createStarPath();
                break;
            case 1:
                createPolygonPath();
                break;
        }
        path.close();
        pathCache.addPath(path);
        pathDirty = true;
        return path;
    }

    /**
     * Used when shape type = polygon.
     * Builds polygon geometry.
     */
    private void createPolygonPath() {
        // A fractional count is floored here, so 5.7 draws a pentagon. With 0 points,
        // anglePerPoint is infinite and the loop never runs, leaving only the moveTo.
        int numPoints = (int) Math.floor((Float) pointsAnimation.e());
        double currentAngle = rotationAnimation == null ? 0 : (Float) rotationAnimation.e();
        // start angle
        currentAngle = Math.toRadians(currentAngle - 90);
        // Example: 5 points give 2π/5 ≈ 1.2566 rad (72°) between vertices.
        double anglePerPoint = (float) (2 * Math.PI / numPoints);
        // Roundness is a percentage; 50 becomes 0.5.
        float roundedCorner = (Float) outerRoundnessAnimation.e() / 100f;
        float outerRadius = (Float) outerRadiusAnimation.e();
        float x;
        float y;
        float previousX;
        float previousY;
        // Move to starting point
        x = (float) (outerRadius * Math.cos(currentAngle));
        y = (float) (outerRadius * Math.sin(currentAngle));
        path.moveTo(x, y);
        // The loop starts from the second vertex, and after numPoints steps it lands back on the
        // first.
        currentAngle += anglePerPoint;
        double pointCount = Math.ceil(numPoints);
        // Without rounding, the last iteration draws nothing, because it would end on the start
        // point; close() draws that edge.
        for (int i = 0; i < pointCount; i++) {
            previousX = x;
            previousY = y;
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));
            if (roundedCorner != 0) {
                // computing control points of bezier curves to form round corner of polygon
                double cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2.0f);
                float cp1Dx = (float) Math.cos(cp1Theta);
                float cp1Dy = (float) Math.sin(cp1Theta);
                double cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2.0f);
                float cp2Dx = (float) Math.cos(cp2Theta);
                float cp2Dy = (float) Math.sin(cp2Theta);
                // The handle length scales with radius and roundness: radius 100 at 100% gives 25.
                float cpRadius = outerRadius * roundedCorner * 0.25f;
                float cp1x = cp1Dx * cpRadius;
                float cp1y = cpRadius * cp1Dy;
                float cp2x = cp2Dx * cpRadius;
                float cp2y = cpRadius * cp2Dy;
                if (i == pointCount - 1) {
                    // The last corner ends just short of the start point, measured on a separate path
                    tempPath.reset();
                    tempPath.moveTo(previousX, previousY);
                    tempPath.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
                    pathMeasure.setPath(tempPath, false);
                    // Only the position is written to posTan; the tangent output is null.
                    pathMeasure.getPosTan(pathMeasure.getLength() * 0.9999f, posTan, null);
                    path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, posTan[0], posTan[1]);
                } else {
                    // draw round corner
                    path.cubicTo(previousX - cp1x,
                            previousY - cp1y,
                            x + cp2x,
                            y + cp2y,
                            x,
                            y);
                }
                // add the current angle to itself for the next iteration
                currentAngle += anglePerPoint;
            } else if (i != pointCount - 1) {
                path.lineTo(x, y);
                // add the current angle to itself for the next iteration
                currentAngle += anglePerPoint;
            }
        }
        // Geometry is built around the origin and moved to the position only at the end, so
        // rotation and radii do not depend on position.
        PointF position = (PointF) positionAnimation.e();
        path.offset(position.x, position.y);
        path.close();
    }

    /**
     * Builds a star shape by :
     * alternating between outer and inner radius
     */
    private void createStarPath() {
        float points = (Float) pointsAnimation.e();
        double currentAngle = rotationAnimation == null ? 0 : (Float) rotationAnimation.e();
        // start angle
        currentAngle = Math.toRadians(currentAngle - 90);
        // Example: 5 points give 72° per point and 36° between an outer and an inner vertex.
        float anglePerPoint = (float) (2 * Math.PI / points);
        // A reversed star runs in the opposite direction.
        if (reversed) {
            anglePerPoint *= -1;
        }
        // Each star point has 2 vertices.
        float halfAnglePerPoint = anglePerPoint / 2.0f;
        // partial point amount if the star has fractional number of points
        float partialPointAmount = points - (int) points;
        if (partialPointAmount != 0) {
            // This shifts the start by half of the missing fraction. For 5.5 points, the half step
            // is about 32.73°, and 32.73° × 0.5 ≈ 16.36°.
            currentAngle += halfAnglePerPoint * (1f - partialPointAmount);
        }
        float outerRadius = (Float) outerRadiusAnimation.e();
        float innerRadius = (Float) innerRadiusAnimation.e();
        float innerRoundedness = innerRoundnessAnimation != null ? (Float) innerRoundnessAnimation.e() / 100f : 0f;
        float outerRoundedness = outerRoundnessAnimation != null ? (Float) outerRoundnessAnimation.e() / 100f : 0f;
        boolean hasRoundedCorner = (outerRoundedness != 0f || innerRoundedness != 0f);
        float partialPointRadius = 0;

        float x, y;
        float previousX, previousY;
        float cp1Theta, cp2Theta;
        float cp1Dx, cp1Dy;
        float cp2Dx, cp2Dy;
        float cp1x, cp1y;
        float cp2x, cp2y;
        // Move to the starting point.
        if (partialPointAmount != 0) {
            partialPointRadius = ViewUtils2.interpolate(outerRadius, innerRadius, partialPointAmount, innerRadius);
            x = (float) (partialPointRadius * Math.cos(currentAngle));
            y = (float) (partialPointRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            // From a partial start, only a fraction of a full step is taken before the loop.
            currentAngle += anglePerPoint * partialPointAmount / 2f;
        } else {
            x = (float) (outerRadius * Math.cos(currentAngle));
            y = (float) (outerRadius * Math.sin(currentAngle));
            path.moveTo(x, y);
            currentAngle += halfAnglePerPoint;
        }

        // There are two vertices per point, with a fractional count rounded up: 5.5 points give 12
        // vertices.
        double numVertices = Math.ceil(points) * 2;
        // Starts false, so the first loop vertex uses innerRadius; the start vertex was already
        // placed on the outer or partial radius.
        boolean longSegment = false;
        // Loop each point.
        for (int i = 0; i < numVertices; i++) {
            float radius = longSegment ? outerRadius : innerRadius;
            float dTheta = halfAnglePerPoint;
            // The segments around a partial point are shortened by how much it's partial.
            if (partialPointRadius != 0 && i == numVertices - 2) {
                dTheta = anglePerPoint * partialPointAmount / 2f;
            }
            if (partialPointRadius != 0 && i == numVertices - 1) {
                radius = partialPointRadius;
            }
            previousX = x;
            previousY = y;
            x = (float) (radius * Math.cos(currentAngle));
            y = (float) (radius * Math.sin(currentAngle));

            if (hasRoundedCorner) {
                // computing control points of bezier curves to form round corner of polygon
                cp1Theta = (float) (Math.atan2(previousY, previousX) - Math.PI / 2.0f);
                cp1Dx = (float) Math.cos(cp1Theta);
                cp1Dy = (float) Math.sin(cp1Theta);
                cp2Theta = (float) (Math.atan2(y, x) - Math.PI / 2.0f);
                cp2Dx = (float) Math.cos(cp2Theta);
                cp2Dy = (float) Math.sin(cp2Theta);

                // r1 and rot1 belong to the previous vertex, and r2 and rot2 to the current one;
                // on a long segment the previous vertex was inner.
                float r1 = longSegment ? innerRadius : outerRadius;
                float r2 = longSegment ? outerRadius : innerRadius;
                float rot1 = longSegment ? innerRoundedness : outerRoundedness;
                float rot2 = longSegment ? outerRoundedness : innerRoundedness;
                // Example: radius 100 at 100% roundness gives a handle of about 47.8.
                cp1x = r1 * rot1 * 0.47829f * cp1Dx;
                cp1y = r1 * rot1 * 0.47829f * cp1Dy;
                cp2x = r2 * rot2 * 0.47829f * cp2Dx;
                cp2y = r2 * rot2 * 0.47829f * cp2Dy;

                // wherever partial points or partial outer points are used, also adjust rounded
                // corners
                if (partialPointAmount != 0) {
                    // Handles at the partial vertex are scaled by the fraction, so its corner
                    // shrinks with it.
                    if (i == 0) { // first point
                        cp1x *= partialPointAmount;
                        cp1y *= partialPointAmount;
                    } else if (i == numVertices - 1) { // last point
                        cp2x *= partialPointAmount;
                        cp2y *= partialPointAmount;
                    }
                }
                path.cubicTo(previousX - cp1x, previousY - cp1y, x + cp2x, y + cp2y, x, y);
            } else {
                path.lineTo(x, y);
            }

            // add the angle step for the next iteration
            currentAngle += dTheta;
            longSegment = !longSegment;
        }
        // position offset of the layer
        PointF position = (PointF) positionAnimation.e();
        path.offset(position.x, position.y);
        path.close();
    }
}
