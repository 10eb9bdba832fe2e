/*
 * Copies an InputStream to a File through a buffer borrowed from a pool, and forwards serializer
 * registrations for a class to a module builder. Every method works on the shared target field:
 * encode needs it to be a BufferPool and the five others a ModuleBuilder, and a target of any
 * other type fails with a ClassCastException at the cast.
 */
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

/**
 * library members moved aside from ActionDispatcher (Glide's stream encoder and kotlinx.serialization module builder callbacks R8 merged into it): nothing in the app reaches them
 */
public abstract class ActionDispatcherLibraryMembers {
    /**
     * Protected and never assigned in this class, so a subclass or caller in the package must set
     * it before any method runs; a null target fails with a NullPointerException at its first use.
     */
    protected Object target;

    public boolean encode(Object data, File file, LoadOptions options) {
        InputStream inputStream = (InputStream) data;

        BufferPool byteArrayPool = (BufferPool) target;
        // Asks the pool for a 65536-byte array; the array that comes back is the copy buffer, and
        // it is handed back in the finally block whether or not the copy succeeds.
        byte[] buffer = (byte[]) byteArrayPool.get(byte[].class, 65536);
        OutputStream os = null;
        boolean result = false;

        try {
            os = new FileOutputStream(file);
            int read;
            // read returns -1 only at end of stream; each pass writes just the bytes read, so a
            // short last read of 100 bytes writes 100, not the whole buffer.
            while ((read = inputStream.read(buffer)) != -1) {
                os.write(buffer, 0, read);
            }
            os.close();

            // True only after the whole stream is copied and the file is closed.
            result = true;
        } catch (IOException e) {
            // An IOException from opening, reading, writing or closing leaves result false; the
            // value isLoggable returns is not used, so nothing is logged.
            Log.isLoggable("StreamEncoder", Log.DEBUG);
        } finally {
            // Runs on every path; after a failure it is the only close of the file stream, and an
            // exception from it is ignored so the result stands.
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
    public void encodeValue(TypeRef kClass, ValueSerializer serializer) {
        // Wraps the serializer in a provider and registers it as contextual for kClass, passing
        // true as the last argument, as every registration in this class does.
        FixedSerializerProvider provider = new FixedSerializerProvider(serializer);
        ((ModuleBuilder) target).addContextual(kClass, provider, true);
    }
    public void encodeClass(TypeRef kClass, ScreenFunctionDispatcher dispatcher) {
        // Same registration as encodeValue, but the dispatcher is wrapped in a SavedStateAdapter
        // to serve as the provider.
        SavedStateAdapter encoder = new SavedStateAdapter(dispatcher);
        ((ModuleBuilder) target).addContextual(kClass, encoder, true);
    }
    public void encodeInto(TypeRef keyClass, TypeRef valueClass, ValueSerializer serializer) {
        ((ModuleBuilder) target).addSubclass(keyClass, valueClass, serializer, true);
    }
    /**
     * readValue and decodeValue pass the function on unchanged, to addDefaultReader and
     * addDefaultDecoder respectively.
     */
    public void readValue(TypeRef kClass, ProviderFunction function) {
        ((ModuleBuilder) target).addDefaultReader(kClass, function, true);
    }
    public void decodeValue(TypeRef kClass, ProviderFunction function) {
        ((ModuleBuilder) target).addDefaultDecoder(kClass, function, true);
    }
}

