/*
 * Three SMS code purposes, each paired with a fixed action string that getCodeType returns
 * unchanged.
 */
package com.brarovia.newyunketang.enums;

public enum SMSCodeType {
    REGISTER("getRegPhoneCode"),
    FORGOT_PASSWORD("phoneGetPwd"),
    BIND_PHONE("getBindCode");

    private final String codeType;

    SMSCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getCodeType() {
        return codeType;
    }
}
