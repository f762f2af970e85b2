/*
 * Data holder for one document entry that Gson fills from the keys document_name, document_status,
 * document_file and document_id. The id and status are ints and the name and file are Strings;
 * absent keys leave 0 or null.
 */
package com.evravio.driver.pojo.uploadSingleDoc;

import com.google.gson.annotations.SerializedName;

public class DocumentListItem{

	@SerializedName("document_name")
	private String documentName;

	@SerializedName("document_status")
	private int documentStatus;

	/**
	 * Kept as the String received, with no check of its form.
	 */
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
