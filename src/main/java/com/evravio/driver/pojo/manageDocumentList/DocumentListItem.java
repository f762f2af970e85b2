/*
 * Holds one entry of a document list as Gson parses it, with one field per JSON key named in
 * @SerializedName. The status and id stay 0 and the name and file stay null when their keys are
 * missing, and toString prints all four in key = 'value' form.
 */
package com.evravio.driver.pojo.manageDocumentList;

import com.google.gson.annotations.SerializedName;

public class DocumentListItem {

	@SerializedName("document_name")
	private String documentName;
	/**
	 * An int, so Gson accepts a number or numeric string here and throws on any value that is not
	 * a whole number.
	 */
	@SerializedName("document_status")
	private int documentStatus;
	@SerializedName("document_file")
	private String documentFile;
	@SerializedName("document_id")
	private int documentId;

	public void setDocumentName(String documentName){
		this.documentName = documentName;
	}

	public String getDocumentName(){
		return documentName;
	}

	public void setDocumentStatus(int documentStatus){
		this.documentStatus = documentStatus;
	}

	public int getDocumentStatus(){
		return documentStatus;
	}

	public void setDocumentFile(String documentFile){
		this.documentFile = documentFile;
	}

	public String getDocumentFile(){
		return documentFile;
	}

	public void setDocumentId(int documentId){
		this.documentId = documentId;
	}

	public int getDocumentId(){
		return documentId;
	}

	@Override
 	public String toString(){
		return 
			"DocumentListItem{" + 
			"document_name = '" + documentName + '\'' + 
			",document_status = '" + documentStatus + '\'' + 
			",document_file = '" + documentFile + '\'' + 
			",document_id = '" + documentId + '\'' + 
			"}";
		}
}
