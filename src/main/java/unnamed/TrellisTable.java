/*
 * Holds one of two shapes chosen by constructor: kind 0 keeps three TableData values and an int,
 * while kind 1 keeps a Codeword, a BoundingBox and an empty array of size + 2 codeword columns,
 * with size taken from the codeword's columnCount. prune removes codewords from a column when
 * their row numbers do not fit the rows kept before them, and toString prints the kind 1 columns
 * as a grid of row and value pairs.
 */
package unnamed;

import java.util.Formatter;

public final class TrellisTable {
    public final int kind;
    public final Object left;
    public final int size;
    public Object rows;
    public final Object right;

    public TrellisTable(TableData bdata, TableData cdata, TableData ddata, int interactivity) {
        this.kind = 0;
        this.left = (Object) bdata;
        this.right = (Object) cdata;
        this.rows = (Object) ddata;
        this.size = interactivity;
    }

    /**
     * Casts left to Codeword, which only the kind 1 constructor stores there, and treats the
     * argument as a CandidateSolver; a null argument changes nothing.
     */
    public void prune(CodewordColumn diagStair) {
        if (diagStair != null) {
            CandidateSolver solver = (CandidateSolver) diagStair;
            Codeword[] stair = (Codeword[]) solver.codewords;
            for (Codeword vs : stair) {
                if (vs != null) {
                    vs.prepare();
                }
            }
            Codeword e = (Codeword) left;
            solver.prune(stair, e);
            BoundingBox tr = (BoundingBox) solver.box;
            Point2 source = solver.isLeft ? tr.topLeft : tr.topRight;
            Point2 dest = solver.isLeft ? tr.bottomLeft : tr.bottomRight;
            int startIndex = solver.toCodewordIndex((int) source.y);
            int endIndex = solver.toCodewordIndex((int) dest.y);
            // lastVnb2 is the row of the last kept entry, vunb counts consecutive entries sharing
            // that row, and vc2 is the longest such run seen so far.
            int lastVnb2 = -1, vunb = 0, vc2 = 1;
            for (int i = startIndex; i < endIndex; ++i) {
                Codeword v = stair[i];
                if (v != null) {
                    int vc = v.row - lastVnb2;
                    if (vc == 0) {
                        ++vunb;
                    } else {
                        if (vc == 1) {
                            vc2 = Math.max(vc2, vunb);
                            lastVnb2 = v.row;
                            vunb = 1;
                        } else {
                            boolean otherMode = vc >= 0 && v.row < (e.row) && vc <= i;
                            if (!otherMode) {
                                stair[i] = null;
                            } else {
                                if (vc2 > 2) {
                                    // A long run of equal rows widens the gap tested: with vc2 =
                                    // 4, a gap of 3 becomes 6.
                                    vc *= vc2 - 2;
                                }
                                // drop the entry if any earlier slot within the gap is occupied
                                boolean drop = vc >= i;
                                // Example, scanning from index 0 with e.row above 3: rows 0, 0, 1
                                // at indices 0 to 2 give vc2 = 2, so an entry of row 3 at index 3
                                // has an unscaled gap of 2 and is dropped because index 2 is
                                // occupied. Because drop starts true when vc >= i, the loop reads
                                // no index lower than i - vc, which is at least 1.
                                for (int j = 1; j <= vc && !drop; ++j) {
                                    drop = stair[i - j] != null;
                                }
                                if (drop) {
                                    stair[i] = null;
                                } else {
                                    lastVnb2 = v.row;
                                    vunb = 1;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public TrellisTable(Codeword e, BoundingBox tr) {
        this.kind = 1;
        this.left = (Object) e;
        this.size = e.columnCount;
        this.rows = (Object) tr;
        // All size + 2 slots start null; toString reads slot 0, or slot size + 1 when slot 0 is
        // empty, to learn how many codeword rows to print.
        this.right = (Object) new CodewordColumn[size + 2];
    }

    @Override
    public String toString() {
        switch (kind) {
            case 1: {
                CodewordColumn[] columns = (CodewordColumn[]) right;
                CodewordColumn column0 = columns[0];
                int size = this.size;
                // At least one of the two outer columns must be set, since the row count comes
                // from its codewords array.
                if (column0 == null) {
                    column0 = columns[(size + 1)];
                }
                Formatter f = new Formatter();
                for (int tr = 0; tr < (((Codeword[]) column0.codewords)).length; ++tr) {
                    f.format("CW %3d:", tr);
                    for (int i = 0; i < size + 2; ++i) {
                        CodewordColumn column = columns[i];
                        if (column == null) {
                            f.format("    |   ");
                        } else {
                            Codeword v = ((Codeword[]) column.codewords)[tr];
                            if (v == null) {
                                f.format("    |   ");
                            } else {
                                // Each cell is row and value padded to three places, so row 5 with
                                // value 12 prints as "   5| 12"; empty cells keep the same width.
                                f.format(" %3d|%3d", new Object[]{v.row, v.value});
                            }
                        }
                    }
                    f.format("%n");
                }
                String s = f.toString();
                f.close();
                return s;
            }
            default: {
                return super.toString();
            }
        }
    }
}
