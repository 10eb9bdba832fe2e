/*
 * Holds a 3x3 projective transform and builds the one that maps the corners of one quadrilateral
 * onto another. squareToQuad gives the map from the unit square to a quad, and multiply joins the
 * inverse, up to scale, of one such map with a second, so points travel quad to square to quad.
 * Points are row vectors: x' = u*m00 + v*m10 + m20, and the third column gives the homogeneous
 * divisor.
 */
package unnamed;

public final class Matrix3x3 {
    public final float m00;
    public final float m10;
    public final float m20;
    public final float m01;
    public final float m11;
    public final float m21;
    public final float m02;
    public final float m12;
    public final float m22;

    /**
     * Arguments arrive column by column (rows 0, 1, 2 of column 0 first), while the fields are
     * named row then column.
     */
    public Matrix3x3(float row0col0, float row1col0, float row2col0, float row0col1, float row1col1, float row2col1, float row0col2, float row1col2, float row2col2) {
        this.m00 = row0col0;
        this.m01 = row0col1;
        this.m02 = row0col2;
        this.m10 = row1col0;
        this.m11 = row1col1;
        this.m12 = row1col2;
        this.m20 = row2col0;
        this.m21 = row2col1;
        this.m22 = row2col2;
    }

    // Maps the first quad onto the second: the adjugate of the first quad's square mapping,
    // combined with the square mapping of the second quad.
    public static Matrix3x3 multiply(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3, float u0, float v0, float u1, float v1, float u2, float v2, float u3, float v3) {
        Matrix3x3 source = squareToQuad(x0, y0, x1, y1, x2, y2, x3, y3);
        float s11 = source.m11;
        float s22 = source.m22;
        float s12 = source.m12;
        float s21 = source.m21;
        // Cofactors of the source map stand in for its inverse; they differ from it only by the
        // determinant, which scales the homogeneous result and cancels when dividing by the third
        // coordinate.
        float c00 = (s11 * s22) - (s12 * s21);
        float s20 = source.m20;
        float s10 = source.m10;
        float c01 = (s12 * s20) - (s10 * s22);
        float c02 = (s10 * s21) - (s11 * s20);
        float s02 = source.m02;
        float s01 = source.m01;
        float c10 = (s02 * s21) - (s01 * s22);
        float s00 = source.m00;
        float c11 = (s22 * s00) - (s02 * s20);
        float c12 = (s20 * s01) - (s21 * s00);
        float c20 = (s01 * s12) - (s02 * s11);
        float c21 = (s02 * s10) - (s12 * s00);
        float c22 = (s00 * s11) - (s01 * s10);
        Matrix3x3 target = squareToQuad(u0, v0, u1, v1, u2, v2, u3, v3);
        float t00 = target.m00;
        float t10 = target.m10;
        float t20 = target.m20;
        float t01 = target.m01;
        float t11 = target.m11;
        float t21 = target.m21;
        float t02 = target.m02;
        float t12 = target.m12;
        float t22 = target.m22;
        return new Matrix3x3((t20 * c20) + ((t10 * c10) + (t00 * c00)), (t20 * c21) + ((t10 * c11) + (t00 * c01)), (t20 * c22) + ((t10 * c12) + (t00 * c02)), (t21 * c20) + ((t11 * c10) + (t01 * c00)), (t21 * c21) + ((t11 * c11) + (t01 * c01)), (t21 * c22) + ((t11 * c12) + (t01 * c02)), (c20 * t22) + ((c10 * t12) + (c00 * t02)), (c21 * t22) + ((c11 * t12) + (c01 * t02)), (t22 * c22) + ((t12 * c12) + (t02 * c02)));
    }

    public static Matrix3x3 squareToQuad(float x0, float y0, float x1, float y1, float x2, float y2, float x3, float y3) {
        // Zero dx3 and dy3 mean the corners form a parallelogram, so the affine branch is enough;
        // e.g. the unit square (0,0),(1,0),(1,1),(0,1) gives dx3 = 0-1+1-0 = 0 and yields the
        // identity matrix.
        float dx3 = ((x0 - x1) + x2) - x3;
        float dy3 = ((y0 - y1) + y2) - y3;
        if (dx3 != 0.0f || dy3 != 0.0f) {
            float dx1 = x1 - x2;
            float dx2 = x3 - x2;
            float dy1 = y1 - y2;
            float dy2 = y3 - y2;
            float denominator = (dx1 * dy2) - (dx2 * dy1);
            // Otherwise two perspective terms come from solveLinear over a shared denominator
            // built from edges x1-x2 and x3-x2; they fill the third column, and corner (1,0) still
            // maps to x1(1+projectiveX)/(1+projectiveX) = x1, likewise (0,1) to x3.
            float projectiveX = ComposeHelpersKt.solveLinear(dx2, dy3, dy2 * dx3, denominator);
            float projectiveY = ComposeHelpersKt.solveLinear(dx3, dy1, dx1 * dy3, denominator);
            return new Matrix3x3(projectiveX * x1 + (x1 - x0), projectiveY * x3 + (x3 - x0), x0, projectiveX * y1 + (y1 - y0), projectiveY * y3 + (y3 - y0), y0, projectiveX, projectiveY, 1.0f);
        }
        return new Matrix3x3(x1 - x0, x2 - x1, x0, y1 - y0, y2 - y1, y0, 0.0f, 0.0f, 1.0f);
    }
}
