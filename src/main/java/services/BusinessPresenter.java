/*
 * Uploads a new business profile as a multipart POST through the shared Retrofit client and
 * answers the created business's id or an error message. Name and address go as text parts and the
 * logo file as a JPEG part. A reply without a parsed body is reported from the HTTP error body.
 */
package services;

import android.content.Context;

import com.google.gson.JsonObject;
import com.teldabex.teldabex.models.CreateBusinessDto;

import java.io.IOException;

import app.callback.BankAccountCallback;
import app.network.RetrofitClient;
import app.util.StringUtil;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/** Creates the user's business profile (name, address and logo) on the backend. */
public class BusinessPresenter {
    /**
     * Shared instance returned by getInstance.
     */
    private static BusinessPresenter instance;

    /**
     * Part names Name, Address and Logo are the multipart field names the endpoint receives.
     */
    interface BusinessService {
        @Multipart
        @POST("businesses")
        Call<JsonObject> createBusiness(@Part("Name") RequestBody name, @Part("Address") RequestBody address,
                                        @Part MultipartBody.Part logo);
    }

    private BusinessPresenter(Context context) {
    }

    /**
     * Synchronized lazy creation; the context argument is passed to the constructor, which keeps
     * nothing from it.
     */
    public static synchronized BusinessPresenter getInstance(Context context) {
        if (instance == null) instance = new BusinessPresenter(context);
        return instance;
    }

    /** Answers the new business's id. */
    public void createBusiness(CreateBusinessDto business, BankAccountCallback<String> callback) {
        MediaType text = MediaType.parse("multipart/form-data");
        // The logo part is named Logo, takes the file's own name and is always typed image/jpeg.
        MultipartBody.Part logo = MultipartBody.Part.createFormData("Logo", business.getLogoFile().getName(),
                RequestBody.create(MediaType.parse("image/jpeg"), business.getLogoFile()));
        RetrofitClient.getInstance().createService(BusinessService.class)
                .createBusiness(RequestBody.create(text, business.getName()), RequestBody.create(text, business.getAddress()), logo)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        JsonObject body = response.body();
                        if (response.isSuccessful() && body != null && body.get("success").getAsBoolean()) {
                            // The new id is read from data.id as a string.
                            callback.onSuccess(body.getAsJsonObject("data").get("id").getAsString());
                        } else if (body != null) {
                            callback.onError(body.get("message").getAsString());
                        } else {
                            // With no parsed body, the HTTP error body supplies the message.
                            callback.onError(errorMessage(response));
                        }
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // Transport failures report the throwable's message.
                        callback.onError(t.getMessage());
                    }
                });
    }

    private static String errorMessage(Response<JsonObject> response) {
        try {
            // A missing error body throws a NullPointerException, which is caught along with read
            // errors and replaced by the fixed message.
            return StringUtil.getServerErrorMessage(response.errorBody().string());
        } catch (IOException | NullPointerException e) {
            return "Could not create the business";
        }
    }
}
