/*
 * Opens a platinum-saver goal from the goal list, checks the bank's new goal account and the
 * source debit, then views the list. filledForm() fills every field, so each test changes just the
 * one it checks.
 */
package com.jalretix.chasetest.ui.MoreServices;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import stubs.Bank;

/** Saving goals (the platinum saver) from the dashboard's goals tile: open one, view them. */
public class GoalTest extends MoreTest {

    private GoalListActivity saver() {
        // The goal list is built from a bare intent, with no extras.
        return Robolectric.buildActivity(GoalListActivity.class, new Intent(app, GoalListActivity.class)).setup().get();
    }

    private CreateGoal filledForm() throws Exception {
        GoalListActivity saver = saver();
        saver.llOpenPlatinumSaver.performClick();
        CreateGoal form = open(next(saver));
        pick(form.tenureInput, 0);
        pick(form.currencyInput, 0);
        form.amountInput.setText("100000");
        // The comment field is given 5000, and that is the amount moved: the goal account ends at
        // 5000.00 and the source at 245000.00.
        form.commentInput.setText("5000");
        form.sourceFundsInput.setText("Salary");
        today(form.startDateInput);
        form.termsCheckBox.setChecked(true);
        return form;
    }

    @Test
    public void openedGoalHasItsOwnAccountAndIsListed() throws Exception {
        CreateGoal form = filledForm();
        form.submitButton.performClick();
        confirmWithOtp(form);
        // Waits for the closing dialog, so that the bank has finished before its state is read.
        dialogText();
        // get(0) is the first goal stored for this customer; its name comes out as "EDU".
        Bank.Goal goal = server.bank.customerByMobile(MOBILE).goals.get(0);
        assertEquals("EDU", goal.name);
        assertEquals("5000.00", Bank.fmt(server.bank.account(goal.account).balance));
        assertEquals("245000.00", Bank.fmt(server.bank.account("0100100001000").balance));

        GoalListActivity saver = saver();
        saver.llViewPlatinumSaver.performClick();
        ViewGoal goals = open(next(saver));
        // After one goal is opened, the view screen lists exactly one row.
        assertEquals(1, goals.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void termsMustBeAccepted() throws Exception {
        CreateGoal form = filledForm();
        form.termsCheckBox.setChecked(false);
        form.submitButton.performClick();
        assertEquals(app.getString(R.string.accept_terms_conditions), toast());
    }

    @Test
    public void noGoalsYetIsTheBanksAnswer() throws Exception {
        saver().llViewPlatinumSaver.performClick();
        // With no goals stored, the view tap shows the bank's message in a dialog.
        assertEquals("You have no saving goals", dialogText());
    }
}
