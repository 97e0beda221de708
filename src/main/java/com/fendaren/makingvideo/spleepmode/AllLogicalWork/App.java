/*
 * Initializes the ads library and builds the app-wide Dagger component once in onCreate, then
 * holds it for activities and services. They reach this object through the two static casts and
 * then call the getter.
 */
package com.fendaren.makingvideo.spleepmode.AllLogicalWork;

import android.app.Activity;
import android.app.Application;
import android.app.Service;

import com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraComponents.AkiraGlobalInterfaceCompo;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.AkiraComponents.DaggerAkiraGlobalInterfaceCompo;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.Modules.AkiraContextModule;
import com.facebook.ads.AudienceNetworkAds;

public class App extends Application {

    /**
     * Stays null until onCreate runs; the platform calls Application.onCreate before any activity
     * or service is created, so their lookups see the built component.
     */
    private AkiraGlobalInterfaceCompo akiraGlobalInterfaceCompo;

    public static App get(Activity akiraObj) {
        return (App) akiraObj.getApplication();
    }

    public static App getKhService(Service akiraObj) {
        return (App) akiraObj.getApplication();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        // Passes this Application to the context module; only the context module is supplied, so
        // the builder creates the other module with its default.
        akiraGlobalInterfaceCompo = DaggerAkiraGlobalInterfaceCompo.builder().akiraContextModule(new AkiraContextModule(this)).build();
    }

    public AkiraGlobalInterfaceCompo getAkiraGlobalInterfaceCompo() {
        return akiraGlobalInterfaceCompo;
    }
}
