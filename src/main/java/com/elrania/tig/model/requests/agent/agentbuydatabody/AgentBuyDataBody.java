/*
 * Carries the fields of a data purchase request as JSON, with each key fixed by @SerializedName.
 * There are no setters, so values can only be set through the constructor.
 */
package com.elrania.tig.model.requests.agent.agentbuydatabody;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AgentBuyDataBody{

    @SerializedName("fromWallet")
    @Expose
    private String fromWallet;

    @SerializedName("packageId")
    @Expose
    private int packageId;

    @SerializedName("receiverMsisdn")
    @Expose
    private String receiverMsisdn;

    public AgentBuyDataBody(String fromWallet, int packageId, String receiverMsisdn){
        this.fromWallet = fromWallet;
        this.packageId = packageId;
        this.receiverMsisdn = receiverMsisdn;
    }

    /**
     * Prints packageId in quotes like the string fields, so 12 shows as packageId = '12'.
     */
    @Override
    public String toString(){
        return
                "AgentBuyDataBody{" +
                        "fromWallet = '" + fromWallet + '\'' +
                        ",packageId = '" + packageId + '\'' +
                        ",receiverMsisdn = '" + receiverMsisdn + '\'' +
                        "}";
    }
}
