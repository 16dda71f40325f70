/*
 * Read-only account record: id, type, holder name, account, mobile, bank, branch, province and
 * city, all held as strings.
 */
package com.telsatra.motunhomeyh.bean;

/**
 * A saved withdrawal account (Alipay or bank).
 */
public class AccountBankBean {
    /**
     * No constructor or setter assigns these fields, so they hold whatever a reflective reader
     * sets and are null otherwise.
     */
    private String id;
    private String type;
    private String account;
    private String name;
    private String mobile;
    private String bank;
    private String branchBank;
    private String province;
    private String city;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getBank() {
        return bank;
    }

    public String getBranchBank() {
        return branchBank;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }
}
