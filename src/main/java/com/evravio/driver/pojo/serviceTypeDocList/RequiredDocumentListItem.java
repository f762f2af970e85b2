package com.evravio.driver.pojo.serviceTypeDocList;

import android.net.Uri;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One document a service requires, as Gson maps it. Serializable: it travels inside
 * ModelManageVehicle to RequiredDocumentActivity, which keeps the picture chosen for it in docUri
 * (transient: neither serialised nor read from JSON).
 */
public class RequiredDocumentListItem implements Serializable {

    @SerializedName("document_id")
    private int documentId;

    @SerializedName("document_name")
    private String documentName;

    private transient Uri docUri;

    public int getDocumentId() {
        return documentId;
    }

    public String getDocumentName() {
        return documentName;
    }

    public Uri getDocUri() {
        return docUri;
    }

    public void setDocUri(Uri docUri) {
        this.docUri = docUri;
    }
}
