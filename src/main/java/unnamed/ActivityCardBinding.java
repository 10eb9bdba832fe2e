package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.viewbinding.ViewBinding;

import com.jalretix.chasetest.ui.R;

/**
 * View binding of a form's button bar (an included layout): the confirming button (btn_submit) and
 * the cancelling one (btn_cancel) in the bar's root. The screens read them under several names
 * each, so every name of a view points at the same view.
 */
public final class ActivityCardBinding implements ViewBinding {
    public final View rootView, layoutButtons, llButtons;
    public final Button btnContinue, btnCancel;
    public final View submitButton, btnSave, primaryButton, btnClose;
    /** btnNext: the card application's bar sends its cancelling tap (back) under this name, btnClose its submit. */
    public final View cancelButton, btnNext, secondaryButton;

    public ActivityCardBinding(View rootView, Button submit, Button cancel) {
        this.rootView = rootView;
        this.layoutButtons = rootView;
        this.llButtons = rootView;
        this.btnContinue = submit;
        this.submitButton = submit;
        this.btnSave = submit;
        this.btnClose = submit;
        this.primaryButton = submit;
        this.btnCancel = cancel;
        this.cancelButton = cancel;
        this.btnNext = cancel;
        this.secondaryButton = cancel;
    }

    public static ActivityCardBinding bind(View rootView) {
        return new ActivityCardBinding(rootView, rootView.findViewById(R.id.btn_submit), rootView.findViewById(R.id.btn_cancel));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    // cards
    public View root;
    public HeaderBinding headerLayout, resultLayout;

    /** The card screens' result page (layout activity_card): the title bar, and the result box under it. */
    public static ActivityCardBinding inflate(android.view.LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_card, null, false);
        ActivityCardBinding binding = new ActivityCardBinding(root, null, null);
        binding.root = root;
        binding.headerLayout = HeaderBinding.bind(root.findViewById(R.id.hdrLayout));
        binding.resultLayout = HeaderBinding.bindResult(root.findViewById(R.id.result_layout));
        return binding;
    }
}
