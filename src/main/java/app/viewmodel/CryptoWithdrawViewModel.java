/*
 * Drives a crypto withdrawal screen through a TransactionApi service: each request method sets
 * loading to true, enqueues one asynchronous call, and in both callbacks sets loading back to
 * false before publishing either a result or an error message. setWithdrawParams stores the wallet
 * id and amount that fetchTransactionCharge, submitWithdrawal and sendSwitchWalletOtp read, so it
 * has to run first; until then walletId is 0. Charges, withdrawal results and errors go out
 * wrapped in ConsumableValue, the network name as a plain String, and the OTP outcome through a
 * SingleLiveData.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonObject;
import com.teldabex.app.R;
import com.teldabex.teldabex.App;
import com.teldabex.teldabex.models.cryptoFund.PaymentInstructionResponse;
import com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawRequestDTO;
import com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawResponse;
import com.teldabex.teldabex.models.transactionCharge.TransactionChargeResponse;

import app.events.ConsumableValue;
import app.events.SingleLiveData;
import app.model.TransactionType2;
import app.model.TransferType;
import app.network.ApiClients;
import app.util.AppPreferences;
import app.util.StringUtil;

import api.TransactionApi;

import java.io.IOException;

public class CryptoWithdrawViewModel {

    /**
     * Kept only to hand out through getPreferences; none of the request methods read it.
     */
    private final AppPreferences preferences;
    private TransactionApi apiService;
    /**
     * Both are set only by setWithdrawParams; walletId is sent with the charge, withdrawal and OTP
     * requests, amount only with the charge query.
     */
    private int walletId;
    private double amount;

    /**
     * Set to true before every request in this class and back to false in every callback, whether
     * the call succeeded or failed.
     */
    public MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public MutableLiveData<ConsumableValue<CryptoWithdrawResponse.CryptoWithdrawInfo>> withdrawInfo = new MutableLiveData<>();
    public MutableLiveData<ConsumableValue<String>> errorMessage = new MutableLiveData<>();
    public MutableLiveData<ConsumableValue<String>> transactionCharge = new MutableLiveData<>();
    public MutableLiveData<String> network = new MutableLiveData<>();
    public SingleLiveData<Boolean> otpSent = new SingleLiveData<>();

    public CryptoWithdrawViewModel(Application application) {
        preferences = AppPreferences.getInstance(application);
        apiService = ApiClients.createService(TransactionApi.class);

    }

    /**
     * Queries the fee for the stored walletId and amount. For example, after setWithdrawParams(12,
     * 50.0) it calls getTransactionCharge("Withdrawal", 12, "XendBridge", 50.0), because an enum's
     * name() returns the constant's identifier.
     */
    private void fetchTransactionCharge(){
        loading.setValue(true);

        apiService.getTransactionCharge(TransactionType2.Withdrawal.name(),walletId, TransferType.XendBridge.name(), amount)
                .enqueue(new retrofit2.Callback<TransactionChargeResponse>() {

                    @Override
                    public void onFailure(retrofit2.Call<TransactionChargeResponse> call, Throwable t) {
                        loading.setValue(false);
                        publishError("Please check your internet and try again");
                    }

                    @Override
                    public void onResponse(retrofit2.Call<TransactionChargeResponse> call, retrofit2.Response<TransactionChargeResponse> response) {
                        loading.setValue(false);
                        // A 2xx response publishes the server's preformatted charge string
                        // unchanged; any other status has its error body passed through
                        // StringUtil.getServerErrorMessage and published as an error.
                        if (response.isSuccessful()) {
                            TransactionChargeResponse.Data data = response.body().getData();
                            publishCharge(data.getFormattedTransactionCharge());
                        } else {
                            try {
                                String message = StringUtil.getServerErrorMessage(response.errorBody().string());
                                publishError(message);
                            } catch (IOException e) {
                                // An IOException while reading the error body is rethrown as an
                                // unchecked exception rather than published to errorMessage.
                                throw new RuntimeException(e);
                            }
                        }
                    }

                });
    }

    /**
     * Sends the caller-built request against the walletId from the last setWithdrawParams call;
     * the data object of a successful response reaches observers through withdrawInfo, and
     * failures go through errorMessage.
     */
    public void submitWithdrawal(CryptoWithdrawRequestDTO requestDTO) {

        loading.setValue(true);

        apiService.withdrawCrypto(walletId,requestDTO)
                .enqueue(new retrofit2.Callback<CryptoWithdrawResponse>() {

                    @Override
                    public void onFailure(retrofit2.Call<CryptoWithdrawResponse> call, Throwable t) {
                                loading.setValue(false);
                                publishError("Please check your internet and try again");
                            }

                    @Override
                    public void onResponse(retrofit2.Call<CryptoWithdrawResponse> call, retrofit2.Response<CryptoWithdrawResponse> response) {
                                loading.setValue(false);
                                if (response.isSuccessful()) {
                                    CryptoWithdrawResponse.CryptoWithdrawInfo data = response.body().getData();
                                    publishWithdrawInfo(data);
                                } else {
                                    try {
                                        String message = StringUtil.getServerErrorMessage(response.errorBody().string());
                                        publishError(message);
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        });

    }

    /**
     * Uses the deposit instructions endpoint with the account id passed in, not the stored
     * walletId, and publishes only the network field of the returned data.
     */
    public void loadNetwork(int default_account_id) {
        loading.setValue(true);
        apiService.getDepositInstructions(default_account_id).enqueue(new retrofit2.Callback<PaymentInstructionResponse>() {
            @Override
            public void onFailure(retrofit2.Call<PaymentInstructionResponse> call, Throwable t) {
                loading.setValue(false);
                // Unlike the other failure paths in this class, this message is read from a string
                // resource through the App singleton.
                publishError(App.getInstance().getString(R.string.default_internet_error_response_msg));
            }

            @Override
            public void onResponse(retrofit2.Call<PaymentInstructionResponse> call, retrofit2.Response<PaymentInstructionResponse> response) {
                loading.setValue(false);

                if (response.isSuccessful()) {
                    // Response Success
                    String networkName = response.body().getData().getNetwork();
                    network.setValue(networkName);

                } else {
                    // response.errorBody() is ResponseBody.
                    try {
                        String message = StringUtil.getServerErrorMessage(response.errorBody().string());
                        publishError(message);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    /**
     * Asks the server to send an OTP for a SwitchWallet transfer from the stored walletId.
     */
    public void sendSwitchWalletOtp() {
        loading.setValue(true);

        apiService.getWithdrawalOtp(walletId, TransferType.SwitchWallet.name())
                .enqueue(new retrofit2.Callback<JsonObject>() {

                    @Override
                    public void onFailure(retrofit2.Call<JsonObject> call, Throwable t) {
                        loading.setValue(false);
                        publishError("Please check your internet and try again");
                    }

                    @Override
                    public void onResponse(retrofit2.Call<JsonObject> call, retrofit2.Response<JsonObject> response) {
                        loading.setValue(false);

                        if (response.isSuccessful()) {
                            // Response Success
                            publishError("Otp Sent Successfully to your email");
                            otpSent.setValue(true);

                        } else {
                            // response.errorBody() is ResponseBody.
                            try {
                                String message = StringUtil.getServerErrorMessage(response.errorBody().string());
                                publishError(message);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });
    }

    /**
     * Stores both values and immediately starts a charge query, so every call makes a fresh
     * network request for the new amount.
     */
    public void setWithdrawParams(int walletId, double amount){
        this.walletId = walletId;
        this.amount = amount;

            fetchTransactionCharge();
    }

    /**
     * Each publish helper wraps its value in a new ConsumableValue before setting it on the
     * matching LiveData.
     */
    private void publishCharge(String formattedTransactionCharge) {
        this.transactionCharge.setValue(new ConsumableValue<>(formattedTransactionCharge));
    }

    private void publishError(String message) {
        this.errorMessage.setValue(new ConsumableValue<>(message));
    }

    private void publishWithdrawInfo(CryptoWithdrawResponse.CryptoWithdrawInfo data) {
        this.withdrawInfo.setValue(new ConsumableValue<>(data));
    }

    /**
     * Returns the AppPreferences instance obtained in the constructor.
     */
    public AppPreferences getPreferences() {
        return preferences;
    }
}
