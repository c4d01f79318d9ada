/*
 * Gson model for a role that holds only a numeric id, left 0 when the JSON omits it.
 */
package com.elrania.tig.model.response.common.userdata;

import com.google.gson.annotations.SerializedName;

public class Role{

	@SerializedName("id")
	private int id;

	public void setId(int id){
		this.id = id;
	}

	public int getId(){
		return id;
	}

	@Override
 	public String toString(){
		return 
			"Role{" + 
			"id = '" + id + '\'' + 
			"}";
		}
}
