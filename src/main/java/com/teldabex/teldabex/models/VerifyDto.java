/*
 * Collects identity verification input: two image files, name, BVN, bank account and country code,
 * all through plain setters. isValid needs both files in every case and adds name and BVN checks
 * only for the NG country code.
 */
package com.teldabex.teldabex.models;

import android.text.TextUtils;

import java.io.File;

public class VerifyDto {
    private File idFile, passportFile;
    private int bankId;
    private String firstName, lastName, bvn, accountNumber, countryCode;

    public VerifyDto() {
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getBankId() {
        return bankId;
    }

    public String getBvn() {
        return bvn;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public File getIdFile() {
        return idFile;
    }

    public String getLastName() {
        return lastName;
    }

    public File getPassportFile() {
        return passportFile;
    }

    /**
     * Files are checked first, so a missing file fails for any country. For "NG", first name, last
     * name and bvn must be non-empty; any other code, including null, passes on the files alone.
     * accountNumber and bankId are never checked, and the case-sensitive match lets "ng" skip the
     * extra checks.
     */
    public boolean isValid() {
        if (passportFile == null ||
                idFile == null) {
            return false;
        }

        if ("NG".equals(countryCode)) {
            return
                    !TextUtils.isEmpty(firstName) &&
                            !TextUtils.isEmpty(lastName) &&
                            !TextUtils.isEmpty(bvn);
        }

        return true;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }

    public void setBvn(String bvn) {
        this.bvn = bvn;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setIdFile(File idFile) {
        this.idFile = idFile;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPassportFile(File passportFile) {
        this.passportFile = passportFile;
    }
}
