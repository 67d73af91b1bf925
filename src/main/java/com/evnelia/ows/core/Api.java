/*
 * Declares the backend REST calls for Retrofit, covering login, password reset, third parties,
 * invoices and their payments, products, bank accounts, customer statements and statistics,
 * meters, meter readings, SMS, documents and users. Every call except login and the two
 * password-reset calls takes the session key in the DOLAPIKEY header. Paths resolve against
 * BASE_URL, {id}-style segments are filled from @Path arguments, and each @QueryMap entry becomes
 * a name=value query parameter. Calls returning Single are consumed through RxJava, and the others
 * through a Retrofit Call run with enqueue or execute.
 */
package com.evnelia.ows.core;

import com.evnelia.ows.model.BankAccount;
import com.evnelia.ows.model.CustomerProfile;
import com.evnelia.ows.model.Document;
import com.evnelia.ows.model.ForgotPwdResponse;
import com.evnelia.ows.model.InvoiceClose;
import com.evnelia.ows.model.InvoicePayment;
import com.evnelia.ows.model.InvoicesPaymentDistributedRequest;
import com.evnelia.ows.model.LoginRequest;
import com.evnelia.ows.model.LoginResponse;
import com.evnelia.ows.model.MessageResponse;
import com.evnelia.ows.model.Meter;
import com.evnelia.ows.model.MeterReadingModel;
import com.evnelia.ows.model.Product;
import com.evnelia.ows.model.SalesInvoice;
import com.evnelia.ows.model.SmsRequest;
import com.evnelia.ows.model.SmsResponse;
import com.evnelia.ows.model.StatModel;
import com.evnelia.ows.model.Statement;
import com.evnelia.ows.model.SuccessResponse;
import com.evnelia.ows.model.ThirdParty;
import com.evnelia.ows.model.UserGroup;
import com.evnelia.ows.model.UserModel;
import com.evnelia.ows.model.ValidatePasswordRequest;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface Api {

    /**
     * Endpoint paths are relative, so the base must end with "/" for Retrofit to append them to
     * it.
     */
    public static final String BASE_URL = "https://backend.example/htdocs/api/index.php/";

    @POST("login")
    Single<LoginResponse> login(@Body LoginRequest loginRequest);

    @GET("thirdparties")
    Single<List<ThirdParty>> listPagedThirdparties(@Header("DOLAPIKEY") String authHeader, @QueryMap Map<String, String> options);

    @POST("invoices")
    Single<Response<Integer>> postInvoice(@Header("DOLAPIKEY") String auth, @Body SalesInvoice salesInvoice);

    @POST("invoices/{id}/validate")
    Single<Response<SalesInvoice>> validateInvoice(@Header("DOLAPIKEY") String auth, @Path("id") int id);

    @POST("invoices/create_validate_and_pay")
    Call<SalesInvoice> postValidatePayInvoice(@Header("DOLAPIKEY") String auth, @Body SalesInvoice salesInvoice);

    @POST("forgotpwd")
    @FormUrlEncoded
    Call<ForgotPwdResponse> forgotPwd(@Field("username") String username);

    @POST("forgotpwd/verify")
    Call<MessageResponse> verifyPwd(@Body ValidatePasswordRequest validatePasswordRequest);

    @GET("invoices")
    Call<List<SalesInvoice>> invoices(@Header("DOLAPIKEY") String authHeader, @QueryMap Map<String, String> options);

    @GET("invoices/{id}")
    Call<SalesInvoice> getInvoice(@Header("DOLAPIKEY") String authHeader, @Path("id") long id);

    @DELETE("invoices/{id}")
    Call<SuccessResponse> deleteInvoices(@Header("DOLAPIKEY") String authHeader, @Path("id") int id);

    @PUT("invoices/{id}")
    Call<Integer> putInvoices(@Header("DOLAPIKEY") String authHeader, @Path("id") int id, @QueryMap Map<String, String> options);

    @POST("invoices/{id}/payments")
    Call<Integer> payInvoice(@Header("DOLAPIKEY") String authHeader, @Path("id") int id, @Body InvoicePayment invoicePayment);

    @POST("invoices/paymentsdistributed")
    Call<Integer> payInvoicesDistributed(@Header("DOLAPIKEY") String authHeader, @Body InvoicesPaymentDistributedRequest request);

    @POST("invoices/{id}/settopaid")
    Call<SalesInvoice> closeInvoice(@Header("DOLAPIKEY") String authHeader, @Path("id") int id, @Body InvoiceClose invoicePayment);

    @GET("products")
    Call<List<Product>> products(@Header("DOLAPIKEY") String authHeader, @QueryMap Map<String, String> options);

    @GET("bankaccounts")
    Call<List<BankAccount>> bank_accounts(@Header("DOLAPIKEY") String authHeader, @QueryMap Map<String, String> options);

    @GET("customerapi")
    Call<List<CustomerProfile>> statements(@Header("DOLAPIKEY") String authHeader, @QueryMap Map<String, String> options);

    @GET("thirdparties")
    Call<List<ThirdParty>> thirdparties(@Header("DOLAPIKEY") String authHeader, @QueryMap Map<String, String> options);

    @DELETE("thirdparties/{id}")
    Call<Integer> deleteThirdparties(@Header("DOLAPIKEY") String authHeader, @Path("id") long id);

    @GET("thirdparties/{id}")
    Call<ThirdParty> getThirdparties(@Header("DOLAPIKEY") String authHeader, @Path("id") long id);

    @PUT("thirdparties/{id}")
    Call<ThirdParty> putThirdparties(@Header("DOLAPIKEY") String authHeader, @Path("id") long id, @Body ThirdParty thirdparties);

    @POST("thirdparties")
    Call<Integer> postThirdparties(@Header("DOLAPIKEY") String authHeader, @Body ThirdParty thirdparties);

    @GET("customerapi/stats")
    Call<List<StatModel>> get_statistics(@Header("DOLAPIKEY") String authHeader);

    @GET("customerapi/statement/{id}")
    Call<List<Statement>> customer_statement(@Header("DOLAPIKEY") String authHeader, @Path("id") long id);

    @GET("meterapi/meters")
    Call<List<Meter>> meters(@Header("DOLAPIKEY") String authHeader, @Query("sqlfilters") String sqlfilters);

    @DELETE("meterapi/meters/{id}")
    Call<SuccessResponse> deleteMeters(@Header("DOLAPIKEY") String authHeader, @Path("id") long id);

    @GET("meterapi/meters/{id}")
    Call<Meter> getMeter(@Header("DOLAPIKEY") String authHeader, @Path("id") long id);

    @PUT("meterapi/meters/{id}")
    Call<Meter> putMeters(@Header("DOLAPIKEY") String authHeader, @Path("id") long id, @Body Meter meter);

    @POST("meterapi/meters")
    Call<Integer> postMeters(@Header("DOLAPIKEY") String authHeader, @Body Meter meter);

    @POST("meterapi/meters/create_validate")
    Call<SuccessResponse> create_validate(@Header("DOLAPIKEY") String authHeader, @Body Meter meter);

    @GET("meterreadingapi/meter_readings")
    Call<List<MeterReadingModel>> meter_readings(@Header("DOLAPIKEY") String authHeader, @QueryMap Map<String, String> options);

    @DELETE("meterreadingapi/meter_readings/{id}")
    Call<SuccessResponse> deleteMeter_readings(@Header("DOLAPIKEY") String authHeader, @Path("id") long id);

    @PUT("meterreadingapi/meter_readings/{id}")
    Call<MeterReadingModel> putMeter_readings(@Header("DOLAPIKEY") String authHeader, @Path("id") long id, @Body MeterReadingModel meterReadingModel);

    @POST("meterreadingapi/meter_readings")
    Call<Integer> post_meter_readings(@Header("DOLAPIKEY") String authHeader, @Body MeterReadingModel meterReadingModel);

    @POST("meterreadingapi/meter_readings/create_validate")
    Call<Integer> create_validate(@Header("DOLAPIKEY") String authHeader, @Body MeterReadingModel meterReadingModel);

    @POST("meterreadingapi/meter_readings/bill/{id}")
    Call<Integer> bill_meter_reading(@Header("DOLAPIKEY") String authHeader, @Path("id") long id);

    @POST("smsapi")
    Call<SmsResponse> send_sms(@Header("DOLAPIKEY") String authHeader, @Body SmsRequest smsRequest);

    @GET("customerapi/profile/{id}")
    Call<CustomerProfile> customer_profile(@Header("DOLAPIKEY") String authHeader, @Path("id") long id);

    @GET("documents/download")
    Call<Document> load_document(@Header("DOLAPIKEY") String authHeader, @Query("modulepart") String modulepart, @Query("original_file") String original_file);

    /**
     * Perform an update on a user
     * The body object is a user field we are changing
     *
     * @param id   (int)                user id
     * @param body (UserModel)              user object
     * @return a Response
     */
    @Headers("Content-Type: application/json")
    @PUT("users/{id}")
    Call<UserModel> updateUser(@Header("DOLAPIKEY") String auth, @Path("id") int id, @Body UserModel body);

    @GET("users/{id}/groups")
    Single<Response<List<UserGroup>>> getUserGroups(@Header("DOLAPIKEY") String authHeader, @Path("id") int id);

    @GET("users/login/{login}")
    Single<Response<UserModel>> getUser(@Header("DOLAPIKEY") String authHeader, @Path("login") String login);
}
