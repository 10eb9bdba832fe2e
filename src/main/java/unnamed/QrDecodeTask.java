/*
 * Decodes one camera preview frame for a QRCodeReaderView off the main thread, then handles the
 * result on the main thread. The view is held only weakly, so if it is released during the decode,
 * no result is delivered. doInBackground wraps the frame bytes through uy0, HeaderBinding and
 * JsonOptionsFactory before calling the view's decoder. onPostExecute maps the found points into
 * view coordinates and starts the merchant lookup for the decoded text, at most once.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.AsyncTask;

import com.dlazaro66.qrcodereaderview.QRCodeReaderView;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.jalretix.chasetest.ui.ScanAndPay.ScanAndPayQrActivity;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class QrDecodeTask extends AsyncTask<byte[], Void, NamedBlob> {
    public final WeakReference<QRCodeReaderView> ref;
    /**
     * The reference is created around null, so decode always receives null hints.
     */
    public final WeakReference<Map> hintsRef;
    public final TransportPriorityFactory encoder = new TransportPriorityFactory(13);

    public QrDecodeTask(QRCodeReaderView view) {
        this.ref = new WeakReference<>(view);
        this.hintsRef = new WeakReference<>(null);
    }

    @Override
    public NamedBlob doInBackground(byte[] ... bytes) {
        QRCodeReaderView view = this.ref.get();

        if (view != null) {
            // Only the first byte array is decoded; any further arrays passed to execute are
            // ignored.
            byte[] outArray = bytes[0];
            int width = view.c;
            int height = view.d;
            view.e.getClass();

            uy0 source = new uy0(outArray, width, height, width, height);
            HeaderBinding binder = new HeaderBinding(source);
            JsonOptionsFactory bitmap = new JsonOptionsFactory(binder);
            NamedBlob rawResult = null;

            // A frame without a readable code yields no result
            try {
                rawResult = view.b.decode(bitmap, hintsRef.get());
            } catch (ChecksumException e) {
            } catch (NotFoundException e) {
            } catch (FormatException e) {
            }

            // Stays null when the frame holds no readable code, and onPostExecute then does
            // nothing.
            return rawResult;
        }

        return null;
    }

    @Override
    public void onPostExecute(NamedBlob result) {
        super.onPostExecute(result);
        QRCodeReaderView view = this.ref.get();

        if (view != null && result != null && view.a != null) {
            Point2[] points = result.items;
            int rotation = view.a();
            // A rotation of 90 or 270 selects the rotated mapping (1); every other rotation uses
            // the flipped mapping (2).
            int orientation = ((rotation == 90 || rotation == 270) ? 1 : 2);

            Point pointSize = new Point(view.getWidth(), view.getHeight());
            CameraController cameraOrientationConfig = view.e;
            Point cameraResolution = cameraOrientationConfig.configuration.cameraResolution;
            // A camera id of 1 marks a mirrored preview, which flips one axis below.
            boolean mirrorYAxis = (cameraOrientationConfig.cameraId == 1);

            this.encoder.getClass();
            PointF[] nPoints = new PointF[points.length];
            int i = 0;
            for (Point2 point: points) {
                float originalCameraPreviewWidth = cameraResolution.x;
                float originalCameraPreviewHeight = cameraResolution.y;
                PointF nPoint = null;

                // Preview width and height swap here. For a 1920x1080 preview in a 1080x1920 view,
                // both scales are 1, so the point (100,200) maps to (1080-200, 100) = (880,100).
                if (orientation == 1) {
                    // Compute scale ratios
                    float scaleX = pointSize.x / originalCameraPreviewHeight;
                    float scaleY = pointSize.y / originalCameraPreviewWidth;

                    // Rotate by 90 degrees the collected QR code points to fit the canvas size
                    nPoint = new PointF(
                            (originalCameraPreviewHeight - point.y) * scaleX,
                            point.x * scaleY);

                    // Mirrored preview: flip the Y axis
                    if (mirrorYAxis) {
                        nPoint.y = pointSize.y - nPoint.y;
                    }
                } else if (orientation == 2) {
                    // Compute scale ratios
                    float scaleX = pointSize.x / originalCameraPreviewWidth;
                    float scaleY = pointSize.y / originalCameraPreviewHeight;
                    nPoint = new PointF(
                            pointSize.x - point.x * scaleX,
                            pointSize.y - point.y * scaleY);

                    // Mirrored preview: flip the X axis
                    if (mirrorYAxis) { nPoint.x = pointSize.x - nPoint.x; }
                }
                nPoints[i] = nPoint;
                i++;
            }

            ScanAndPayQrActivity activity = view.a;
            String qrContent = result.name;

            activity.getClass();
            try {
                // scanPending is set before the lookup, so only the first successful decode starts
                // one; later frames are ignored while it stays set.
                if (!activity.scanPending) {
                    activity.scanPending = Boolean.TRUE;
                    activity.fetchMerchantInfo(qrContent,"qr");
                }
            } catch (Exception e) {
                // Any exception from the lookup shows the invalid-QR message instead; scanPending
                // was already set before the call.
                activity.showInvalidQr();
            }
        }
    }
}
