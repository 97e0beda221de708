/*
 * Activity that shows the secondary password layout and gets CustomSharedPref lazily injected in
 * onCreate.
 */
package com.fendaren.makingvideo.spleepmode.AkiraActivities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.fendaren.makingvideo.spleepmode.AkiraModels.CustomSharedPref;
import com.fendaren.makingvideo.spleepmode.AllLogicalWork.App;
import com.fendaren.makingvideo.spleepmode.R;

import dagger.Lazy;

import javax.inject.Inject;

public class SecondPasswordACtivity extends AppCompatActivity {

    @Inject
    Lazy<CustomSharedPref> mySharedPreferenceLazy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_secondary_password);
        App.get(this).getAkiraGlobalInterfaceCompo().injectSecPassAct(this);
    }


    @Override
    public void onBackPressed() {
        // Leaving with back discards the stored first password and clears the first-time flag
        // before the normal back handling runs. Both get() calls return the same cached
        // CustomSharedPref.
        mySharedPreferenceLazy.get().setFirstPass(null);
        mySharedPreferenceLazy.get().setFirstTimeApp(false);
        super.onBackPressed();
    }
}
