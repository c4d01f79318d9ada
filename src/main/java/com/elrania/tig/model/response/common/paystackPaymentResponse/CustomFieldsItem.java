/*
 * Holds one entry of the custom_fields list inside payment metadata, a name, label and value that
 * Gson fills from JSON; each field is null when its key is absent, and there are no setters.
 */
package com.elrania.tig.model.response.common.paystackPaymentResponse;

import com.google.gson.annotations.SerializedName;

public class CustomFieldsItem {

	@SerializedName("variable_name")
	private String variableName;

	@SerializedName("display_name")
	private String displayName;

	@SerializedName("value")
	private String value;

	public String getVariableName(){
		return variableName;
	}

	public String getDisplayName(){
		return displayName;
	}

	public String getValue(){
		return value;
	}

	@Override
	public String toString(){
		return 
				"CustomFieldsItem{" +
						"variable_name = '" + variableName + '\'' +
						",display_name = '" + displayName + '\'' +
						",value = '" + value + '\'' +
						"}";
	}
}
