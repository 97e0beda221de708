/*
 * Mutable holder that carries a boolean flag and a long value together, with plain getters and
 * setters, no validation, and Java's defaults of false and zero.
 */
package com.fendaren.makingvideo.spleepmode.AkiraModels;

public class AllEventBusModle {

    private boolean serviceDest;

    private long newTime;

    public boolean isServiceDest() {
        return serviceDest;
    }

    public void setServiceDest(boolean serviceDest) {
        this.serviceDest = serviceDest;
    }

    public long getNewTime() {
        return newTime;
    }

    public void setNewTime(long newTime) {
        this.newTime = newTime;
    }
}
