/*
 * Gson fills the outcome fields and the page list from the serialized names, leaving 0 or null for
 * any key that is missing.
 */
package com.evravio.driver.pojo.support;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for the support-pages response: the outcome and the support pages.
 */
public class SupportPojo {

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    /**
     * Null when the answer has no pages key, so check it before iterating.
     */
    @SerializedName("pages")
    private List<PagesItem> pages;

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public List<PagesItem> getPages() {
        return pages;
    }
}
