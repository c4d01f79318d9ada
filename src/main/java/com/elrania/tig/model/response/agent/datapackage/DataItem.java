package com.elrania.tig.model.response.agent.datapackage;

import com.google.gson.annotations.SerializedName;

public class DataItem{

	@SerializedName("amount")
	private double amount;

	@SerializedName("code")
	private String code;

	@SerializedName("description")
	private String description;

	@SerializedName("id")
	private int id;

	@SerializedName("enabled")
	private boolean enabled;

	public void setAmount(double amount){
		this.amount = amount;
	}

	public double getAmount(){
		return amount;
	}

	public void setCode(String code){
		this.code = code;
	}

	public String getCode(){
		return code;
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

	public void setEnabled(boolean enabled){
		this.enabled = enabled;
	}

	public boolean isEnabled(){
		return enabled;
	}

	@Override
 	public String toString(){
		return 
			"DataItem{" + 
			"amount = '" + amount + '\'' + 
			",code = '" + code + '\'' + 
			",description = '" + description + '\'' + 
			",id = '" + id + '\'' + 
			",enabled = '" + enabled + '\'' + 
			"}";
		}
}
