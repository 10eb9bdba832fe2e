/*
 * Searches bank lists for two adapters: kind 0 works on BankListAdapter2, and any other kind on
 * BankListAdapter. performFiltering, which Filter runs on a worker thread, keeps every bank whose
 * name contains the trimmed lower-case query, and carries along the entry at the same index of a
 * second, parallel list. publishResults, run on the UI thread, replaces the adapter's shown lists
 * with both results and refreshes it. An empty or null query keeps everything.
 */
package unnamed;

import android.util.Pair;
import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;

public final class ListFilter extends Filter {
    public final int kind;
    public final RecyclerView.Adapter adapter;

    public ListFilter(int kind, RecyclerView.Adapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Filter.FilterResults performFiltering(CharSequence charSequence) {
        switch (this.kind) {
            case 0:
                Filter.FilterResults filterResults = new Filter.FilterResults();
                ArrayList matchedBanks = new ArrayList();
                ArrayList matchedSelections = new ArrayList();
                BankListAdapter2 bankListAdapter2 = (BankListAdapter2) this.adapter;
                // A null or empty query means no filter: both source lists are copied whole, so
                // clearing the search restores the full list.
                if (charSequence == null || charSequence.length() == 0) {
                    matchedBanks.addAll(bankListAdapter2.banks);
                    matchedSelections.addAll(bankListAdapter2.selectedBanks);
                } else {
                    // Matching ignores case and spaces at either end; for example " BAN " becomes
                    // "ban", which matches "First Bank" but not "Credit Union".
                    String query = charSequence.toString().toLowerCase().trim();
                    for (int i = 0; i < bankListAdapter2.banks.size(); i++) {
                        if (bankListAdapter2.banks.get(i).toLowerCase().contains(query)) {
                            matchedBanks.add(bankListAdapter2.banks.get(i));
                            // Index i is reused in the second list, so selectedBanks must be at
                            // least as long as banks; otherwise get throws
                            // IndexOutOfBoundsException.
                            matchedSelections.add(bankListAdapter2.selectedBanks.get(i));
                        }
                    }
                }
                // Both lists travel together in one Pair, so publishResults receives names and
                // their matching entries from the same pass; count is the number of names.
                filterResults.values = new Pair(matchedBanks, matchedSelections);
                filterResults.count = matchedBanks.size();
                return filterResults;
            default:
                Filter.FilterResults nameResults = new Filter.FilterResults();
                ArrayList matchedNames = new ArrayList();
                ArrayList matchedCodes = new ArrayList();
                BankListAdapter bankListAdapter = (BankListAdapter) this.adapter;
                if (charSequence == null || charSequence.length() == 0) {
                    matchedNames.addAll(bankListAdapter.bankNames);
                    matchedCodes.addAll(bankListAdapter.bankCodes);
                } else {
                    String nameQuery = charSequence.toString().toLowerCase().trim();
                    // Same matching as above, with bank codes kept in step with bank names by
                    // index.
                    for (int i = 0; i < bankListAdapter.bankNames.size(); i++) {
                        if (((String) bankListAdapter.bankNames.get(i)).toLowerCase().contains(nameQuery)) {
                            matchedNames.add((String) bankListAdapter.bankNames.get(i));
                            matchedCodes.add((String) bankListAdapter.bankCodes.get(i));
                        }
                    }
                }
                nameResults.values = new Pair(matchedNames, matchedCodes);
                nameResults.count = matchedNames.size();
                return nameResults;
        }
    }

    @Override
    public final void publishResults(CharSequence charSequence, Filter.FilterResults filterResults) {
        switch (this.kind) {
            case 0:
                Pair pair = (Pair) filterResults.values;
                BankListAdapter2 bankListAdapter2 = (BankListAdapter2) this.adapter;
                // Clearing first makes each publish replace the previous results rather than add
                // to them.
                bankListAdapter2.visibleBanks.clear();
                bankListAdapter2.backupBanks.clear();
                bankListAdapter2.visibleBanks.addAll((Collection) pair.first);
                bankListAdapter2.backupBanks.addAll((Collection) pair.second);
                bankListAdapter2.notifyDataSetChanged();
                return;
            default:
                Pair namePair = (Pair) filterResults.values;
                BankListAdapter bankListAdapter = (BankListAdapter) this.adapter;
                bankListAdapter.displayedItems.clear();
                bankListAdapter.filteredItems.clear();
                bankListAdapter.displayedItems.addAll((Collection) namePair.first);
                bankListAdapter.filteredItems.addAll((Collection) namePair.second);
                bankListAdapter.notifyDataSetChanged();
                return;
        }
    }
}
