/*
 * Stand-in for the Facebook SDK's LoginButton (the Facebook login service is not used here): a plain
 * button reading "Log in with Facebook" whose click starts a login through LoginManager (see there for
 * the login intent and its result).
 */
package com.facebook.login.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The Facebook login button of a layout.
 */
public class LoginButton extends Button {
    private List<String> readPermissions = new ArrayList<>();

    /**
     * Made from a layout; a click logs in from the activity the button is shown in.
     */
    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Log in with Facebook");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginManager.getInstance().logInWithReadPermissions(findActivity(), readPermissions);
            }
        });
    }

    /**
     * The read permissions a click asks for.
     */
    public void setReadPermissions(List<String> permissions) {
        this.readPermissions = permissions;
    }

    /**
     * Makes the callback manager pass login results to this callback.
     */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        LoginManager.getInstance().registerCallback(callbackManager, callback);
    }

    private Activity findActivity() {
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
