/*
 * Builds the app's Compose navigation graph: one NavHost maps route patterns to destination
 * objects. Each destination is constructed with the shared controller and view model, then invoked
 * with the host's animation scope and the back stack entry. The caller picks the first screen
 * through the start route, and all four transitions are switched off. Placeholders such as {index}
 * carry arguments, some typed with navArgument. Once the graph is built, the controller is also
 * stored in two global holders, so code outside this composable can drive navigation.
 */
package com.solravia.parentmodule.View

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavType
import androidx.navigation.activity
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import com.solravia.parentmodule.Utils.ProfileSessionKeys
import com.solravia.parentmodule.Utils.viewModel
import com.solravia.parentmodule.View.Dashboard.navInstance

/**
 * Hosts the whole graph; cifId and accessToken are handed only to the thirdPartyApp destination,
 * while model goes to every composable screen.
 */
@RequiresApi(Build.VERSION_CODES.O)
@Composable
fun AppNavHost(
    modifier: Modifier = Modifier,
    model: viewModel,
    onBackClick: () -> Unit,
    screen: String,
    cifId: String,
    accessToken: String
) {
    // The controller is remembered, so recomposition reuses the same back stack instead of
    // starting over at screen.
    val controller = rememberNavController()

    // Keyed on the controller, this effect runs once for this controller rather than on every
    // recomposition, so the loader listener is added a single time.
    LaunchedEffect(controller) {
        controller.addHideLoaderListener()
    }

    // startDestination is the caller's screen string, so it must be one of the route patterns
    // below. With every transition set to None, screens swap without animation, back navigation
    // included.
    NavHost(
        navController = controller,
        startDestination = screen,
        modifier = modifier,
        enterTransition = { EnterTransition.None },
        exitTransition = { ExitTransition.None },
        popEnterTransition = { EnterTransition.None },
        popExitTransition = { ExitTransition.None },
    ) {
        // These assignments run when NavHost builds the graph, not when a screen opens, so both
        // global holders already point at this controller before any destination is composed.
        ProfileSessionKeys.navController = controller
        navInstance.navInstance = controller

        // In each entry the destination object is built and then invoked with the animated scope
        // (this) and the NavBackStackEntry (it), which holds the route's arguments.
        composable("thirdPartyApp") { ThirdPartyAppRoute(model, cifId, accessToken, controller).invoke(this, it) }
        composable("walkthroughScreen") { WalkthroughDestination(controller, model).invoke(this, it) }
        composable("termsConditions") { TermsConditionsDestination(model, controller).invoke(this, it) }
        composable("selectAccount") { SelectAccountDestination(controller, model)(this, it) }
        // childId has no navArgument entry, so it arrives with the default string type.
        composable("childDashboard/{childId}") { ChildDashboardDestination(controller, model)(this, it) }
        composable("viewStatement") { ViewStatementDestination(model, controller).invoke(this, it) }
        // Child cards (card details, block, reset PIN, set PIN, manage limits) and the child's goals.
        composable("childCards") { ChildCardsDestination(controller, model).invoke(this, it) }
        // Both segments are required: cardDetails/0/Main matches this pattern, while cardDetails/0
        // does not.
        composable("cardDetails/{index}/{name}") { CardDetailsDestination(model, controller)(this, it) }
        // Here the scope and back stack entry are passed as ordinary parameters alongside model
        // and controller, not through invoke.
        composable("manageCard/{index}") { ManageCardDestination(model, controller, this, it) }
        composable("resetCardPin/{index}") { ResetCardPinRoute(controller, model).invoke(this, it) }
        // Each value fills one path segment, so an empty value or one containing a slash would not
        // match this pattern.
        composable("setPin/{cvv}/{index}/{date}") { SetPinRoute(controller, model).invoke(this, it) }

        // isDomestic is parsed as a Boolean, so manageDomesticLimit/42/true gives cardId "42" and
        // isDomestic true.
        composable("manageDomesticLimit/{cardId}/{isDomestic}", arguments = listOf(
            navArgument("cardId", { type = NavType.StringType }),
            navArgument("isDomestic", { type = NavType.BoolType })
        )) { ManageLimitRoute(controller, model).invoke(this, it) }

        // The limits and statuses each travel as one string segment, so they must be flattened
        // into text before navigating. atmWithdrawalsLimit has no navArgument entry and takes the
        // default string type.
        composable("confirmManageLimit/{updatedLimits}/{updatedStatuses}/{atmWithdrawalsLimit}/{cardNum}",
            arguments = listOf(
                navArgument("updatedLimits", { type = NavType.StringType }),
                navArgument("updatedStatuses", { type = NavType.StringType }),
                navArgument("cardNum", { type = NavType.StringType })
            )) { ManageLimitConfirmRoute(controller, model).invoke(this, it) }
        composable("manageLimitSuccess") { ManageLimitSuccessDestination(controller, model)(this, it) }
        // Pending approvals: the children, a tap opens the child's requests waiting for approval.
        composable("ChildListScreenForPA") { ChildListScreenForPADestination(controller, model)(this, it) }
        // Notifications (list, one notification, the settings inbox and its details).
        composable("allNotification") { AllNotificationDestination(model, controller)(this, it) }
        // Navigating to singleNotification/17 gives inboxId "17" as a string.
        composable(
            "singleNotification/{inboxId}",
            arguments = listOf(navArgument("inboxId", { type = NavType.StringType }))
        ) { SingleNotificationDestination(model, controller)(this, it) }
        composable(
            "Notifications/{appId}/{appKey}/{context}",
            arguments = listOf(
                navArgument("appId", { type = NavType.StringType }),
                navArgument("appKey", { type = NavType.StringType }),
                navArgument("context", { type = NavType.StringType })
            )
        ) { NotificationDestination(controller, model)(this, it) }
        // The route name contains a space, so navigate calls must build the same spaced text. All
        // six values are strings, so deleteStatus and readStatus arrive as text.
        composable(
            "Notification Details/{appId}/{appKey}/{inboxID}/{deleteStatus}/{readStatus}/{context}",
            arguments = listOf(
                navArgument("appId", { type = NavType.StringType }),
                navArgument("appKey", { type = NavType.StringType }),
                navArgument("inboxID", { type = NavType.StringType }),
                navArgument("deleteStatus", { type = NavType.StringType }),
                navArgument("readStatus", { type = NavType.StringType }),
                navArgument("context", { type = NavType.StringType }),
            )
        ) { NotificationDetailsDestination(controller, model)(this, it) }

        // Two routes share this name. The bare one opens ProfileScreenDestination; with three more
        // segments, as in Manage Child Profile/7/user1/edit, the next pattern matches and
        // ManageChildProfileDestination opens.
        composable("Manage Child Profile") { ProfileScreenDestination(controller, model)(this, it) }
        // The navArgument entries need not follow the path order; each is matched to its
        // placeholder by name.
        composable(
            "Manage Child Profile/{uid}/{username}/{context}",
            arguments = listOf(
                navArgument("context", { type = NavType.StringType }),
                navArgument("uid", { type = NavType.StringType }),
                navArgument("username", { type = NavType.StringType }),
            )
        ) { ManageChildProfileDestination(controller, model)(this, it) }
        composable("main_settings") { MainSettingsDestination(controller, model)(this, it) }
        // shared_screen with one segment lands here, while three segments select
        // ParentChildProfileDestination below.
        composable("shared_screen/{context}") { SharedScreenDestination(controller, model)(this, it) }
        composable(
            "shared_screen/{context}/{uid}/{username}", arguments = listOf(
                navArgument("context", { type = NavType.StringType }),
                navArgument("uid", { type = NavType.StringType }),
                navArgument("username", { type = NavType.StringType }),
            )
        ) { ParentChildProfileDestination(model, controller)(this, it) }
        composable("ParentDashboard") { DashboardDestination(controller, model)(this, it) }
        // The settings screen (the same one main_settings opens).
        composable("ParentSettings") { MainSettingsDestination(controller, model)(this, it) }

        // New card (card type pages, customize, address, edit address, confirm; the gallery of card images).
        composable("NewCard") { NewCardDestination(controller, model)(this, it) }
        // The card-ordering steps are fixed routes without placeholders, so no data passes between
        // them through the path.
        composable("CustomizeCard") { CustomizeCardDestination(controller, model)(this, it) }
        composable("Address") { AddressRouteContent(controller, model)(this, it) }
        composable("SaveAddress") { SaveAddressRouteContent(controller, model)(this, it) }
        composable("AddCardFinal") { AddCardFinalRouteContent(controller, model)(this, it) }
        composable("ChooseCard") { ChooseCardRouteContent(controller, model)(this, it) }

        // Earnings: the earnings module's dashboard activity (the callers hand it the parent session in its Constants).
        activity("parentEarnings") { activityClass = com.solravia.mfbearnings.View.parent_earnings.EarningsDashboard::class }
        // Add fund (amount, validate, fund with the OTP step, success).
        composable("FundChild") { FundAccountDestination(controller, model)(this, it) }
        composable("SuccessFundScreen") { SuccessDestination(controller, model)(this, it) }
        // Add card (the prepaid cards to link, linking an existing card).
        composable("prePaidCardList") { PrePaidCardListDestination(controller, model).invoke(this, it) }
        // This entry uses navArgument's trailing-lambda form, which builds the same string
        // argument as the parenthesised form used elsewhere.
        composable("ExistingCard/{cardId}",
            arguments = listOf(
                navArgument("cardId") { type = NavType.StringType }
            )) { ExistingCardRouteContent(controller, model)(this, it) }
        // Add child (details, account selection, review, username, password, success, terms, child details page).
        composable("AddChild") { AddChildDestination(controller, model).invoke(this, it) }
        composable("TermsandConditions") { TermsAndConditionsDestination(controller, model).invoke(this, it) }
        // All nine details, including accountList as one string, travel in the path. Each value
        // must therefore be non-empty and free of slashes; a date of birth, for example, must use
        // a separator other than a slash.
        composable("ChildSelection/{firstname}/{lastname}/{gender}/{dob}/{idtype}/{idnum}/{username}/{password}/{accountList}",
            arguments = listOf(
                navArgument("firstname", { type = NavType.StringType }),
                navArgument("lastname", { type = NavType.StringType }),
                navArgument("gender", { type = NavType.StringType }),
                navArgument("dob", { type = NavType.StringType }),
                navArgument("idtype", { type = NavType.StringType }),
                navArgument("idnum", { type = NavType.StringType }),
                navArgument("username", { type = NavType.StringType }),
                navArgument("username", { type = NavType.StringType }),
                navArgument("accountList", { type = NavType.StringType }),

                )
        ) { ChildAccountSelectionDestination(model, controller).invoke(this, it) }


        // The path is the same as ChildSelection's without accountList, so this screen is reached
        // with eight segments.
        composable("ReviewAccount/{firstname}/{lastname}/{gender}/{dob}/{idtype}/{idnum}/{username}/{password}",
            arguments = listOf(
                navArgument("firstname", { type = NavType.StringType }),
                navArgument("lastname", { type = NavType.StringType }),
                navArgument("gender", { type = NavType.StringType }),
                navArgument("dob", { type = NavType.StringType }),
                navArgument("idtype", { type = NavType.StringType }),
                navArgument("idnum", { type = NavType.StringType }),
                navArgument("username", { type = NavType.StringType }),
                navArgument("username", { type = NavType.StringType }),
            )
        ) { ReviewAccountDestination(model, controller).invoke(this, it) }
        composable("ChildUsername") { ChildUsernameDestination(controller, model)(this, it) }
        composable("ChildPassword") { ChildPasswordDestination(controller, model)(this, it) }
        composable("SuccessfulAddChild") { SuccessfulAddChildDestination(controller, model)(this, it) }
        composable("CardLoadingScreen") { CardLoadingScreenDestination(controller, model)(this, it) }
        // Like manageCard, this destination takes the scope and entry as plain parameters.
        composable("ChildDetailPage") { ChildDetailPageDestination(model, controller, this, it) }
        // Limits (send-money and approval): child list, then each limit's view, new, confirm and success.
        // The same child list is reached from two route prefixes; only the prefix tells them apart.
        composable("ChildListScreen/{type}/{context}") { ChildListScreenDestination(controller, model)(this, it) }
        // With the same two values, a path starting ChildListScreenFund opens this fund variant,
        // while one starting ChildListScreen opens the entry above.
        composable("ChildListScreenFund/{type}/{context}") { ChildListScreenFundDestination(controller, model)(this, it) }
        composable("manageLimits") { ManageLimitsRouteContent(controller, model)(this, it) }
        composable("SmTransLimits") { SmTransactionLimitsRouteContent(controller, model)(this, it) }
        // From here to AlSuccessfulScreen, each destination is called with model first and the
        // scope and entry as plain parameters rather than through invoke.
        composable("SmNewLimits") { SmNewLimitsDestination(model, controller, this, it) }
        composable("SmConfirmLimits") { SmConfirmLimitsDestination(model, controller, this, it) }
        composable("SmSuccessfulScreen") { SmSuccessfulScreenDestination(model, controller, this, it) }
        composable("AlTransLimits") { AlTransLimitsDestination(model, controller, this, it) }
        composable("AlNewLimits") { AlNewLimitsDestination(model, controller, this, it) }
        composable("AlConfirmLimits") { AlConfirmLimitsDestination(model, controller, this, it) }
        composable("AlSuccessfulScreen") { AlSuccessfulScreenDestination(model, controller, this, it) }
        composable("OTPLayoutLoad") { NavBackStackEntryContent(model, controller).invoke(this, it) }
        // The children's goals (the dashboard's Goals tab and drawer).
        composable("viewChildGoals") { ViewChildGoalsDestination(controller, model)(this, it) }
    }

}
