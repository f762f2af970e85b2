/*
 * Maps one page entry of a support response from JSON via Gson, holding its title, page name,
 * description text and numeric id, with accessors that store and return values without any checks.
 */
package com.evravio.driver.pojo.support;

import com.google.gson.annotations.SerializedName;

public class PagesItem{

	@SerializedName("page_title")
	private String pageTitle;

	@SerializedName("page_name")
	private String pageName;

	@SerializedName("description")
	private String description;

	/**
	 * Declared as int, so a missing id becomes 0, and a fractional or out-of-range number makes
	 * Gson fail the whole parse.
	 */
	@SerializedName("id")
	private int id;

	public void setPageTitle(String pageTitle){
		this.pageTitle = pageTitle;
	}

	public String getPageTitle(){
		return pageTitle;
	}

	public void setPageName(String pageName){
		this.pageName = pageName;
	}

	public String getPageName(){
		return pageName;
	}

	public void setDescription(String description){
		this.description = description;
	}

	public String getDescription(){
		return description;
	}

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	@Override
 	public String toString(){
		return 
			"PagesItem{" + 
			"page_title = '" + pageTitle + '\'' + 
			",page_name = '" + pageName + '\'' + 
			",description = '" + description + '\'' + 
			",id = '" + id + '\'' + 
			"}";
		}
}
