/*
 * Account profile holding an id, user name, phone number, mail address and country. Four of the
 * setters turn blank input into an empty string, and the id getter substitutes a single space for
 * a missing id.
 */
package com.mobile.common.vo;

public class AccountManagerEntity {

    private String id;

    private String username;

    private String phoneNum;

    private String mail;

    private String country;

    public String getCountry() {
        return country;
    }

    public String getId() {
        // A null or empty id is replaced by one space and written back to the field, so later
        // reads and toString see " ". An id of two spaces is not empty and is returned unchanged.
        if (id == null || "".equals(id)) {
            id = " ";
        }
        return id;
    }

    public String getMail() {
        return mail;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getUsername() {
        return username;
    }

    public void setCountry(String country) {
        // Null or whitespace-only input such as "  " is stored as "". Any other value is kept
        // untrimmed, so " UK " keeps its spaces. The mail, phone and user name setters follow the
        // same rule.
        if (country == null || "".equals(country.trim())) {
            this.country = "";
        } else {
            this.country = country;
        }
    }

    /**
     * Unlike the other setters, this stores a null or blank id exactly as given and leaves the
     * substitution to getId.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setMail(String mail) {
        if (mail == null || "".equals(mail.trim())) {
            this.mail = "";
        } else {
            this.mail = mail;
        }
    }

    public void setPhoneNum(String phoneNum) {
        if (phoneNum == null || "".equals(phoneNum.trim())) {
            this.phoneNum = "";
        } else {
            this.phoneNum = phoneNum;
        }
    }

    public void setUsername(String username) {
        if (username == null || "".equals(username.trim())) {
            this.username = "";
        } else {
            this.username = username;
        }
    }

    @Override
    public String toString() {
        return "AccountManagerEntity [id=" + id + ", username=" + username
                + ", phoneNum=" + phoneNum + ", mail=" + mail + ", country="
                + country + "]";
    }

}
