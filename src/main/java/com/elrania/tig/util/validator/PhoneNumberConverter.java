package com.elrania.tig.util.validator;

public class PhoneNumberConverter {

    /**
     * Turns a local number into the international form the backend takes: 08031234567 becomes
     * 2348031234567 and +2348031234567 loses its plus. Anything else comes back unchanged.
     */
    public static String convert(String phoneNumber) {
        if (phoneNumber.startsWith("0")) {
            return "234" + phoneNumber.substring(1);
        }
        if (phoneNumber.startsWith("+")) {
            return phoneNumber.substring(1);
        }
        return phoneNumber;
    }
}
