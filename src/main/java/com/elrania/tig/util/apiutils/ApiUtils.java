package com.elrania.tig.util.apiutils;

import com.elrania.tig.model.data.remote.RetrofitClient;
import com.elrania.tig.service.AgentService;
import com.elrania.tig.service.CommonService;
import com.elrania.tig.service.CustomerService;
import com.elrania.tig.service.PaystackService;

/**
 * Hands out the Retrofit services. The backend address is the system property "tig.api.url",
 * by default the backend stand-in on this machine.
 */
public class ApiUtils {

    public static final String BASE_URL = System.getProperty("tig.api.url", "http://127.0.0.1:8089/");

    public static CommonService getCommonService() {
        return RetrofitClient.getClient(BASE_URL).create(CommonService.class);
    }

    public static AgentService getAgentService() {
        return RetrofitClient.getClient(BASE_URL).create(AgentService.class);
    }

    public static CustomerService getCustomerService() {
        return RetrofitClient.getClient(BASE_URL).create(CustomerService.class);
    }

    public static PaystackService getPaystackService() {
        return RetrofitClient.getClient(BASE_URL).create(PaystackService.class);
    }
}
