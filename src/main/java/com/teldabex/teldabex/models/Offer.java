/*
 * Represents a server offer with an id, JWT, type and amount, and drives it through an order:
 * processList builds an Offer for each JSON entry and calls process, which picks an earn,
 * peer-to-peer or spend request by type. When the order callback reports a completed transaction,
 * update tells the server that the offer is complete.
 */
package com.teldabex.teldabex.models;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import app.network.ApiRequest;
import app.network.RequestClient;
import app.util.ApiConstants;
import app.util.ErrorLogger;

import app.model2.Transaction2;

import order.OrderCallback;
import order.OrderProcessor;

import kin.devplatform.exception.KinEcosystemException;

import org.json.JSONArray;
import org.json.JSONObject;

public class Offer {

    private double amount;
    private String id;
    private String jwt;
    private String type;

    public Offer(String id, String jwt, String type) {
        this.id = id;
        this.jwt = jwt;
        this.type = type;
    }

    /**
     * Each call makes a new callback bound to the given context, which update needs in order to
     * build and queue its request.
     */
    private OrderCallback<Transaction2> onOrderProcessed(final Context context) {
        try {
            return new OrderCallback<Transaction2>() {
                @Override
                public void onFailure(KinEcosystemException e) {
                    // Failures are recorded through ErrorLogger and printed, and no completion
                    // call is made.
                    new ErrorLogger(context).logException(e);
                    e.printStackTrace();
                }

                @Override
                public void onResponse(Transaction2 transaction) {
                    // Mark the offer as complete on the server once the order went through
                    if (transaction.getStatus() == Transaction2.TransactionStatus.COMPLETED) {
                        update(context);
                    }
                }
            };

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void processList(Context context, JSONArray offers) {
        // A null array means no work; otherwise the offers are processed in array order.
        if (offers != null)
            for (int i = 0; i < offers.length(); i++)
                new Offer(offers.optJSONObject(i)).process(context);
    }

    public void process(Context context) {
        try {
            // "earn" selects an earn request, "pay_to_user" a P2P one, and any other type,
            // including the "" a missing key gives, falls through to spend.
            if (isEarn())
                OrderProcessor.requestEarn(getJwt(), onOrderProcessed(context));
            else if (isP2P())
                OrderProcessor.requestP2P(getJwt(), onOrderProcessed(context));
            else
                OrderProcessor.requestSpend(getJwt(), onOrderProcessed(context));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void update(Context context) {
        // The base URL is joined directly before "offers/", so it must end with a separator; an id
        // of "42" gives the base followed by "offers/42/complete".
        String url = String.format("%soffers/%s/complete", ApiConstants.apiBaseUrl, getId());

        ApiRequest request = new ApiRequest.RequestBuilder(context, url)
                .setMethod(2)
                .onSuccess(onOfferCompleted())
                .onError(onOfferCompleteError())
                .build();

        RequestClient requestClient = RequestClient.getInstance(context);
        requestClient.add(request);
    }

    public Offer(JSONObject offer) {
        id = offer.optString("id");
        jwt = offer.optString("jwt");
        type = offer.optString("type");
        // Only this constructor sets amount; a missing key gives NaN, while the three-argument
        // constructor leaves it at 0.0.
        amount = offer.optDouble("amount");
    }

    private Response.ErrorListener onOfferCompleteError() {
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        };
    }

    private Response.Listener<JSONObject> onOfferCompleted() {
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
            }
        };
    }

    public double getAmount() {
        return amount;
    }

    public String getId() {
        return id;
    }

    public String getJwt() {
        return jwt;
    }

    public String getType() {
        return type;
    }

    public boolean isEarn() {
        return "earn".equals(type);
    }

    public boolean isP2P() {
        return "pay_to_user".equals(type);
    }
}
