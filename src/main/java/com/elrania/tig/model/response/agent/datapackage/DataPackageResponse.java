/*
 * Gson target for a reply whose data key holds a list of DataPackage, next to message and status
 * strings. Because DataPackage has no annotations, each element's JSON keys must equal its field
 * names to be filled. A missing data key leaves the list null.
 */
package com.elrania.tig.model.response.agent.datapackage;

import com.elrania.tig.model.network.DataPackage;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DataPackageResponse{

	/**
	 * Each element gets amount, code, description, id and enabled read directly by field name.
	 */
	@SerializedName("data")
	private List<DataPackage> data;

	@SerializedName("message")
	private String message;

	@SerializedName("status")
	private String status;

	public void setData(List<DataPackage> data){
		this.data = data;
	}

	public List<DataPackage> getData(){
		return data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public String getMessage(){
		return message;
	}

	public void setStatus(String status){
		this.status = status;
	}

	public String getStatus(){
		return status;
	}

	/**
	 * Prints the list through DataPackage's toString, so each package appears with all five
	 * values.
	 */
	@Override
 	public String toString(){
		return 
			"DataPackageResponse{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}
}
