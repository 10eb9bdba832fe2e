/*
 * Fragment whose view is a ScrollView inflated through a binding helper. Its response callback
 * throws on every call.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

public class ScrollViewFragment extends Fragment implements ResponseListener {
    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The binding's root must be a ScrollView, or this cast fails.
        return (ScrollView) ClickHandler4.inflate(layoutInflater, viewGroup).root;
    }

    @Override
    public final void onResponse(String response) {
        // Always fails with a NullPointerException.
        throw null;
    }
}
