/*
 * Mutable holder pairing a file path string with a flag for whether a checkbox is shown, exposed
 * only through plain getters and setters without validation.
 */
package com.fendaren.makingvideo.spleepmode.AkiraModels;

public class FilesGetterSetter {
    private String origFilePath;
    private boolean checkBoxShow;

    public boolean isCheckBoxShow() {
        return checkBoxShow;
    }

    public void setCheckBoxShow(boolean checkBoxShow) {
        this.checkBoxShow = checkBoxShow;
    }

    public String getOrigFilePath() {
        return origFilePath;
    }

    public void setOrigFilePath(String origFilePath) {
        this.origFilePath = origFilePath;
    }
}
