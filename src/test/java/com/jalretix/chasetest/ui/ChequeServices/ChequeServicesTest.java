/*
 * Exercises the cheque services reached from row 8 of the more-services list. Each test opens one
 * service screen by its row, fills it from source account row 0 and submits. It then checks both
 * the app's dialog text and what the bank object recorded. The cheque-book request ends on an
 * M-PIN screen, while the status query and the stop end through the otp helper.
 */
package com.jalretix.chasetest.ui.ChequeServices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jalretix.chasetest.ui.ConfirmationAndResult.TransactionMPINActivity;
import com.jalretix.chasetest.ui.MoreServices.MoreServicesActivity;
import com.jalretix.chasetest.ui.MoreServices.MoreTest;
import com.jalretix.chasetest.ui.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** Cheque services from the more-services menu: a cheque book (M-PIN), a cheque's status and a stop (OTP). */
public class ChequeServicesTest extends MoreTest {

    /**
     * Generic so each caller gets its own screen type back without a cast; row 0 is the
     * cheque-book request, row 1 the status query and row 2 the stop.
     */
    private <T extends android.app.Activity> T service(int row) throws Exception {
        MoreServicesActivity more = Robolectric.buildActivity(MoreServicesActivity.class).setup().get();
        tap(more.rvList, 8);
        ChequeServicesActivity cheques = open(next(more));
        tap(cheques.rv_cheque_leaves, row);
        return open(next(cheques));
    }

    @Test
    public void chequeBookRequestIsFiledWithTheMpin() throws Exception {
        ChequeBookRequestActivity form = service(0);
        pick(form.edt_source_account, 0);
        pick(form.edt_leaves, 1);
        form.btn_submit.performClick();
        // Submit raises a dialog first, which is dismissed through its cancel view before the
        // M-PIN screen the form started is opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.cancel).performClick();
        TransactionMPINActivity mpin = open(next(form));
        mpin.edt_pin.setText("1234");
        mpin.btn_submit.performClick();
        assertTrue(dialogText().contains("cheque book of 50 leaves"));
        // Requests are kept in the order they were filed, so the last entry is the one this submit
        // produced.
        Map<String, String> request = server.bank.requests.get(server.bank.requests.size() - 1);
        assertEquals("CHQ_BOOK_REQ", request.get("code"));
        assertEquals("0100100001000", request.get("SourceAccNo"));
    }

    @Test
    public void statusOfACheque() throws Exception {
        ChequeStatusActivity form = service(1);
        pick(form.edt_source_account, 0);
        form.edt_cheque_number.setText("000102");
        form.btn_submit.performClick();
        otp(form);
        assertTrue(dialogText().endsWith(": Unpaid"));
    }

    @Test
    public void unpaidChequeIsStoppedButAPaidOneIsNot() throws Exception {
        StopChequeActivity form = service(2);
        pick(form.sourceAccountEdit, 0);
        form.chequeNumberEdit.setText("000101");
        form.commentEdit.setText("Lost");
        form.submitButton.performClick();
        // Cheque 000101 is already paid, so this submit only reports that status; the same form is
        // then resubmitted with the unpaid cheque 000103.
        assertEquals("Cheque 000101 is Paid", dialogText());
        form.chequeNumberEdit.setText("000103");
        form.submitButton.performClick();
        otp(form);
        assertTrue(dialogText().contains("stopped"));
        // Beyond the message, the stop must also be stored on the source account, keyed by cheque
        // number.
        assertEquals("Stopped", server.bank.account("0100100001000").cheques.get("000103"));
    }
}
