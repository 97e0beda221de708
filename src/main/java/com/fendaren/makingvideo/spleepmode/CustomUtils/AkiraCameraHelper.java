package com.fendaren.makingvideo.spleepmode.CustomUtils;

import android.hardware.Camera;

import java.util.List;

/**
 * Opens cameras by facing and picks preview sizes for VideoRecordService.
 */
public class AkiraCameraHelper {

    public static Camera getDefaultFrontFacingCameraInstance() {
        return getDefaultCamera(Camera.CameraInfo.CAMERA_FACING_FRONT);
    }

    public static Camera getDefaultBackFacingCameraInstance() {
        return getDefaultCamera(Camera.CameraInfo.CAMERA_FACING_BACK);
    }

    /**
     * Opens the first camera facing the given way, or returns null when the device has none.
     */
    private static Camera getDefaultCamera(int facing) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == facing) {
                return Camera.open(i);
            }
        }
        return null;
    }

    /**
     * Returns the supported size whose width and height differ least from the given ones, or null
     * when there are no sizes.
     */
    public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int w, int h) {
        Camera.Size optimalSize = null;
        if (sizes == null) {
            return null;
        }
        int minDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            int diff = Math.abs(size.width - w) + Math.abs(size.height - h);
            if (diff < minDiff) {
                optimalSize = size;
                minDiff = diff;
            }
        }
        return optimalSize;
    }
}
