package com.telsatra.motunhomeyh.bean;

/**
 * A saved withdrawal account (Alipay or bank).
 */
public class AccountBankBean {
    private String id;
    private String type;
    private String account;
    private String name;
    private String mobile;
    private String bank;
    private String branchBank;
    private String province;
    private String city;
}
