package com.google.mlkit.vision.barcode.internal;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Executor;

import modules.ModuleInfo;
import scanning.ScannerBackend;
import scanoptions.ScannerOptions;
import vision.ScanImage;

/** Stand-in for ML Kit's barcode scanner client: detects through its backend. */
public final class BarcodeScannerImpl extends MobileVisionBase {

    public final ScannerOptions options;
    public final ScannerBackend backend;
    public final ModuleInfo module;

    public BarcodeScannerImpl(ScannerOptions options, ScannerBackend backend, Executor executor, ModuleInfo module) {
        super(executor);
        this.options = options;
        this.backend = backend;
        this.module = module;
    }

    /** The barcodes found in the image, a List of Barcode. */
    @Override
    public Object detect(ScanImage image) {
        return backend.run(image);
    }
}
