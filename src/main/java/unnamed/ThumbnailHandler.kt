/*
 * Turns a tap on a menu tile into the matching action for whichever screen owns the menu. Each
 * instance is built with a target screen and a variant number, and onItemClick picks a branch by
 * variant, casts the target to that screen's activity type, then picks an action by the tapped
 * position. An action either starts another activity, sets a mode field on the target and calls
 * one of its reload or request methods, or sends a network request whose results go back to the
 * target as listener. Any variant without its own branch falls through to the more-services menu.
 */
package unnamed

import android.content.Intent
import android.widget.Toast


import com.jalretix.chasetest.ui.Airtime.AirtimeActivity
import com.jalretix.chasetest.ui.ApplyNow.ApplyForCardsActivity
import com.jalretix.chasetest.ui.ApplyNow.ApplyNowActivity
import com.jalretix.chasetest.ui.ApplyNow.ApplyforMobileToBankActivity
import com.jalretix.chasetest.ui.BillPayments.BillPaymentsActivity
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardActivity
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardOtherFormActivity
import com.jalretix.chasetest.ui.BillPayments.CreditCard.CreditCardSelfFormActivity
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAActivity
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormOtherActivity
import com.jalretix.chasetest.ui.BillPayments.KRA.KRAFormSelfActivity
import com.jalretix.chasetest.ui.ChequeServices.ChequeServicesActivity
import com.jalretix.chasetest.ui.ChequeServices.ChequeStatusActivity
import com.jalretix.chasetest.ui.ChequeServices.StopChequeActivity
import com.jalretix.chasetest.ui.Dashboard.DashboardActivity
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryActivity
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiaryMpesa
import com.jalretix.chasetest.ui.FundTransfer.AddBeneficiary.AddBeneficiarySBMBankActivity
import com.jalretix.chasetest.ui.FundTransfer.DeleteBeneficiary.DeleteBeneficiaryActivity
import com.jalretix.chasetest.ui.FundTransfer.EditBeneficiary.EditBeneficiaryActivity
import com.jalretix.chasetest.ui.FundTransfer.FundTransferActivity
import com.jalretix.chasetest.ui.FundTransfer.InternationalRT.InternationalRTMenuActivity
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesalinkActivity
import com.jalretix.chasetest.ui.InTheKnow.ForexActivity
import com.jalretix.chasetest.ui.MPESA.MPESAActivity
import com.jalretix.chasetest.ui.MoreServices.GoalListActivity
import com.jalretix.chasetest.ui.MoreServices.MoreServicesActivity
import com.jalretix.chasetest.ui.MoreServices.StandingOrderListActivity
import com.jalretix.chasetest.ui.MoreServices.SweepsListActivity
import com.jalretix.chasetest.ui.MoreServices.loans.LoanListActivity
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsListActivity
import com.jalretix.chasetest.ui.PayMerchant.PayMerchantActivity
import com.jalretix.chasetest.ui.PostLoginCards.managecards.CardsMainActivity
import com.jalretix.chasetest.ui.PreLogin.CardProductsActivity
import com.jalretix.chasetest.ui.PreLogin.ContactUsActivity
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginApplyUnionPayActivity
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginCreditCardListActivity
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginDebitCardListActivity
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginPrepaidCardActivity
import com.jalretix.chasetest.ui.PreLogin.ShareActivity
import com.jalretix.chasetest.ui.R
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator
import com.jalretix.chasetest.ui.mfmbs.utils.StringUtils

import java.util.ArrayList

import org.json.JSONArray
import org.json.JSONException

/**
 * One class serves every tile menu so that each screen only supplies itself and a variant number;
 * no state is kept between clicks apart from the two fields.
 */
class ThumbnailHandler : ItemClickListener {

    // Selects which of the shared behaviours this instance performs.
    @JvmField
    val variant: Int

    /**
     * The screen whose menu was tapped. It is typed Any? and mutable, so the caller must ensure it
     * is an instance of the activity class expected by the chosen variant before a click arrives.
     */
    @JvmField
    var target: Any? = null

    /**
     * Both values are fixed at construction, but target can be replaced later through the public
     * field without changing which branch runs.
     */
    constructor(target: Any?, variant: Int) {
        this.variant = variant
        this.target = target
    }

