/*
 * Holds one network's details as a mutable bean. The constructor fills the id, name and code name,
 * and every other field keeps its Java default (zero or null) until a setter assigns it.
 */
package com.elrania.tig.model.network;

public class Network{

    private long createdDate;

    private String networkName;

    private String networkCodeName;

    private String networkLogo;

    /**
     * Agent commission is a double while the system commission below is an int, so only the agent
     * value can carry a fraction.
     */
    private double agentCommission;

    private int id;

    /**
     * Typed as Object, so it accepts any value; toString prints it through its own toString, or as
     * null when unset.
     */
    private Object updatedDate;

    private int systemCommission;

    private int status;

    /**
     * For example, new Network(3, name, code) leaves createdDate 0, agentCommission 0.0,
     * networkLogo null and status 0.
     */
    public Network(int id, String networkName, String networkCodeName){
        this.id = id;
        this.networkName = networkName;
        this.networkCodeName = networkCodeName;
    }
    public void setCreatedDate(long createdDate){
        this.createdDate = createdDate;
    }

    public long getCreatedDate(){
        return createdDate;
    }

    public void setNetworkName(String networkName){
        this.networkName = networkName;
    }

    public String getNetworkName(){
        return networkName;
    }

    public void setNetworkCodeName(String networkCodeName){
        this.networkCodeName = networkCodeName;
    }

    public String getNetworkCodeName(){
        return networkCodeName;
    }

    public void setNetworkLogo(String networkLogo){
        this.networkLogo = networkLogo;
    }

    public String getNetworkLogo(){
        return networkLogo;
    }

    public void setAgentCommission(double agentCommission){
        this.agentCommission = agentCommission;
    }

    public double getAgentCommission(){
        return agentCommission;
    }

    /**
     * Setters also overwrite the constructor values, so id can change after creation.
     */
    public void setId(int id){
        this.id = id;
    }

    public int getId(){
        return id;
    }

    public void setUpdatedDate(Object updatedDate){
        this.updatedDate = updatedDate;
    }

    public Object getUpdatedDate(){
        return updatedDate;
    }

    public void setSystemCommission(int systemCommission){
        this.systemCommission = systemCommission;
    }

    public int getSystemCommission(){
        return systemCommission;
    }

    public void setStatus(int status){
        this.status = status;
    }

    public int getStatus(){
        return status;
    }

    /**
     * Every value is wrapped in single quotes, numbers included, so an id of 3 prints as id = '3'.
     */
    @Override
    public String toString(){
        return
                "Network{" +
                        "createdDate = '" + createdDate + '\'' +
                        ",networkName = '" + networkName + '\'' +
                        ",networkCodeName = '" + networkCodeName + '\'' +
                        ",networkLogo = '" + networkLogo + '\'' +
                        ",agentCommission = '" + agentCommission + '\'' +
                        ",id = '" + id + '\'' +
                        ",updatedDate = '" + updatedDate + '\'' +
                        ",systemCommission = '" + systemCommission + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
