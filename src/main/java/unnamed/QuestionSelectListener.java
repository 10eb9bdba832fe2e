/*
 * Applies a pick from the security question dialog. The tapped row index chooses matching entries
 * from two parallel arrays: the code is stored on the activity and the text goes into the field
 * for the slot given by field.
 */
package unnamed;

import android.content.DialogInterface;

import com.jalretix.chasetest.ui.Settings.SetSecurityQuestionsActivity;

/**
 * Picker of the security questions screen: the chosen text goes into question field 0, 1 or 2
 * and its code is kept for the request.
 */
public final class QuestionSelectListener implements DialogInterface.OnClickListener {
    public final SetSecurityQuestionsActivity activity;
    public final String[] codes;
    public final String[] questions;
    /**
     * Values 0 and 1 choose the first two slots; every other value, not only 2, writes the third.
     */
    public final int field;

    public QuestionSelectListener(SetSecurityQuestionsActivity activity, String[] codes, String[] questions, int field) {
        this.activity = activity;
        this.codes = codes;
        this.questions = questions;
        this.field = field;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (field) {
            case 0:
                // codes and questions must have the same length and order. Otherwise which may run
                // past one of them or pair a code with the wrong text.
                activity.question1Code = codes[which];
                activity.question1Input.setText(questions[which]);
                break;
            case 1:
                activity.question2Code = codes[which];
                activity.question2Input.setText(questions[which]);
                break;
            default:
                activity.question3Code = codes[which];
                activity.question3Input.setText(questions[which]);
        }
    }
}
