/*
 * Reads a column of indicator codewords to recover shared metadata, then discards codewords that
 * disagree with it. solve() refreshes each codeword's row number and uses that row modulo 3,
 * shifted by two for a right column, to pick which of four tallies gets a value derived from the
 * codeword value mod 30. The first entry of each tally builds a new CodewordData. prune() then
 * nulls the entries of the same codewords array that contradict it, so a successful solve()
 * changes the column in place.
 */
package unnamed;

public final class CandidateSolver extends CodewordColumn
{
    public final boolean isLeft;

    public CandidateSolver(final Bounds bounds, final boolean isLeft) {
        super(bounds);
        this.isLeft = isLeft;
    }

    public final CodewordData solve() {
        final ValueTally columnCounts = new ValueTally();
        final ValueTally upperCounts = new ValueTally();
        final ValueTally lowerCounts = new ValueTally();
        final ValueTally levelCounts = new ValueTally();
        final CodewordData[] list = (CodewordData[])this.codewords;
        // Null slots are skipped, and they stay null after pruning.
        for (final CodewordData codeword : list) {
            if (codeword == null) continue;
            // Row numbers are refreshed before they are read, and prune() later depends on these
            // updated values.
            codeword.updateRowNumber();
            // Every tally works on the value mod 30, so a value of 95 is handled as 5.
            final int value = codeword.value % 30;
            int row = codeword.rowNumber;
            // A right column is shifted by two, so its row 0 lands in case 2 and feeds
            // columnCounts the way left row 2 does.
            if (!this.isLeft) {
                row += 2;
            }
            // For a value of 5, case 2 adds 6, case 1 adds level 1 and lower part 2, and case 0
            // adds 16.
            switch (row % 3) {
                case 2: {
                    columnCounts.addValue(value + 1);
                    break;
                }
                case 1: {
                    levelCounts.addValue(value / 3);
                    lowerCounts.addValue(value % 3);
                    break;
                }
                case 0: {
                    upperCounts.addValue(value * 3 + 1);
                    break;
                }
            }
        }
        // Accept the result only when every part was read and the row count is in range
        if (columnCounts.getValues().length != 0 && upperCounts.getValues().length != 0 && lowerCounts.getValues().length != 0 && levelCounts.getValues().length != 0 && columnCounts.getValues()[0] >= 1 && upperCounts.getValues()[0] + lowerCounts.getValues()[0] >= 3 && upperCounts.getValues()[0] + lowerCounts.getValues()[0] <= 90) {
            // Built from index 0 of each tally with 0 as the last argument. For example, upper 16
            // plus lower 2 gives 18, which falls inside the accepted range of 3 to 90.
            final CodewordData metadata = new CodewordData(columnCounts.getValues()[0], upperCounts.getValues()[0], lowerCounts.getValues()[0], levelCounts.getValues()[0], 0);
            // Pruning uses the same array solve() read, so codewords that disagree are removed
            // from this column itself.
            this.prune(list, metadata);
            return metadata;
        }
        return null;
    }

    public final void prune(final CodewordData[] array, final CodewordData metadata) {
        for (int i = 0; i < array.length; ++i) {
            final CodewordData codeword = array[i];
            if (codeword != null) {
                final int value = codeword.value % 30;
                final int rowNumber = codeword.rowNumber;
                // Any codeword whose row number is above metadata.rowNumber is dropped before its
                // value is checked.
                if (rowNumber > metadata.rowNumber) {
                    array[i] = null;
                }
                else {
                    int row = rowNumber;
                    if (!this.isLeft) {
                        row = rowNumber + 2;
                    }
                    // This uses the same row-kind split and right-column shift as solve(), so each
                    // codeword is checked only against the field its row contributed to.
                    final int rowKind = row % 3;
                    if (rowKind != 0) {
                        if (rowKind != 1) {
                            if (rowKind == 2 && value + 1 != metadata.columnCount) {
                                array[i] = null;
                            }
                        }
                        else if (value / 3 != metadata.errorCorrectionLevel || value % 3 != metadata.value) {
                            array[i] = null;
                        }
                    }
                    else if (value * 3 + 1 != metadata.rowCountUpperPart) {
                        array[i] = null;
                    }
                }
            }
        }
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("IsLeft: ");
        sb.append(this.isLeft);
        sb.append('\n');
        sb.append(super.toString());
        return sb.toString();
    }
}
