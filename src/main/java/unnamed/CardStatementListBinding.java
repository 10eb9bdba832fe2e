package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.chasetest.ui.R;

/**
 * View binding of the grid menu screens (card_statement_list): the title bar and the menu list,
 * which the screens read under several names.
 */
public final class CardStatementListBinding {
    public final View root;
    public final HeaderBinding header;
    public final RecyclerView rvList, recyclerView, menuList, loansList;

    public CardStatementListBinding(View root, HeaderBinding header, RecyclerView list) {
        this.root = root;
        this.header = header;
        this.rvList = list;
        this.recyclerView = list;
        this.menuList = list;
        this.loansList = list;
    }

    public static CardStatementListBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.card_statement_list, null, false);
        return new CardStatementListBinding(root, HeaderBinding.bind(root.findViewById(R.id.hdrLayout)), root.findViewById(R.id.rv_list));
    }
}
