package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.z_2;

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

/**
 * Holds state for the crypto withdrawal screen. walletId and amount are set only by
 * setWithdrawParams and are read by the charge, withdraw and OTP calls, so each call uses the pair
 * set last. Before any set, both are zero.
 */
public class CryptoWithdrawViewModel {

    private final AppPreferences preferences;
    private TransactionApi apiService;
    private int walletId;
    private double amount;

    public z_2<Boolean> loading = new z_2<>();

    public z_2<ConsumableValue<CryptoWithdrawResponse.CryptoWithdrawInfo>> withdrawInfo = new z_2<>();
    public z_2<ConsumableValue<String>> errorMessage = new z_2<>();
    public z_2<ConsumableValue<String>> transactionCharge = new z_2<>();
    public z_2<String> network = new z_2<>();
    public SingleLiveData<Boolean> otpSent = new SingleLiveData<>();

    public CryptoWithdrawViewModel(Application application) {
        preferences = AppPreferences.getInstance(application);
        apiService = ApiClients.createService(TransactionApi.class);

    }

    /**
     * Quotes the charge for a Withdrawal over XendBridge, using the walletId and amount last given
     * to setWithdrawParams.
     */
    private void fetchTransactionCharge(){
        loading.p(true);

        // The enum constant names are sent as request values, so renaming Withdrawal, XendBridge
        // or SwitchWallet changes what the server receives.
        apiService.getTransactionCharge(TransactionType2.Withdrawal.name(),walletId, TransferType.XendBridge.name(), amount)
                .I0(new to.d_2<TransactionChargeResponse>() {

                    @Override
                    public void a(to.b_2<TransactionChargeResponse> call, Throwable t) {
                        // loading is cleared in both callbacks before anything is published, so an
                        // error or result never shows while loading is still true.
                        loading.p(false);
                        publishError("Please check your internet and try again");
                    }

                    @Override
                    public void b(to.b_2<TransactionChargeResponse> call, to.s_2<TransactionChargeResponse> response) {
                        loading.p(false);
                        if (response.e()) {
                            TransactionChargeResponse.Data data = response.a().getData();
                            publishCharge(data.getFormattedTransactionCharge());
                        } else {
                            try {
                                String message = StringUtil.getServerErrorMessage(response.d().K());
                                publishError(message);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }

                });
    }

    /**
     * Only the walletId comes from the stored state. The stored amount is not sent here; the
     * request carries whatever requestDTO holds.
     */
    public void submitWithdrawal(CryptoWithdrawRequestDTO requestDTO) {

        loading.p(true);

        apiService.withdrawCrypto(walletId,requestDTO)
                .I0(new to.d_2<CryptoWithdrawResponse>() {

                    @Override
                    public void a(to.b_2<CryptoWithdrawResponse> call, Throwable t) {
                                loading.p(false);
                                publishError("Please check your internet and try again");
                            }

                    @Override
                    public void b(to.b_2<CryptoWithdrawResponse> call, to.s_2<CryptoWithdrawResponse> response) {
                                loading.p(false);
                                if (response.e()) {
                                    CryptoWithdrawResponse.CryptoWithdrawInfo data = response.a().getData();
                                    publishWithdrawInfo(data);
                                } else {
                                    try {
                                        String message = StringUtil.getServerErrorMessage(response.d().K());
                                        publishError(message);
                                    } catch (IOException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        });

    }

    /**
     * Uses the given account id, not walletId, and leaves the stored withdrawal state untouched.
     * Only the network name from the deposit instructions is kept.
     */
    public void loadNetwork(int default_account_id) {
        loading.p(true);
        apiService.getDepositInstructions(default_account_id).I0(new to.d_2<PaymentInstructionResponse>() {
            @Override
            public void a(to.b_2<PaymentInstructionResponse> call, Throwable t) {
                loading.p(false);
                publishError(App.getInstance().getString(R.string.default_internet_error_response_msg));
            }

            @Override
            public void b(to.b_2<PaymentInstructionResponse> call, to.s_2<PaymentInstructionResponse> response) {
                loading.p(false);

                if (response.e()) {
                    // Response Success
                    String networkName = response.a().getData().getNetwork();
                    network.p(networkName);

                } else {
                    // response.d() is ResponseBody.
                    try {
                        String message = StringUtil.getServerErrorMessage(response.d().K());
                        publishError(message);
                    } catch (IOException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        });
    }

    /**
     * Requests an OTP for the SwitchWallet transfer type on the stored walletId.
     */
    public void sendSwitchWalletOtp() {
        loading.p(true);

        apiService.getWithdrawalOtp(walletId, TransferType.SwitchWallet.name())
                .I0(new to.d_2<JsonObject>() {

                    @Override
                    public void a(to.b_2<JsonObject> call, Throwable t) {
                        loading.p(false);
                        publishError("Please check your internet and try again");
                    }

                    @Override
                    public void b(to.b_2<JsonObject> call, to.s_2<JsonObject> response) {
                        loading.p(false);

                        if (response.e()) {
                            // Response Success
                            publishError("Otp Sent Successfully to your email");
                            otpSent.p(true);

                        } else {
                            // response.d() is ResponseBody.
                            try {
                                String message = StringUtil.getServerErrorMessage(response.d().K());
                                publishError(message);
                            } catch (IOException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                });
    }

    /**
     * Both fields must be stored before the fetch, because fetchTransactionCharge reads them.
     * Every call starts a new charge request.
     */
    public void setWithdrawParams(int walletId, double amount){
        this.walletId = walletId;
        this.amount = amount;

            fetchTransactionCharge();
    }

    private void publishCharge(String formattedTransactionCharge) {
        this.transactionCharge.p(new ConsumableValue<>(formattedTransactionCharge));
    }

    private void publishError(String message) {
        this.errorMessage.p(new ConsumableValue<>(message));
    }

    private void publishWithdrawInfo(CryptoWithdrawResponse.CryptoWithdrawInfo data) {
        this.withdrawInfo.p(new ConsumableValue<>(data));
    }

    public AppPreferences getPreferences() {
        return preferences;
    }
}
