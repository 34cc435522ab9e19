/*
 * Holds a bank account's bank, holder name, account number and logo URLs, and converts it to and
 * from JSON through Gson. The shorter constructors delegate to the six-argument one. When values
 * are not given, bankId is filled with 0 and both logo URLs with empty strings. No constructor
 * sets the id; it comes from JSON or from setId, which returns this so calls can be chained.
 */
package com.teldabex.teldabex.models;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class BankAccount {

    private String id;
    private final int bankId;
    private final String bankName;
    private final String accountName;
    private final String accountNumber;
    private final String svgBankAccountLogoUrl;
    private final String pngBankAccountLogoUrl;

    public BankAccount(String bankName, String accountName, String accountNumber, String svgBankAccountLogoUrl, String pngBankAccountLogoUrl) {
        this(0, bankName, accountName, accountNumber, svgBankAccountLogoUrl, pngBankAccountLogoUrl);
    }

    public JSONObject toJSON() {
        // Gson writes every non-transient field, including id, and leaves out null fields. The
        // result is parsed again into an org.json object, and null is returned if that parse
        // fails.
        String jsonStr = new Gson().toJson(this);
        try {
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    public BankAccount(String bankName, String accountName, String accountNumber) {
        this(0, bankName, accountName, accountNumber, "", "");
    }

    public BankAccount(int bankId, String bankName, String accountName, String accountNumber) {
        this(bankId, bankName, accountName, accountNumber, "", "");
    }

    public BankAccount(int bankId, String bankName, String accountName, String accountNumber, String svgBankAccountLogoUrl, String pngBankAccountLogoUrl) {
        this.bankId = bankId;
        this.bankName = bankName;
        this.accountName = accountName;
        this.accountNumber = accountNumber;
        this.svgBankAccountLogoUrl = svgBankAccountLogoUrl;
        this.pngBankAccountLogoUrl = pngBankAccountLogoUrl;
    }

    public static BankAccount fromJSON(JSONObject jsonObject){
        // Gson fills the fields by reflection, final ones included. Missing keys therefore leave
        // defaults such as 0 or null, not the empty strings that the constructors use.
        return new Gson().fromJson(jsonObject.toString(), BankAccount.class);
    }

    public String getAccountName() {
        return accountName;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public int getBankId() {
        return bankId;
    }

    public String getBankName() {
        return bankName;
    }

    public String getId() {
        return id;
    }

    public String getPngBankAccountLogoUrl() {
        return pngBankAccountLogoUrl;
    }

    public String getSvgBankAccountLogoUrl() {
        return svgBankAccountLogoUrl;
    }

    public BankAccount setId(String id) {
        this.id = id;
        return this;
    }

    public String toString() {
        // For example, bank "First" with account number "0123" gives "First (0123)".
        return String.format("%s (%s)", getBankName(),getAccountNumber());
    }
}
