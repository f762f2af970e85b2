package com.evravio.driver;

import android.app.Application;

import com.evravio.driver.util.SharedPrefUtill;

/**
 * The application (android:name in the manifest). It makes the one SharedPrefUtill that every
 * screen reads the session from, and keeps itself where code without a Context (RetrofitClient)
 * can reach the app's resources.
 */
public class MyApp extends Application {

    /**
     * The driver's session and settings; made in onCreate, before any activity starts.
     */
    public static SharedPrefUtill prefUtill;

    private static MyApp instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        prefUtill = new SharedPrefUtill(this);
    }

    /**
     * The running application, set in onCreate.
     */
    public static MyApp getInstance() {
        return instance;
    }
}
