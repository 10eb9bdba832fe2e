/*
 * Pays a merchant from a QR picture. The test renders a text into a PNG with ZXing and registers a
 * content provider that serves that file. It answers the gallery pick that the scan screen starts
 * with a content URI under that provider. The form that opens must show the merchant the server
 * resolves for the code. Submitting an amount must then start the confirmation with the merchant
 * QR payment service and a message naming the merchant. The static image field hands the file to
 * the provider, so it must be set before the provider is queried.
 */
package com.jalretix.chasetest.ui.ScanAndPay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.jalretix.chasetest.ui.LoggedInTest;
import com.jalretix.chasetest.ui.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Scan and pay from a QR image picked in the gallery, up to the confirmation of the payment. */
public class ScanAndPayQrActivityTest extends LoggedInTest {
    /**
     * Shared with Gallery because Robolectric builds the provider from its class and passes it no
     * constructor arguments.
     */
    static File image;

    /** The gallery: the one picked image, by its file path and its content. */
    public static class Gallery extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The single row holds only the file path, so the caller must ask for exactly one
            // column; MatrixCursor rejects a row whose length differs from the column count.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{image.getPath()});
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Any URI opens the same PNG, read-only.
            return ParcelFileDescriptor.open(image, ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes do nothing: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void merchantQrFromAnImageLeadsToThePaymentsConfirmation() throws Exception {
        // The 240 by 240 matrix maps one module to one pixel; set modules become black (0) and
        // clear ones white (0xFFFFFF).
        BitMatrix code = new QRCodeWriter().encode("QR-M001-555111", BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage picture = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                picture.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        image = new File(app.getCacheDir(), "qr.png");
        ImageIO.write(picture, "png", image);
        // Registered under the authority gallery, which is the host of the content URI returned as
        // the pick result.
        Robolectric.setupContentProvider(Gallery.class, "gallery");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);

        ScanAndPayQrActivity scan = open(new Intent(app, ScanAndPayQrActivity.class).putExtra("servName", "Scan and pay"));
        scan.galleryButton.performClick();
        Intent pick = shadowOf(scan).getNextStartedActivity();
        // Answers the pick with RESULT_OK for the exact intent the scan screen started, carrying
        // the URI the provider serves.
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://gallery/qr")));
        ScanAndPayFormActivity form = open(next(scan));
        assertEquals("Mama Mboga Groceries", form.merchantNameView.getText().toString());

        form.amountField.setText("750");
        form.submitButton.performClick();
        // Only the started intent is read here; the confirmation screen itself is not opened.
        Intent confirmation = next(form);
        assertEquals(app.getString(R.string.MERCHANT_QR_PAYMENT_PAYMENT), confirmation.getStringExtra("RequestService"));
        assertTrue(confirmation.getStringExtra("message").contains("Mama Mboga Groceries"));
    }
}
