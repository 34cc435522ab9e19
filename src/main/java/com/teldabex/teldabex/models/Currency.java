/*
 * Holds a currency's id, name, code, symbol, WC rate and fiat flag, built with Gson from JSON or
 * through chained setters. Number formatting depends on the fiat flag, and the code is shown in
 * upper case.
 */
package com.teldabex.teldabex.models;

import com.google.gson.Gson;

import java.text.DecimalFormat;

import org.json.JSONObject;

public class Currency {
    private int id;
    private String name;
    private String code;
    private String symbol;
    private double rate;
    private boolean isFiat;
    private final static DecimalFormat dFormat = new DecimalFormat("#.#######");


    public Currency(){
    }

    public Currency(String name, String code){
        this.name = name;
        this.code = code;
    }

    public static Currency fromJSON(JSONObject obj){
      return new Gson().fromJson(obj.toString(), Currency.class);

    }

    public String getCode() {
        // Uppercases the code on every read, and throws a NullPointerException when the code was
        // never set.
        return code.toUpperCase();
    }

    public DecimalFormat getDecimalFormatter(){
        // Returns a new formatter on each call: fiat amounts keep up to two decimals, all others
        // up to seven.
        return isFiat
                ? new DecimalFormat("#,###.##")
                : new DecimalFormat("#,###.#######");
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }

    public String getSymbol() {
        return symbol;
    }

    public boolean isFiat() {
        return isFiat;
    }

    public boolean isNaira(){
        // Compares the stored code exactly as stored, so a stored "ngn" does not count as Naira
        // even though getCode shows NGN.
        return "NGN".equals(code);
    }

    public Currency setCode(String code) {
        this.code = code;
        return this;
    }

    public Currency setFiat(boolean fiat) {
        isFiat = fiat;
        return this;
    }

    public Currency setId(int id) {
        this.id = id;
        return this;
    }

    public Currency setName(String name) {
        this.name = name;
        return this;
    }

    public Currency setRate(double rate) {
        this.rate = rate;
        return this;
    }

    public Currency setSymbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public String toString() {
        // For example, name Tether, rate 0.0012 and code usdt give "Tether (1WC -> 0.0012 USDT) ",
        // trailing space included.
        return String.format("%s (1WC -> %s %s) ", getName(), dFormat.format(getRate()), getCode());
    }
}
