package com.beltetix.jinglekang.activity;

import com.journeyapps.barcodescanner.CaptureActivity;

/**
 * The zxing capture screen Fragment_1 passes to IntentIntegrator.setCaptureActivity.
 */
public class ScannerActivity extends CaptureActivity {
}
