package com.elrania.tig.model.response.agent.transactions.wallettransactions;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of a paged report. Screens read only its content list.
 */
public class DataItem{

	@SerializedName("content")
	private List<ContentItem> content;

	public void setContent(List<ContentItem> content){
		this.content = content;
	}

	public List<ContentItem> getContent(){
		return content;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"content = '" + content + '\'' + 
			"}";
		}
}