    /**
     * position is the zero-based index of the tapped tile. A position with no branch in the chosen
     * variant does nothing: no activity is started and no field is changed.
     */
    override fun onItemClick(position: Int) {
        // Variants 4, 5, 8, 9, 10, 11, 12, 14, 15, 17, 21 and 23 have their own branches; every
        // other value, including ones not used by any screen, is handled by the else branch at the
        // end.
        when (variant) {
            4 -> {
                // The unchecked cast throws if target is null or of another activity type, so a
                // handler built with the wrong variant fails on the first click.
                val activity = target as AddBeneficiaryActivity
                if (position == 0) {
                    activity.startActivity(Intent(activity, AddBeneficiarySBMBankActivity::class.java))
                } else if (position == 1) {
                    // transferType must be set before loadBeneficiaries runs, because that method
                    // works from whatever mode the field holds at call time; tiles 1 and 2 reuse
                    // the same screen and differ only in this value.
                    activity.transferType = "Local_Bank"
                    activity.loadBeneficiaries()
                } else if (position == 2) {
                    activity.transferType = "InternationalTT"
                    activity.loadBeneficiaries()
                } else if (position == 3) {
                    activity.startActivity(Intent(activity, AddBeneficiaryMpesa::class.java))
                }
                return
            }
            5 -> {
                val activity = target as ApplyNowActivity
                if (position == 0) {
                    activity.startActivity(Intent(activity, ApplyforMobileToBankActivity::class.java))
                } else if (position == 1) {
                    // The outer try covers parsing of the stored account list; if the stored value
                    // is not a valid JSON array, the exception is swallowed and the tap has no
                    // visible effect.
                    try {
                        // DashboardArray is the account list kept in session preferences under
                        // that key; it is read fresh on each tap, so changes made by other screens
                        // are picked up.
                        val accounts = JSONArray(SessionPrefs.read(activity, "DashboardArray"))
                        // Exactly one account means there is nothing to move between, so only a
                        // toast is shown. An empty array does not take this branch and goes on to
                        // the status checks below.
                        if (accounts.length() == 1) {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.no_multiple_account), Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val activeAccounts = JSONArray()
                            val dormantAccounts = JSONArray()
                            try {
                                // Each account is sorted by its AccountStatus, compared without
                                // regard to case, so "ACTIVE" and "active" both count; accounts
                                // with any other status are ignored.
                                for (index in 0 until accounts.length()) {
                                    val account = accounts.getJSONObject(index)
                                    val accountStatus = account.getString("AccountStatus")
                                    if (accountStatus.equals("Active", ignoreCase = true)) {
                                        activeAccounts.put(account)
                                    } else if (accountStatus.equals("Dormant", ignoreCase = true)) {
                                        dormantAccounts.put(account)
                                    }
                                }
                            } catch (e: JSONException) {
                                // A bad entry stops the loop but keeps the accounts sorted before
                                // it, so the checks below run on a partial list.
                                e.printStackTrace()
                            }
                            // Dormant is checked before active. For example, three accounts with
                            // statuses Active, Active and Dormant give one dormant and two active,
                            // so loadOwnAccounts runs; with Active and Active, the no-dormant
                            // toast shows, and the no-active toast can only appear when at least
                            // one dormant account exists.
                            if (dormantAccounts.length() == 0) {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.no_dormant_account), Toast.LENGTH_SHORT
                                ).show()
                            } else if (activeAccounts.length() == 0) {
                                Toast.makeText(
                                    activity,
                                    activity.getString(R.string.no_active_account), Toast.LENGTH_SHORT
                                ).show()
                            } else {
                                // Reached only when the list holds at least one active and one
                                // dormant account.
                                activity.loadOwnAccounts()
                            }
                        }
                    } catch (e: JSONException) {
                    }
                } else if (position == 2) {
                    activity.startActivity(Intent(activity, ApplyForCardsActivity::class.java))
                }
                return
            }
            8 -> {
                val activity = target as CardProductsActivity
                if (position == 0) {
                    activity.startActivity(Intent(activity, PreLoginDebitCardListActivity::class.java))
                } else if (position == 1) {
                    activity.startActivity(Intent(activity, PreLoginPrepaidCardActivity::class.java))
                } else if (position == 2) {
                    activity.startActivity(Intent(activity, PreLoginCreditCardListActivity::class.java))
                } else if (position == 3) {
                    activity.startActivity(Intent(activity, PreLoginApplyUnionPayActivity::class.java))
                }
                return
            }
            9 -> {
                val activity = target as ChequeServicesActivity
                if (position == 0) {
                    // The request is built with the shared integrator from the cheque-leaves
                    // operation name and the stored session id; it is built even when the network
                    // check below then fails.
                    val strUrl = IntegratorProvider.getIntegrator().generateDefaultRequest(
                        activity, activity.getString(R.string.CHEQUE_LEAVES_DROP_DOWN_MB),
                        SessionPrefs.read(
                            activity,
                            "SessionID"
                        )
                    )

                    // With no connection, no request is built into a task and only an alert is
                    // shown.
                    if (AppUtils.isNetworkAvailable(activity)) {
                        val request = AsyncRequest()
                        // The task is stored on the activity, and the listener and context are set
                        // before execute, so the activity can receive the result.
                        activity.task = request
                        request.listener = activity
                        request.context = activity
                        // The request parameters are encoded into the form that execute takes,
                        // through the static encode on RequestParams.
                        request.execute(RequestParams.encode(strUrl))
                    } else {
                        AppUtils.showAlert(
                            activity,
                            activity.resources.getString(R.string.isInternetConnection)
                        )
                    }
                } else if (position == 1) {
                    activity.startActivity(Intent(activity, ChequeStatusActivity::class.java))
                } else if (position == 2) {
                    activity.startActivity(Intent(activity, StopChequeActivity::class.java))
                }
                return
            }
            10 -> {
                val activity = target as ContactUsActivity
                if (position == 0) {
                    // contactType tells sendRequest which content to fetch; tiles 0 and 4 share
                    // sendRequest and differ only in this value.
                    activity.contactType = "Contact_Us"
                    activity.sendRequest()
                } else if (position == 1) {
                    activity.startActivity(Intent(activity, ShareActivity::class.java))
                } else if (position == 2) {
                    // The static helper is given the page address and a localized title, so no new
                    // screen class is needed for the two web pages.
                    ContactUsActivity.openWebPage(
                        activity, "https://www.bank.example/quick-links/faqs",
                        activity.getString(R.string.faq)
                    )
                } else if (position == 3) {
                    ContactUsActivity.openWebPage(
                        activity, "https://www.bank.example/privacy-policy",
                        activity.getString(R.string.privacy_policy)
                    )
                } else if (position == 4) {
                    activity.contactType = "About"
                    activity.sendRequest()
                }
                return
            }
            11 -> {
                // Both tiles open a separate form screen, one for the customer's own card and one
                // for someone else's card.
                val activity = target as CreditCardActivity
                if (position == 0) {
                    activity.startActivity(Intent(activity, CreditCardSelfFormActivity::class.java))
                } else if (position == 1) {
                    activity.startActivity(Intent(activity, CreditCardOtherFormActivity::class.java))
                }
                return
            }
            12 -> {
                val activity = target as DashboardActivity
                // Positions 0 to 7 map one to one onto screens; the empty else makes any higher
                // position a no-op.
                when (position) {
                    0 -> activity.startActivity(Intent(activity, FundTransferActivity::class.java))
                    1 -> activity.startActivity(Intent(activity, PesalinkActivity::class.java))
                    2 -> activity.startActivity(Intent(activity, PayMerchantActivity::class.java))
                    // The card screen receives its title through the "servName" extra, taken from
                    // a string resource at tap time.
                    3 -> activity.startActivity(
                        Intent(activity, CardsMainActivity::class.java)
                            .putExtra("servName", activity.getString(R.string.card_service))
                    )
                    4 -> activity.startActivity(Intent(activity, MPESAActivity::class.java))
                    5 -> activity.startActivity(Intent(activity, LoanListActivity::class.java))
                    6 -> activity.startActivity(Intent(activity, GoalListActivity::class.java))
                    7 -> activity.startActivity(Intent(activity, MoreServicesActivity::class.java))
                    else -> {
                    }
                }
                return
            }
            14 -> {
                // Like the edit screen below, this sets beneficiaryType first and then fetches, so
                // the fetch uses the type for the tapped tile.
                val activity = target as DeleteBeneficiaryActivity
                if (position == 0) {
                    activity.beneficiaryType = "SBM_Bank"
                    activity.fetchBeneficiaries()
                } else
                    if (position == 1) {
                        activity.beneficiaryType = "Local_Bank"
                        activity.fetchBeneficiaries()
                    } else
                        if (position == 2) {
                            activity.beneficiaryType = "InternationalTT"
                            activity.fetchBeneficiaries()
                        } else if (position == 3) {
                            // For the fourth tile the type comes from a string resource rather
                            // than a literal, so its value depends on the resources.
                            activity.beneficiaryType = activity.getString(R.string.delete_ben_mpesa)
                            activity.fetchBeneficiaries()
                        }
                return
            }
            15 -> {
                // The edit screen uses the same position-to-type mapping as the delete screen for
                // tiles 0 to 2, but calls loadBeneficiaries instead of fetchBeneficiaries.
                val activity = target as EditBeneficiaryActivity
                if (position == 0) {
                    activity.beneficiaryType = "SBM_Bank"
                    activity.loadBeneficiaries()
                } else if (position == 1) {
                    activity.beneficiaryType = "Local_Bank"
                    activity.loadBeneficiaries()
                } else if (position == 2) {
                    activity.beneficiaryType = "InternationalTT"
                    activity.loadBeneficiaries()
                } else if (position == 3) {
                    // This uses a different string resource from the delete screen's fourth tile,
                    // so the two screens can send different type values.
                    activity.beneficiaryType = activity.getString(R.string.mpesa)
                    activity.loadBeneficiaries()
                }
                return
            }
            17 -> {
                // Tiles 0 and 5 to 8 open other screens; tiles 1 to 4 set transferType on this
                // screen and reload its beneficiaries.
                val activity = target as FundTransferActivity
                if (position == 0) {
                    activity.startActivity(Intent(activity, PesalinkActivity::class.java))
                } else if (position == 1) {
                    try {
                        val jArrMovedCreditCardDashboard =
                            JSONArray(SessionPrefs.read(activity, "DashboardArray"))
                        // Any count other than one goes ahead, including an empty list; for
                        // example, two stored accounts switch to own-account mode, while exactly
                        // one shows the no-multiple-account toast.
                        if (jArrMovedCreditCardDashboard.length() != 1) {
                            activity.transferType = "Own_Account"
                            activity.loadBeneficiaries()
                        } else {
                            Toast.makeText(
                                activity,
                                activity.getString(R.string.no_multiple_account), Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: JSONException) {
                    }
                } else if (position == 2) {
                    // Tiles 2 to 4 differ only in the transferType string passed to the same
                    // reload.
                    activity.transferType = "SBM_Bank"
                    activity.loadBeneficiaries()
                } else if (position == 3) {
                    activity.transferType = "Local_Bank"
                    activity.loadBeneficiaries()
                } else if (position == 4) {
                    activity.transferType = "InternationalTT"
                    activity.loadBeneficiaries()
                } else if (position == 5) {
                    // Tiles 5 to 7 open the add, edit and delete beneficiary screens, which are
                    // handled by variants 4, 15 and 14 of this class.
                    activity.startActivity(Intent(activity, AddBeneficiaryActivity::class.java))
                } else if (position == 6) {
                    activity.startActivity(Intent(activity, EditBeneficiaryActivity::class.java))
                } else if (position == 7) {
                    activity.startActivity(Intent(activity, DeleteBeneficiaryActivity::class.java))
                } else if (position == 8) {
                    activity.startActivity(Intent(activity, InternationalRTMenuActivity::class.java))
                }
                return
            }
            21 -> {
                val activity = target as InternationalRTMenuActivity
                if (position == 0) {
                    // transferType is taken by index from the shared code tables, so reordering
                    // those arrays changes what these tiles send.
                    activity.transferType = TransactionTypes.transferCodes[0]
                    activity.sendRequest()
                } else if (position == 2) {
                    activity.transferType = TransactionTypes.remittanceCodes[2]
                    activity.sendRequest()
                } else if (position == 3) {
                    // Tiles 3 and 4 use the same code and differ only in action, which must be set
                    // before sendRequest reads it.
                    activity.action = "edit"
                    activity.transferType = TransactionTypes.remittanceCodes[5]
                    activity.sendRequest()
                } else if (position == 4) {
                    activity.action = "delete"
                    activity.transferType = TransactionTypes.remittanceCodes[5]
                    activity.sendRequest()
                }
                return
            }
            23 -> {
                // Same layout as the credit card menu: tile 0 opens the self form and tile 1 the
                // form for another person.
                val activity = target as KRAActivity
                if (position == 0) {
                    activity.startActivity(Intent(activity, KRAFormSelfActivity::class.java))
                } else if (position == 1) {
                    activity.startActivity(Intent(activity, KRAFormOtherActivity::class.java))
                }
                return
            }
            else -> {
                // Default branch: any variant not matched above is treated as the more-services
                // menu, so the target must be that activity.
                val activity = target as MoreServicesActivity
                if (position == 0) {
                    activity.startActivity(Intent(activity, AirtimeActivity::class.java))
                } else if (position == 1) {
                    activity.startActivity(Intent(activity, StandingOrderListActivity::class.java))
                } else if (position == 2) {
                    activity.startActivity(Intent(activity, ForexActivity::class.java))
                } else if (position == 3) {
                    activity.startActivity(Intent(activity, BillPaymentsActivity::class.java))
                } else if (position == 4) {
                    // serviceName is overwritten here on every tap of tile 4, so the comparison
                    // chain below always sees the reward-point string.
                    activity.serviceName = activity.resources.getString(R.string.csRewardPoint)
                    // Starts as an empty request object and is replaced by whichever branch below
                    // matches serviceName.
                    var strUrl = RequestParams()
                    // A new integrator is created for this tap instead of using the shared one
                    // from IntegratorProvider used in the cheque branch.
                    val est = GenericIntegrator()
                    // Since serviceName was just set to the reward-point string, the last branch
                    // matches it unless one of the two earlier literals happens to be equal to
                    // that string, in which case the earlier branch wins.
                    if (activity.serviceName == "PrePaidCrad") {
                        strUrl = est.generateDefaultRequest(
                            activity,
                            activity.getString(R.string.PREPAID_CARD_CURRENCY_LIST_MB),
                            SessionPrefs.read(activity, "SessionID")
                        )
                    } else if (activity.serviceName == "Own_Account") {
                        strUrl = est.generateDefaultRequest(
                            activity,
                            activity.getString(R.string.OWN_ACCOUNT_FT_LIST),
                            SessionPrefs.read(activity, "SessionID")
                        )
                    } else if (activity.serviceName == activity.resources.getString(R.string.csRewardPoint)) {
                        // The operation name is a literal here, while the other two branches read
                        // theirs from string resources.
                        strUrl = est.generateDefaultRequest(
                            activity,
                            "CARDS_LOYALITY_SSO_GET_TOKEN",
                            SessionPrefs.read(activity, "SessionID")
                        )
                    }
                    if (AppUtils.isNetworkAvailable(activity)) {
                        val request = AsyncRequest()
                        // The task is kept in loadingTask on this screen, not in task as on the
                        // cheque screen, and listener and context are set before execute.
                        activity.loadingTask = request
                        request.listener = activity
                        request.context = activity
                        request.execute(RequestParams.encode(strUrl))
                    } else
                        AppUtils.showAlert(
                            activity,
                            activity.resources.getString(R.string.isInternetConnection)
                        )
                } else if (position == 5) {
                    // Tiles 5 and 6 open the same list screen, and only the "servTitle" extra
                    // tells it which service to show.
                    activity.startActivity(
                        Intent(activity, OtherCardsListActivity::class.java)
                            .putExtra("servTitle", activity.getString(R.string.load_prepaid_card))
                    )
                } else if (position == 6) {
                    activity.startActivity(
                        Intent(activity, OtherCardsListActivity::class.java)
                            .putExtra("servTitle", activity.getString(R.string.load_pay_credit_card))
                    )
                } else if (position == 7) {
                    // Tile 8 opens the cheque services screen, whose own menu is handled by
                    // variant 9.
                    activity.startActivity(Intent(activity, SweepsListActivity::class.java))
                } else if (position == 8) {
                    activity.startActivity(Intent(activity, ChequeServicesActivity::class.java))
                }
                return
            }
        }
    }
}
