/*
 * Gson fills this by reflection through the serialized names, so a Java field can be renamed but
 * an annotation value cannot without breaking parsing.
 */
package com.evravio.driver.pojo.manageDocumentList;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson target for the manage-document-list response: the outcome and the driver's documents
 * with their statuses.
 */
public class ManageDocumentListPojo {

    @SerializedName("status")
    private int status;

    @SerializedName("message_code")
    private int messageCode;

    @SerializedName("message")
    private String message;

    /**
     * Null, not empty, when the answer has no document_list key, so check it before iterating.
     */
    @SerializedName("document_list")
    private List<DocumentListItem> documentList;

    public int getStatus() {
        return status;
    }

    public int getMessageCode() {
        return messageCode;
    }

    public String getMessage() {
        return message;
    }

    public List<DocumentListItem> getDocumentList() {
        return documentList;
    }
}
