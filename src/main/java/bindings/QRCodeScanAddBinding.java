package bindings;

import android.view.View;
import android.widget.ImageView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Views of activity_qrcode_scan_add, built by providers.ActivityProvider (kind 7) for
 * QRCodeScanAddActivity: iv_go_back, iv_manual_add and the scanner whose surface is
 * zxing_barcode_surface.
 */
public final class QRCodeScanAddBinding {
    public final View root;
    public final ImageView goBackButton;
    public final ImageView manualAddButton;
    public final DecoratedBarcodeView barcodeScanner;

    public QRCodeScanAddBinding(View root, ImageView goBackButton, ImageView manualAddButton,
                                DecoratedBarcodeView barcodeScanner) {
        this.root = root;
        this.goBackButton = goBackButton;
        this.manualAddButton = manualAddButton;
        this.barcodeScanner = barcodeScanner;
    }
}
