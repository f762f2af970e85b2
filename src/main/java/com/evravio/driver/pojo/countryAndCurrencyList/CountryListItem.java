package com.evravio.driver.pojo.countryAndCurrencyList;

/**
 * One entry of country_list in the country-and-currency-list response. Nothing reads its
 * contents, so it maps no keys.
 */
public class CountryListItem {
}
