/*
 * Scans QR codes from the live camera preview. init attaches the activity to the preview surface;
 * once the surface exists, surfaceCreated opens the camera and starts a preview, and each frame
 * passes through onPreviewFrame to decode. The first frame that decodes sets RESULT_OK with the
 * text and finishes. The camera is released when the surface is destroyed, or straight away if
 * opening or starting it fails. startPreview shares the preview size with decode through two
 * fields.
 */
package com.calvonor.customer.zbar;

import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.calvonor.customer.R;
import com.calvonor.customer.base.BaseActivity;
import com.calvonor.customer.utils.UIUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;
import java.util.List;

/**
 * 扫一扫: decodes QR codes from the camera preview and returns the text as RESULT_OK with the
 * extra "extra_string".
 */
public class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One reader serves every frame, and decode resets it after each attempt.
     */
    private final QRCodeReader reader = new QRCodeReader();
    private Camera camera;
    private int previewWidth;
    private int previewHeight;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_capture;
    }

    @Override
    protected void init() {
        findViewById(R.id.tv_back).setOnClickListener(this);
        SurfaceView surfaceView = (SurfaceView) findViewById(R.id.sv_preview);
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // Camera.open returns null when there is no back-facing camera and throws
            // RuntimeException when the camera cannot be opened. Either case, like an IOException
            // from setPreviewDisplay, ends in the no-camera toast and finish.
            camera = Camera.open();
            if (camera != null) {
                startPreview(holder);
                return;
            }
        } catch (IOException | RuntimeException e) {
            releaseCamera();
        }
        UIUtils.shortToast(getString(R.string.buy_capture_no_camera));
        finish();
    }

    private void startPreview(SurfaceHolder holder) throws IOException {
        camera.setPreviewDisplay(holder);
        // This rotates only the on-screen preview; frames handed to onPreviewFrame keep the
        // sensor's orientation.
        camera.setDisplayOrientation(90);
        Camera.Parameters parameters = camera.getParameters();
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setParameters(parameters);
        }
        // The size is read after setParameters, so it is the size the preview frames will have.
        Camera.Size size = camera.getParameters().getPreviewSize();
        previewWidth = size.width;
        previewHeight = size.height;
        // The callback is registered before startPreview so no early frame is missed.
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            // The callback is cleared first so no frame is delivered for a camera that is about to
            // be released.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            // Setting the field to null makes a second call, such as surfaceDestroyed after a
            // failed start, do nothing.
            camera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames keep arriving after a successful decode calls finish. This check stops a later
        // frame from setting the result again.
        if (!isFinishing()) {
            decode(data, previewWidth, previewHeight);
        }
    }

    /**
     * Looks for a QR code in one NV21 preview frame (its first width × height bytes are the
     * luminance). On success the text is returned to the caller of this screen, which closes.
     */
    private void decode(byte[] nv21, int width, int height) {
        // The crop starts at (0, 0) and covers the whole frame; for a 640 × 480 preview that is
        // the first 307200 bytes.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(nv21, width, height, 0, 0, width, height, false);
        String text;
        try {
            text = reader.decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
        } catch (ReaderException e) {
            // No code was found in this frame. The finally block still resets the reader, and the
            // next frame tries again.
            return;
        } finally {
            reader.reset();
        }
        Bundle bundle = new Bundle();
        bundle.putString("extra_string", text);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                // Finishing without setResult leaves the caller with RESULT_CANCELED.
                finish();
                break;
        }
    }
}
