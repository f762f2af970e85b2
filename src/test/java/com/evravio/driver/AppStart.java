/*
 * Starts the backend, opens SelectLanguageAndCurrency with an ACTION_MAIN intent and, once its
 * currency spinner has an adapter, prints each visible view that has text or list items, one line
 * each, in tree order.
 */
package com.evravio.driver;

import static com.evravio.driver.TestSupport.open;
import static com.evravio.driver.TestSupport.waitFor;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evravio.driver.activity.SelectLanguageAndCurrency;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command (not a test of its own: surefire's default run leaves it out): starts
 * the backend stand-in, opens the launcher activity in Robolectric as Android would, and prints what
 * the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("Backend stand-in: " + TestSupport.backend().baseUrl());
        SelectLanguageAndCurrency screen = open(SelectLanguageAndCurrency.class, new Intent(Intent.ACTION_MAIN));
        AdapterView<?> currencies = screen.findViewById(R.id.spn_selectCurrency);
        // Printing waits until the spinner has an adapter, so the currency list is part of the
        // output.
        waitFor("the currencies", () -> currencies.getAdapter() != null);
        System.out.println("Screen " + screen.getClass().getSimpleName() + " shows:");
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE returns before its children are reached, so a hidden group
        // hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            StringBuilder items = new StringBuilder();
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                // The selected position is bracketed: items A, B and C with B selected print as "
                // A [B] C".
                items.append(i == list.getSelectedItemPosition() ? " [" : " ").append(list.getAdapter().getItem(i))
                        .append(i == list.getSelectedItemPosition() ? "]" : "");
            }
            System.out.println(indent + view.getClass().getSimpleName() + ":" + items);
        }
        if (view instanceof ViewGroup) {
            // Children get the same indent as their parent, so the output is a flat list rather
            // than nested.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
