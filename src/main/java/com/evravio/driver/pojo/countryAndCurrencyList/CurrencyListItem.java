/*
 * Holds one currency entry of the country-and-currency list as Gson fills it. A key missing from
 * the JSON leaves currencyId at 0 and the matching string null, so callers must check before use.
 */
package com.evravio.driver.pojo.countryAndCurrencyList;

import com.google.gson.annotations.SerializedName;

/**
 * One currency of the country-and-currency-list response, as Gson maps it.
 */
public class CurrencyListItem {

    @SerializedName("currency_id")
    private int currencyId;

    @SerializedName("currency_code")
    private String currencyCode;

    @SerializedName("currency_name")
    private String currencyName;

    @SerializedName("currency_symbol")
    private String currencySymbol;

    public int getCurrencyId() {
        return currencyId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }
}
