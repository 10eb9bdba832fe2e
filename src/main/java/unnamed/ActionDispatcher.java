package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.jalretix.chasetest.ui.ApplyNow.ApplyNowActivity;
import com.jalretix.chasetest.ui.Dashboard.PostLoginBaseActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesalinkActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.PesalinkSettingActivity;
import com.jalretix.chasetest.ui.FundTransfer.Pesalink.SendToPhoneActivity;
import com.jalretix.chasetest.ui.InTheKnow.ProductsActivity;
import com.jalretix.chasetest.ui.MoreServices.StandingOrderActivity;
import com.jalretix.chasetest.ui.MoreServices.StandingOrderListActivity;
import com.jalretix.chasetest.ui.MoreServices.SweepsTypeListActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsFromMpesaActivity;
import com.jalretix.chasetest.ui.MoreServices.othercards.OtherCardsListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginApplyDebitCardActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginDebitCardListActivity;
import com.jalretix.chasetest.ui.PostLoginCards.PostLoginPrepaidCardListActivity;
import com.jalretix.chasetest.ui.PreLogin.CustomerActivation.SecondTimeLogin;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginApplyCreditCardActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginApplyPrePaidCardActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginCreditCardListActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardProducts.PreLoginPrepaidCardActivity;
import com.jalretix.chasetest.ui.PreLogin.PreLoginCardRegistrationActivity;
import com.jalretix.chasetest.ui.PreLogin.ShareActivity;
import com.jalretix.chasetest.ui.PreLogin.newui.PreloginSelfRegistrationActivityNew;
import com.jalretix.chasetest.ui.R;
import com.jalretix.chasetest.ui.ScanAndPay.ScanAndPayQrActivity;
import com.jalretix.chasetest.ui.Settings.ActivateOnlineBankinActivity;
import com.jalretix.chasetest.ui.Settings.AddAccountActivity;
import com.jalretix.chasetest.ui.Settings.MyProfileActivity;
import com.jalretix.chasetest.ui.Settings.SettingsActivity;
import com.jalretix.chasetest.ui.Settings.TouchIDActivity;
import com.jalretix.chasetest.ui.mfmbs.integration.GenericIntegrator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionDispatcher implements ItemClickListener, DateSelectedListener, TextListener, ModuleCollector, FileEncoder {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    public ActionDispatcher(TargetHolder holder) {
        this.kind = 1;
        this.target = TargetResolver.resolve(holder.value);
    }

    @Override
    public void onClear() {
        SecondTimeLogin activity = (SecondTimeLogin) target;

        AppUtils.hideKeyboard(activity);
        activity.fingerprintAttempts++;
        if (activity.fingerprintAttempts > 3) {
            FingerprintHandler handler = activity.fingerprintCallback;
            try {
                CancellationSignal signal = handler.cancellationSignal;
                if (signal != null) {
                    signal.cancel();
                    handler.cancellationSignal = null;
                }
            } catch (Exception e) {
                // cancelling a finished scan may fail; it is no longer running either way
            }
            if (activity.fingerprintAttempts == 4) {
                AppUtils.showAlert(activity, activity.getResources().getString(R.string.fingerprint_too_many_attempt));
                activity.fingerprintLayout.setVisibility(View.GONE);
            } else {
                AppUtils.showAlert(activity, activity.getResources().getString(R.string.fingerprint_authentication_failed));
            }
        }
    }

    @Override
    public boolean encode(Object data, File file, LoadOptions options) {
        InputStream inputStream = (InputStream) data;

        BufferPool byteArrayPool = (BufferPool) target;
        byte[] buffer = (byte[]) byteArrayPool.get(byte[].class, 65536);
        OutputStream os = null;
        boolean result = false;

        try {
            os = new FileOutputStream(file);
            int read;
            while ((read = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();

            result = true;
        } catch (IOException e) {
            Log.isLoggable("StreamEncoder", Log.DEBUG);
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    // Do nothing.
                }
            }
            byteArrayPool.put(buffer);
        }
        return result;
    }

    @Override
    public void encodeValue(TypeRef kClass, ValueSerializer serializer) {
        FixedSerializerProvider provider = new FixedSerializerProvider(serializer);
        ((ModuleBuilder) target).addContextual(kClass, provider, true);
    }

    @Override
    public void encodeClass(TypeRef kClass, ScreenFunctionDispatcher dispatcher) {
        SavedStateAdapter encoder = new SavedStateAdapter(dispatcher);
        ((ModuleBuilder) target).addContextual(kClass, encoder, true);
    }

    @Override
    public void encodeInto(TypeRef keyClass, TypeRef valueClass, ValueSerializer serializer) {
        ((ModuleBuilder) target).addSubclass(keyClass, valueClass, serializer, true);
    }

    @Override
    public void readValue(TypeRef kClass, ProviderFunction function) {
        ((ModuleBuilder) target).addDefaultReader(kClass, function, true);
    }

    @Override
    public void decodeValue(TypeRef kClass, ProviderFunction function) {
        ((ModuleBuilder) target).addDefaultDecoder(kClass, function, true);
    }

    @Override
    public void onDismiss() {
        SecondTimeLogin activity = (SecondTimeLogin) target;
        activity.setResult(Activity.RESULT_OK);

        activity.message = SessionStore.getValue(activity, "CMOBILE") + "-+0";
        try {
            activity.token = AppUtils.encrypt(AppUtils.getKey(""), activity.message);
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        }

        AppUtils.hideKeyboard(activity);

        activity.token = activity.token.replace("\\n", "");
        activity.token = activity.token.replace("\n", "");
        activity.token = activity.token.replace("\\/", "/");

        try {
            activity.serviceType = "Login";
            AppUtils.hideKeyboard(activity);
            RequestParams requestParams = new RequestParams();
            requestParams = new GenericIntegrator().generateDefaultRequest(activity,
                    activity.getString(R.string.SERVICE_AUTH), "0");
            requestParams.put(ParamKeys.MOBILE_NUMBER, SessionStore.getValue(activity, "CMOBILE"));
            requestParams.put(ParamKeys.LOGIN_FLAG, "Y");
            String[] authFields = ParamKeys.AUTH_FIELDS;
            requestParams.put(authFields[0], "Acme Finance");
            requestParams.put(authFields[1], DeviceInfo.getDeviceId(activity));
            requestParams.put(authFields[2], activity.token);
            requestParams.put(authFields[3], "Y");
            if (AppUtils.isNetworkAvailable(activity)) {
                activity.requestTask = new LoadingTask();
                LoadingTask task = activity.requestTask;
                task.activity = activity;
                task.host = activity;
                task.execute(RequestParams.serialize(requestParams));
            } else {
                AppUtils.showAlert(activity, activity.getResources().getString(R.string.isInternetConnection));
            }
        } catch (Exception e) {
            // the login request could not be built or sent; the screen stays as it is
        }
    }

    @Override
    public void onItemClick(int index) {
        switch (kind) {
            case 0:
                changeLoadItemType(index);
                break;
            case 2:
                PesalinkActivity pesalinkActivity = (PesalinkActivity) target;

                switch (index) {
                    case 0:
                        Intent scanIntent = new Intent(pesalinkActivity, ScanAndPayQrActivity.class);
                        scanIntent.putExtra("servName", pesalinkActivity.getString(R.string.pesalink_pay));
                        pesalinkActivity.startActivity(scanIntent);
                        break;

                    case 1:
                        pesalinkActivity.serviceName = "Bank_List";
                        RequestParams requestParams = new RequestParams();
                        GenericIntegrator integrator = new GenericIntegrator();

                        if (pesalinkActivity.serviceName.equals("Bank_List")) {
                            requestParams = integrator.generateDefaultRequest(pesalinkActivity, pesalinkActivity.getString(
                                    R.string.PESALINK_BANK_LIST_DROP_DOWN),
                                    SessionStore.getValue(pesalinkActivity, "SessionID"));
                        } else if (pesalinkActivity.serviceName.equals("Bank_List_Phone")) {
                            requestParams = integrator.generateDefaultRequest(pesalinkActivity, pesalinkActivity.getString(
                                    R.string.PESALINK_BANK_LIST_DROP_DOWN),
                                    SessionStore.getValue(pesalinkActivity, "SessionID"));
                        }

                        if (AppUtils.isNetworkAvailable(pesalinkActivity)) {
                            pesalinkActivity.requestTask = new LoadingTask();
                            pesalinkActivity.requestTask.activity = pesalinkActivity;
                            pesalinkActivity.requestTask.host = pesalinkActivity;
                            pesalinkActivity.requestTask.execute(RequestParams.serialize(requestParams));
                        } else {
                            AppUtils.showAlert(pesalinkActivity, pesalinkActivity.getResources().getString(R.string.isInternetConnection));
                        }
                        break;

                    case 2:
                        Intent mobileIntent = new Intent(pesalinkActivity, SendToPhoneActivity.class);
                        mobileIntent.putExtra("servName", pesalinkActivity.getString(R.string.account_to_mobile));
                        pesalinkActivity.startActivity(mobileIntent);
                        break;

                    case 3:
                        Intent settingIntent = new Intent(pesalinkActivity, PesalinkSettingActivity.class);
                        settingIntent.putExtra("servName", pesalinkActivity.getString(R.string.pesalink_setting));
                        pesalinkActivity.startActivity(settingIntent);
                        break;
                }
                break;
            case 3:
                PostLoginBaseActivity activity = (PostLoginBaseActivity) target;

                activity.drawerLayout.closeDrawers();
                switch (index) {
                    case 0:
                        activity.startActivity(new Intent(activity, AddAccountActivity.class));
                        break;
                    case 1:
                        activity.startActivity(new Intent(activity, MyProfileActivity.class));
                        break;
                    case 2:
                        activity.startActivity(new Intent(activity, ActivateOnlineBankinActivity.class));
                        break;
                    case 3:
                        activity.startActivity(new Intent(activity, ApplyNowActivity.class));
                        break;
                    case 4:
                        boolean isFpAvailable = false;
                        try {
                            FingerprintManager fingerprintManager =
                                    (FingerprintManager) activity.getSystemService(Context.FINGERPRINT_SERVICE);
                            if (fingerprintManager.hasEnrolledFingerprints()) {
                                isFpAvailable = true;
                            }
                        } catch (Exception e) {
                            isFpAvailable = false;
                        }

                        if (isFpAvailable) {
                            activity.startActivity(new Intent(activity, TouchIDActivity.class));
                        } else {
                            AppUtils.showAlert(activity, "Fingerprint is not registered in device. Please register on your device settings.");
                        }
                        break;
                    case 5:
                        try {
                            String dashboard_array = SessionStore.getValue(activity, "DashboardArray");

                            JSONArray dashboardJsonArray = new JSONArray(dashboard_array);
                            JSONObject object;

                            if (dashboardJsonArray.length() == 1) {
                                Toast.makeText(activity, activity.getString(R.string.no_multiple_account), Toast.LENGTH_SHORT).show();
                            } else {
                                JSONArray activeCasaJsonArray = new JSONArray();
                                JSONArray dormantCasaJsonArray = new JSONArray();
                                try {
                                    for (int casa_accounts_count = 0; casa_accounts_count < dashboardJsonArray.length(); casa_accounts_count++) {
                                        object = dashboardJsonArray.getJSONObject(casa_accounts_count);

                                        String account_status = object.getString("AccountStatus");
                                        if (account_status.equalsIgnoreCase("Active")) {
                                            activeCasaJsonArray.put(object);
                                        } else if (account_status.equalsIgnoreCase("Dormant")) {
                                            dormantCasaJsonArray.put(object);
                                        }
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                if (dormantCasaJsonArray.length() == 0) {
                                    Toast.makeText(activity, activity.getString(R.string.no_dormant_account), Toast.LENGTH_SHORT).show();
                                } else if (activeCasaJsonArray.length() == 0) {
                                    Toast.makeText(activity, activity.getString(R.string.no_active_account), Toast.LENGTH_SHORT).show();
                                } else {
                                    activity.requestType = "Own_Account";
                                    activity.sendRequest();
                                }
                            }
                        } catch (JSONException e) {
                            // the stored account list is not valid JSON; nothing to show
                        }
                        break;
                    case 6:
                        activity.requestType = "Contact_Us";
                        activity.sendRequest();
                        break;
                    case 7:
                        activity.startActivity(new Intent(activity, SettingsActivity.class));
                        break;
                    case 8:
                        activity.showLogoutDialog();
                        break;
                }
                break;
            case 4:
                PostLoginDebitCardListActivity debitCardActivity = (PostLoginDebitCardListActivity) target;

                switch (index) {
                    case 0:
                        Intent classicCardIntent = new Intent(debitCardActivity, PostLoginApplyDebitCardActivity.class);
                        classicCardIntent.putExtra("servName", debitCardActivity.getString(R.string.classicdebitcards));
                        debitCardActivity.startActivity(classicCardIntent);
                        break;
                    case 1:
                        Intent visaInfiniteCardIntent = new Intent(debitCardActivity, PostLoginApplyDebitCardActivity.class);
                        visaInfiniteCardIntent.putExtra("servName", debitCardActivity.getString(R.string.sbmvisainfinitecards));
                        debitCardActivity.startActivity(visaInfiniteCardIntent);
                        break;
                    case 2:
                        Intent unionPayCardIntent = new Intent(debitCardActivity, PostLoginApplyDebitCardActivity.class);
                        unionPayCardIntent.putExtra("servName", debitCardActivity.getString(R.string.sbm_union_debit_card));
                        debitCardActivity.startActivity(unionPayCardIntent);
                        break;
                }
                break;
            case 6:
                PreLoginCreditCardListActivity creditCardListActivity = (PreLoginCreditCardListActivity) target;
                switch (index) {
                    case 0:
                        Intent visaCreditCard = new Intent(creditCardListActivity, PreLoginApplyCreditCardActivity.class);
                        visaCreditCard.putExtra("servName", creditCardListActivity.getString(R.string.visa_gold_credit));
                        creditCardListActivity.startActivity(visaCreditCard);
                        break;

                    case 1:
                        Intent platinumCreditCard = new Intent(creditCardListActivity, PreLoginApplyCreditCardActivity.class);
                        platinumCreditCard.putExtra("servName", creditCardListActivity.getString(R.string.platinum_credit));
                        creditCardListActivity.startActivity(platinumCreditCard);
                        break;
                }
                break;
            case 7:
                switch (index) {
                    case 0:
                        PreLoginPrepaidCardActivity prepaidCardActivity = (PreLoginPrepaidCardActivity) target;
                        Intent applyPrepaidCard = new Intent(prepaidCardActivity, PreLoginApplyPrePaidCardActivity.class);
                        prepaidCardActivity.startActivity(applyPrepaidCard);
                        break;
                }
                break;
            case 9:
                ProductsActivity productsActivity = (ProductsActivity) target;

                switch (index) {
                    case 0:
                        productsActivity.startActivity(new Intent(productsActivity, PostLoginDebitCardListActivity.class));
                        break;

                    case 1:
                        productsActivity.startActivity(new Intent(productsActivity, PostLoginCreditCardListActivity.class));
                        break;

                    case 2:
                        productsActivity.startActivity(new Intent(productsActivity, PostLoginPrepaidCardListActivity.class));
                        break;
                }
                break;
            case 13:
                ShareActivity shareActivity = (ShareActivity) target;
                switch (index) {
                    case 0:
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "");
                        shareIntent.putExtra(Intent.EXTRA_TEXT,
                                "Checkout the new Acme Finance application\n\nhttps://play.google.com/store/apps/details?id=com.jalretix.chasetest.ui");
                        shareActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
                        break;

                    case 1:
                        ShareActivity.openWebview(shareActivity, "", shareActivity.getString(R.string.liks_us_fb));
                        break;

                    case 2:
                        ShareActivity.openWebview(shareActivity, "", shareActivity.getString(R.string.follow_twitter));
                        break;

                    case 3:
                        ShareActivity.openWebview(shareActivity, "https://www.acme-finance.example/", shareActivity.getString(R.string.view_website));
                        break;

                    case 4:
                        ShareActivity.openWebview(shareActivity, "https://www.acme-finance.example/terms-and-conditions", shareActivity.getString(R.string.view_info));
                        break;
                }
                break;
            case 14:
                StandingOrderListActivity listActivity = (StandingOrderListActivity) target;
                switch (index) {
                    case 0:
                        listActivity.startActivity(new
                                Intent(listActivity, StandingOrderActivity.class)
                                .putExtra("servType", "ADD"));
                        break;
                    case 1:
                        listActivity.startActivity(new
                                Intent(listActivity, StandingOrderActivity.class)
                                .putExtra("servType", "VIEW"));
                        break;

                    case 2:
                        listActivity.startActivity(new
                                Intent(listActivity, StandingOrderActivity.class)
                                .putExtra("servType", "DELETE"));
                        break;
                }
                break;
            default:
                SweepsTypeListActivity sweepsTypeListActivity = (SweepsTypeListActivity) target;
                switch (index) {
                    case 0:
                        sweepsTypeListActivity.bankType = sweepsTypeListActivity.getString(R.string.own);
                        sweepsTypeListActivity.sendSweepRequest();

                        break;

                    case 1:
                        sweepsTypeListActivity.bankType = sweepsTypeListActivity.getString(R.string.same_bank);
                        sweepsTypeListActivity.sendSweepRequest();
                        break;

                    case 2:
                        sweepsTypeListActivity.bankType = sweepsTypeListActivity.getString(R.string.other);
                        sweepsTypeListActivity.sendSweepRequest();
                        break;
                }
                break;
        }
    }

    @Override
    public void onText(CharSequence text) {
        String message = text.toString();
        SecondTimeLogin secondTimeLogin = (SecondTimeLogin) target;
        Toast.makeText(secondTimeLogin, message, Toast.LENGTH_SHORT).show();
    }

    private void changeLoadItemType(int index) {
        OtherCardsListActivity activity = (OtherCardsListActivity) target;

        switch (index) {
            case 0:
                activity.loadMode = activity.getResources().getString(R.string.csLoadfromCBS);
                activity.requestCardList(activity.getResources().getString(R.string.CARD_CURRENCY_LIST));
                break;

            case 1:
                Intent cardMpesa = new Intent(activity, OtherCardsFromMpesaActivity.class);
                cardMpesa.putExtra("card", activity.getIntent().getStringExtra("card"));
                cardMpesa.putExtra("cardType", activity.getIntent().getStringExtra("cardType"));
                cardMpesa.putExtra("header", activity.getIntent().getStringExtra("servTitle"));
                activity.startActivity(cardMpesa);
                break;
            case 2:
                activity.loadMode = activity.getResources().getString(R.string.csLoadFromCard);
                activity.requestCardList(activity.getResources().getString(R.string.CARD_LIST_VIEW));
                break;
        }
    }

    @Override
    public void onDateSet(int year, int month, int dayOfMonth) {
        switch (kind) {
            case 5:
                NavigationClickListener3 listener3 = (NavigationClickListener3) target;
                Calendar futureDate = new GregorianCalendar(year, month, dayOfMonth);

                int monthValue = 9;

                String day_selected = dayOfMonth < 10 ? ComposeUtils.appendInt(dayOfMonth, "0") : String.valueOf(dayOfMonth);
                String month_selected = month < monthValue ? "0" + (month + 1) : String.valueOf(month + 1);

                PreLoginCardRegistrationActivity registrationActivity = (PreLoginCardRegistrationActivity) listener3.activity;
                registrationActivity.selectedDate = TextJoiner.join(day_selected, "/",
                        month_selected, "/", year);

                registrationActivity.pendingText = year + "-" + month_selected + "-" + day_selected;

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                registrationActivity.binding.dateField.setText(registrationActivity.selectedDate);
                break;

            default:
                PreloginClickListener listener2 = (PreloginClickListener) target;
                Calendar futureDate2 = new GregorianCalendar(year, month, dayOfMonth);

                int monthValue2 = 9;

                String day_selected2 = dayOfMonth < 10 ? ComposeUtils.appendInt(dayOfMonth, "0") : String.valueOf(dayOfMonth);
                String month_selected2 = month < monthValue2 ? "0" + (month + 1) : String.valueOf(month + 1);

                PreloginSelfRegistrationActivityNew activity = listener2.activity;
                activity.selectedDate = TextJoiner.join(day_selected2, "/",
                        month_selected2, "/", year);

                SimpleDateFormat sdf2 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

                activity.addressField.setText(activity.selectedDate);
                break;
        }
    }

    public void correctErrors(int[] received, int numEccSymbols)
            throws ReedSolomonException {
        if (received.length == 0) {
            throw new IllegalArgumentException();
        }

        // leading zero coefficients are dropped for the syndrome polynomial only
        int[] coefficients = received;
        if (received.length > 1 && received[0] == 0) {
            int newReceived = 1;
            for (int i = 1; i < received.length; i++) {
                if (received[i] != 0) {
                    break;
                }

                newReceived += 1;
            }

            int[] destination = null;
            if (newReceived == received.length) {
                destination = new int[]{0};
            } else {
                destination = new int[received.length - newReceived];
                System.arraycopy(received, newReceived, destination, 0, received.length - newReceived);
            }
            coefficients = destination;
        }

        ExecutorSettings field = (ExecutorSettings) target;
        int[] syndromeCoefficients = new int[numEccSymbols];
        boolean noError = true;
        for (int i = 0; i < numEccSymbols; i++) {
            // evaluate the received polynomial at alpha^(generatorBase + i)
            int point = field.expTable[field.generatorBase + i];
            int eval;
            if (point == 0) {
                eval = coefficients[coefficients.length - 1];
            } else if (point == 1) {
                eval = 0;
                for (int j = 0; j < coefficients.length; j++) {
                    eval ^= coefficients[j];
                }
            } else {
                eval = coefficients[0];
                for (int j = 1; j < coefficients.length; j++) {
                    eval = field.multiply(point, eval) ^ coefficients[j];
                }
            }

            syndromeCoefficients[syndromeCoefficients.length - 1 - i] = eval;
            if (eval != 0) noError = false;
        }
        if (noError) {
            return;
        }

        FieldPolynomial syndrome = new FieldPolynomial(field, syndromeCoefficients);
        if (numEccSymbols < 0) {
            throw new IllegalArgumentException();
        }
        int[] monomialCoefficients = new int[numEccSymbols + 1];
        monomialCoefficients[0] = 1;
        FieldPolynomial[] sigmaOmega = runEuclideanAlgorithm(field,
                new FieldPolynomial(field, monomialCoefficients), syndrome, numEccSymbols);

        FieldPolynomial sigma = sigmaOmega[0];
        FieldPolynomial omega = sigmaOmega[1];
        int[] errorLocations = findErrorLocations(field, sigma);
        int[] errorMagnitudes = findErrorMagnitudes(field, omega, errorLocations);

        for (int i = 0; i < errorLocations.length; i++) {
            int location = errorLocations[i];
            if (location == 0) {
                throw new IllegalArgumentException();
            }
            int position = received.length - 1 - field.logTable[location];
            if (position < 0) {
                throw new ReedSolomonException("Bad error location");
            }
            received[position] ^= errorMagnitudes[i];
        }

    }

    private static int[] findErrorMagnitudes(ExecutorSettings field,
                                             FieldPolynomial errorEvaluator,
                                             int[] errorLocations) {
        int s = errorLocations.length;
        int[] result = new int[s];
        for (int i = 0; i < s; i++) {
            int xiInverse = field.inverse(errorLocations[i]);
            int denominator = 1;
            for (int j = 0; j < s; j++) {
                if (i != j) {
                    // 1 + term, computed by flipping the lowest bit
                    int term = field.multiply(errorLocations[j], xiInverse);
                    int termPlus1 = (term & 0x1) == 0 ? term | 1 : term & ~1;
                    denominator = field.multiply(denominator, termPlus1);
                }
            }
            result[i] = field.multiply(errorEvaluator.evaluateAt(xiInverse),
                    field.inverse(denominator));
            if (field.generatorBase != 0) {
                result[i] = field.multiply(result[i], xiInverse);
            }
        }
        return result;
    }

    private static int[] findErrorLocations(ExecutorSettings field, FieldPolynomial errorLocator)
            throws ReedSolomonException {
        // This is a direct application of Chien's search
        int numErrors = errorLocator.getDegree();
        if (numErrors == 1) { // shortcut
            return new int[]{errorLocator.getCoefficient(1)};
        }
        int[] result = new int[numErrors];
        int e = 0;
        for (int i = 1; i < field.size && e < numErrors; i++) {
            if (errorLocator.evaluateAt(i) == 0) {
                result[e] = field.inverse(i);
                e++;
            }
        }
        if (e != numErrors) {
            throw new ReedSolomonException("Error locator degree does not match number of roots");
        }
        return result;
    }

    private static FieldPolynomial[] runEuclideanAlgorithm(ExecutorSettings field, FieldPolynomial a, FieldPolynomial b, int R)
            throws ReedSolomonException {
        // Assume a's degree is >= b's
        if (a.getDegree() < b.getDegree()) {
            FieldPolynomial temp = a;
            a = b;
            b = temp;
        }

        FieldPolynomial rLast = a;
        FieldPolynomial r = b;
        FieldPolynomial tLast = field.zero;
        FieldPolynomial t = field.one;

        // Run Euclidean algorithm until r's degree is less than R/2
        while (r.getDegree() >= R / 2) {
            FieldPolynomial rLastLast = rLast;
            FieldPolynomial tLastLast = tLast;
            rLast = r;
            tLast = t;

            // Divide rLastLast by rLast, with quotient in q and remainder in r
            if (rLast.isZero()) {

                throw new ReedSolomonException("r_{i-1} was zero");
            }
            r = rLastLast;
            FieldPolynomial q = field.zero;
            int denominatorLeadingTerm = rLast.getCoefficient(rLast.getDegree());
            int dltInverse = field.inverse(denominatorLeadingTerm);
            while (r.getDegree() >= rLast.getDegree() && !r.isZero()) {
                int degreeDiff = r.getDegree() - rLast.getDegree();
                int scale = field.multiply(r.getCoefficient(r.getDegree()), dltInverse);

                // q += scale * x^degreeDiff
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                FieldPolynomial monomial;
                if (scale == 0) {
                    monomial = field.zero;
                } else {
                    int[] monomialCoefficients = new int[degreeDiff + 1];
                    monomialCoefficients[0] = scale;
                    monomial = new FieldPolynomial(field, monomialCoefficients);
                }
                q = q.addOrSubtract(monomial);

                // r -= rLast * scale * x^degreeDiff
                if (degreeDiff < 0) {
                    throw new IllegalArgumentException();
                }
                ExecutorSettings rLastField = (ExecutorSettings) rLast.field;
                FieldPolynomial shifted;
                if (scale == 0) {
                    shifted = rLastField.zero;
                } else {
                    int[] rLastCoefficients = (int[]) rLast.coefficients;
                    int size = rLastCoefficients.length;
                    int[] product = new int[degreeDiff + size];
                    for (int i = 0; i < size; i++) {
                        product[i] = rLastField.multiply(rLastCoefficients[i], scale);
                    }
                    shifted = new FieldPolynomial(rLastField, product);
                }
                r = r.addOrSubtract(shifted);
            }

            // t = q * tLast + tLastLast
            ExecutorSettings qField = (ExecutorSettings) q.field;
            ExecutorSettings tLastField = (ExecutorSettings) tLast.field;
            if (!qField.equals(tLastField)) {
                throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
            }
            FieldPolynomial qTimesTLast;
            if (!q.isZero() && !tLast.isZero()) {
                int[] qCoefficients = (int[]) q.coefficients;
                int qLength = qCoefficients.length;
                int[] tLastCoefficients = (int[]) tLast.coefficients;
                int tLastLength = tLastCoefficients.length;
                int[] product = new int[qLength + tLastLength - 1];
                for (int i = 0; i < qLength; i++) {
                    int qCoefficient = qCoefficients[i];
                    for (int j = 0; j < tLastLength; j++) {
                        product[i + j] ^= qField.multiply(qCoefficient, tLastCoefficients[j]);
                    }
                }
                qTimesTLast = new FieldPolynomial(qField, product);
            } else {
                qTimesTLast = qField.zero;
            }
            t = qTimesTLast.addOrSubtract(tLastLast);

            if (r.getDegree() >= rLast.getDegree()) {
                throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
            }
        }

        int sigmaTildeAtZero = t.getCoefficient(0);
        if (sigmaTildeAtZero == 0) {
            throw new ReedSolomonException("sigmaTilde(0) was zero");
        }

        int inverse = field.inverse(sigmaTildeAtZero);
        FieldPolynomial sigma = t.multiply(inverse);
        FieldPolynomial omega = r.multiply(inverse);
        return new FieldPolynomial[]{sigma, omega};
    }
}
