/*
 * Carries one string outward: it has a setter and no getter, so code here can set the value but
 * cannot read it back.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * Sent as "captchaVO" with a code request: the verification a solved puzzle captcha returned.
 */
public class CaptchaverificationBean {
    private String captchaVerification;

    public void setCaptchaVerification(String captchaVerification) {
        this.captchaVerification = captchaVerification;
    }
}
