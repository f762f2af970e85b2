/*
 * Declares the driver app's HTTP endpoints as a Retrofit service interface. Retrofit generates an
 * implementation in which each method resolves its path against the base URL of the Retrofit
 * instance and returns a Call that has not yet been sent. Most requests are form-encoded POSTs
 * that carry the driver_id and access_token pair, usually with the driver_service_id of one
 * service registration, so callers must hold that session state first. Three endpoints upload
 * files as multipart bodies, and several return a raw JsonObject that the caller parses itself.
 * getMapData takes a complete URL instead of a relative path.
 */
package com.evravio.driver.interfaces;

import com.evravio.driver.model.map_model.MapDataModel;
import com.evravio.driver.pojo.BaseModel;
import com.evravio.driver.pojo.RequirdInfo.RequiredInfoPojo;
import com.evravio.driver.pojo.acceptReq.AcceptReqPojo;
import com.evravio.driver.pojo.checkServiceStatus.CheckServiceStatusPojo;
import com.evravio.driver.pojo.countryAndCurrencyList.CountryAndCurrencyListPojo;
import com.evravio.driver.pojo.customerFeedback.CustomerFeedback;
import com.evravio.driver.pojo.deliveryOrderDetails.DeliveryOrderDetailsPojo;
import com.evravio.driver.pojo.deliveryRideInvoice.DeliveryRideInvoicePojo;
import com.evravio.driver.pojo.forgotChangePass.ForgotChangePassPojo;
import com.evravio.driver.pojo.forgotPassReq.ForgotPassReqPojo;
import com.evravio.driver.pojo.getBankDetails.GetBankDetailsPojo;
import com.evravio.driver.pojo.getRunningService.GetRunningServicePojo;
import com.evravio.driver.pojo.getVehicleDetails.GetVehicleDetailsPojo;
import com.evravio.driver.pojo.login.LoginPojo;
import com.evravio.driver.pojo.logout.LogoutPojo;
import com.evravio.driver.pojo.manageDocumentList.ManageDocumentListPojo;
import com.evravio.driver.pojo.register.RegisterPojo;
import com.evravio.driver.pojo.resendOtp.ResendOtpPojo;
import com.evravio.driver.pojo.rideHistory.RideHistoryPojo;
import com.evravio.driver.pojo.serviceRegister.ServiceRegisterPojo;
import com.evravio.driver.pojo.serviceTypeDocList.ServiceTypeDocListPojo;
import com.evravio.driver.pojo.support.SupportPojo;
import com.evravio.driver.pojo.transportRideInvoice.TransportRideInvoicePojo;
import com.evravio.driver.pojo.updateCurrentLocation.UpdtaeCurrentLocationPojo;
import com.evravio.driver.pojo.updateRideStatus.UpdateRideStatusPojo;
import com.evravio.driver.pojo.updateVehicleDetails.UpdateVehicleDetailsPojo;
import com.evravio.driver.pojo.uploadSingleDoc.UploadSingleDocPojo;
import com.evravio.driver.pojo.verifyOtp.VerifyOtpPojo;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiInterface {

    /**
     * One route serves every kind of sign-in, and login_type selects which kind it is. No token is
     * sent because none exists yet. The language, country code and currency chosen before sign-in
     * travel in this same request.
     */
    @FormUrlEncoded
    @POST("login")
    Call<LoginPojo> callLoginApi(@Field("login_type") String loginType,
                                 @Field("device_token") String deviceToken,
                                 @Field("email") String email,
                                 @Field("password") String password,
                                 @Field("name") String name,
                                 @Field("login_id") String login_id,
                                 @Field("login_device") int loginDevice, @Field("select_language") String selectLanguage, @Field("select_country_code") String selectCountryCode, @Field("select_currency") String selectCurrency);


    /**
     * Unlike login, this call is authenticated: it posts an email and a contact number for a
     * driver who already holds an id and an access token.
     */
    @FormUrlEncoded
    @POST("social-required-field")
    Call<RequiredInfoPojo> callSocialReqApi(@Field("driver_id") int driverId,
                                            @Field("access_token") String accessToken,
                                            @Field("email") String email,
                                            @Field("contact_number") String contactNumber);


    /**
     * Creates an account with the same device and locale fields as login. gender is an int, and no
     * token is sent.
     */
    @FormUrlEncoded
    @POST("register")
    Call<RegisterPojo> callRegisterApi(@Field("email") String email,
                                       @Field("password") String password,
                                       @Field("name") String name,
                                       @Field("gender") int gender,
                                       @Field("contact_number") String contactNumber,
                                       @Field("device_token") String deviceToken,
                                       @Field("login_device") int loginDevice, @Field("select_language") String selectLanguage, @Field("select_country_code") String selectCountryCode, @Field("select_currency") String selectCurrency);


    /**
     * The one-time code is a String rather than an int, so a code with leading zeros such as
     * "0427" reaches the server unchanged.
     */
    @FormUrlEncoded
    @POST("contact-verification")
    Call<VerifyOtpPojo> callVerifyOtpApi(@Field("driver_id") int driverId,
                                         @Field("access_token") String accessToken,
                                         @Field("otp") String otp);

    /**
     * Sends only the session pair and no code. The code that arrives afterwards is then checked
     * through callVerifyOtpApi with the same driver_id and access_token.
     */
    @FormUrlEncoded
    @POST("resend-otp-contact-verification")
    Call<ResendOtpPojo> callResendOtpApi(@Field("driver_id") int driverId,
                                           @Field("access_token") String accessToken);

    /**
     * First step of the password reset. It needs no session, since the contact number alone is
     * posted. callForgotChangePass completes the reset.
     */
    @FormUrlEncoded
    @POST("forgot-password-request")
    Call<ForgotPassReqPojo> callForgotPassReqApi(@Field("contact_number") String contactNumber);


    /**
     * Second step of the reset: it sends the driver id, the code and the new password together,
     * with no access token, so the code is the only proof sent beside the id.
     */
    @FormUrlEncoded
    @POST("forgot-change-password")
    Call<ForgotChangePassPojo> callForgotChangePass(@Field("driver_id") int driverId,
                                                    @Field("otp") String otp,
                                                    @Field("new_password") String newPass,
                                                    @Field("login_device") int loginDevice);


    /**
     * Asks about one service registration, chosen by driver_service_id, under the usual session
     * pair.
     */
    @FormUrlEncoded
    @POST("check-service-status")
    Call<CheckServiceStatusPojo> callServiceStatusApi(@Field("driver_id") int driverId, @Field("access_token") String accessToken,
                                                      @Field("driver_service_id") int driverServiceId);


    /**
     * Has no parameters and is not form-encoded, so the POST carries no fields. With no token
     * required, it can run before sign-in.
     */
    @POST("country-and-currency-list")
    Call<CountryAndCurrencyListPojo> getCountryAndCurrency();


    /**
     * Multipart registration of a service with its vehicle and files. Parts typed RequestBody are
     * sent exactly as given, while the int and double parts are turned into bodies by the
     * converter of the Retrofit instance. The unnamed documents list adds each MultipartBody.Part
     * as its own part, each one carrying its own form-data name and file. sub_service_list and
     * document_id_list are each a single text body, so the caller must encode those lists into one
     * value.
     */
    @Multipart
    @POST("service-register")
    Call<ServiceRegisterPojo> callServiceRegisterApi(@Part("driver_id") int driverId, @Part("access_token") RequestBody accessToken,
                                                     @Part("service_category_id") int serviceCategoryId,
                                                     @Part("current_lat") double currentLat, @Part("current_long") double currentLong,
                                                     @Part("vehicle_type_id") int vehicleTypeId,
                                                     @Part("manufacture_name") RequestBody manufactureName, @Part("model_name") RequestBody modelName, @Part("model_year") RequestBody modelYear,
                                                     @Part("vehicle_plat_no") RequestBody vehiclePlatNo, @Part("sub_service_list") RequestBody subServList,
                                                     @Part("no_of_seat") int noOfSeat, @Part("vehicle_color") RequestBody vehicleColor,
                                                     @Part("handicap_accessibility") int handicapAccessibility,
                                                     @Part("support_weight") RequestBody supportWeight, @Part("document_id_list") RequestBody documentIdList,
                                                     @Part List<MultipartBody.Part> documents);


    /**
     * Sets update_status on one service registration. The status is a bare int whose codes are
     * defined by the server.
     */
    @FormUrlEncoded
    @POST("update-current-status")
    Call<UpdtaeCurrentLocationPojo> callUpdateCurrentStatusApi(@Field("driver_id") int driverId, @Field("access_token") String accessToken,
                                                                 @Field("driver_service_id") int serviceId, @Field("update_status") int status);

    /**
     * Accepts one request on behalf of a service registration. Its AcceptReqPojo response type is
     * the same one callRideDetailsApi returns, so the same parsing serves both.
     */
    @FormUrlEncoded
    @POST("accept-request")
    Call<AcceptReqPojo> callAcceptReqApi(@Field("driver_id") int driverId,
                                         @Field("access_token") String accessToken,
                                         @Field("service_category_id") int serviceCategoryId,
                                         @Field("request_id") int requestId,
                                         @Field("driver_service_id") int driverServiceId);


    /**
     * One route covers every ride step, and ride_status selects the step. Because total_amount and
     * rating are primitives, they are always sent, so a step with no amount or rating still sends
     * zero. A null cancel_reason or comment is dropped from the form. route_lat_long_list is a
     * single string, so the caller must encode a whole path into it.
     */
    @FormUrlEncoded
    @POST("update-ride-status")
    Call<UpdateRideStatusPojo> callUpdateRideStatusApi(@Field("driver_id") int driverId,
                                                       @Field("access_token") String accessToken,
                                                       @Field("driver_service_id") int driverSerId,
                                                       @Field("service_category_id") int serviceCatId,
                                                       @Field("ride_id") int rideId,
                                                       @Field("ride_status") int rideStatus, @Field("cancel_reason") String cancelReason, @Field("total_amount") double totalAmount,
                                                       @Field("rating") double rating, @Field("comment") String comment,@Field("route_lat_long_list") String routeLatLongList);

    /**
     * Location update whose reply comes back as a raw JsonObject. Doubles are written with
     * Double.toString, so 12.5 goes as "12.5", but 0.0001 goes in exponent form as "1.0E-4".
     */
    @FormUrlEncoded
    @POST("update-current-lat-long")
    Call<JsonObject> callUpdateCurrentLatLongApi(@Field("driver_id") int driverId,
                                                 @Field("access_token") String accessToken,
                                                 @Field("driver_service_id") int driverSerId,
                                                 @Field("current_lat") double currentLat,
                                                 @Field("current_long") double currentLong);


    /**
     * Unlike the reset path, this call needs both the old password and the session pair. The reply
     * is a raw JsonObject.
     */
    @FormUrlEncoded
    @POST("change-password")
    Call<JsonObject> callChangePasswordApi(@Field("driver_id") int driverId,
                                           @Field("access_token") String accessToken,
                                           @Field("old_password") String oldPass,
                                           @Field("new_password") String newPass);


    /**                      DRIVER PROFILE                 PROGRESS  */


    @FormUrlEncoded
    @POST("get-service-type-document-list")
    Call<ServiceTypeDocListPojo> callServiceTypeDocListApi(@Field("driver_id") int driverId,
                                                           @Field("access_token") String accessToken,
                                                           @Field("service_category_id") int serviceCatId);



    /**
     * Multipart profile edit that returns the same LoginPojo type as login. If profilePic is null,
     * Retrofit leaves that part out, so the profile can change without a new picture. name is sent
     * as a ready RequestBody, while description is a plain String and so passes through the
     * converter.
     */
    @Multipart
    @POST("edit-profile")
    Call<LoginPojo> editProfile(@Part("driver_id") int driverId, @Part("access_token") RequestBody accessToken,
                                @Part("name") RequestBody name, @Part("gender") int gender,
                                @Part("driver_service_id") int driverServiceId,
                                @Part MultipartBody.Part profilePic,@Part("description") String description);




    /**
     * Reads the running work of one service registration, using the usual triple of driver_id,
     * access_token and driver_service_id.
     */
    @FormUrlEncoded
    @POST("get-running-service")
    Call<GetRunningServicePojo> callGetRunningServiceApi(@Field("driver_id") int driverId,
                                                         @Field("access_token") String accessToken,
                                                         @Field("driver_service_id") int driverServiceId);


    /**
     * Ends the session that the given driver_id and access_token identify.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<LogoutPojo> callLogoutApi(@Field("driver_id") int driverId,
                                    @Field("access_token") String accessToken);


    /**
     * Changes the same three locale fields that login and register send, but for an existing
     * service registration and under the session pair.
     */
    @FormUrlEncoded
    @POST("update-country-and-currency")
    Call<BaseModel> updateCountryAndCurrency(@Field("driver_id") int driverId, @Field("access_token") String accessToken,
                                             @Field("driver_service_id") int driverServiceId, @Field("select_language") String selectLanguage,
                                             @Field("select_country_code") String selectCountryCode, @Field("select_currency") String selectCurrency);


    /**
     * Lists the documents of one service registration. callUploadSingleDocumentApi then sends a
     * file for one document_id taken from that list.
     */
    @FormUrlEncoded
    @POST("manage-document-list")
    Call<ManageDocumentListPojo> callManageDocumentListApi(@Field("driver_id") int driverId,
                                                           @Field("access_token") String accessToken,
                                                           @Field("driver_service_id") int driverServiceId);



    /**
     * Uploads one file for one document_id, the single-file counterpart of the documents list in
     * callServiceRegisterApi. access_token is a RequestBody, while the int ids go through the
     * converter. The file part carries its own form-data name.
     */
    @Multipart
    @POST("upload-single-document")
    Call<UploadSingleDocPojo> callUploadSingleDocumentApi(@Part("driver_id") int driverId,
                                                          @Part("access_token") RequestBody accessToken,
                                                          @Part("driver_service_id") int driverServiceId,
                                                          @Part("document_id") int documentId,
                                                          @Part MultipartBody.Part document);


    /**
     * Reads the stored vehicle data of one service registration. callUpdateVehicleDetailsApi
     * writes the same kind of data back.
     */
    @FormUrlEncoded
    @POST("get-vehicle-details")
    Call<GetVehicleDetailsPojo> callGetVehicleDetailsApi(@Field("driver_id") int driverId,
                                                         @Field("access_token") String accessToken,
                                                         @Field("driver_service_id") int driverServiceId);




    /**
     * Sends the vehicle fields that callServiceRegisterApi also carries, but as form fields with
     * plain String values instead of multipart bodies. A null String such as support_weight is
     * left out of the form, while vehicle_type_id, handicap_accessibility and no_of_seat are
     * always sent.
     */
    @FormUrlEncoded
    @POST("update-vehicle-details")
    Call<UpdateVehicleDetailsPojo> callUpdateVehicleDetailsApi(@Field("driver_id") int driverId,
                                                               @Field("access_token") String accessToken,
                                                               @Field("driver_service_id") int driverServiceId,
                                                               @Field("vehicle_type_id") int vehicleTypeId,
                                                               @Field("manufacture_name") String manufactureName, @Field("model_name") String modelName, @Field("model_year") String modelYear,
                                                               @Field("vehicle_plat_no") String vehiclePlatNo, @Field("vehicle_color") String vehicleColor,
                                                               @Field("handicap_accessibility") int handicapAccessibility,@Field("support_weight") String supportWeight, @Field("no_of_seat") int noOfSeat);




    /**
     * Reads the bank details stored for the driver under the given service registration.
     */
    @FormUrlEncoded
    @POST("get-bank-details")
    Call<GetBankDetailsPojo> callGetBankDetailsApi(@Field("driver_id") int driverId, @Field("access_token") String accessToken,
                                                   @Field("driver_service_id") double driverServiceId);

    /**
     * Writes all bank fields in one request and returns a raw JsonObject. Any String argument
     * passed as null is omitted from the form rather than sent empty.
     */
    @FormUrlEncoded
    @POST("update-bank-details")
    Call<JsonObject> callUpdateBankDetailsApi(@Field("driver_id") int driverId, @Field("access_token") String accessToken,
                                              @Field("account_number") String accountNo, @Field("holder_name") String holderName, @Field("bank_name") String bankName, @Field("bank_location") String bankLoc,
                                              @Field("payment_email") String paymentEmail, @Field("bic_swift_code") String bicSwiftCode, @Field("driver_service_id") double driverServiceId);



    /**                    MY RIDES PROCESS                  */

    @FormUrlEncoded
    @POST("ride-history")
    Call<RideHistoryPojo> callRideHistoryApi(@Field("driver_id") int driverId,
                                             @Field("access_token") String accessToken,
                                             @Field("driver_service_id") int driverSerId);


    /**
     * Fetches one ride in the AcceptReqPojo shape. service_category_id is sent alongside the ride
     * id.
     */
    @FormUrlEncoded
    @POST("ride-details")
    Call<AcceptReqPojo> callRideDetailsApi(@Field("driver_id") int driverId,
                                           @Field("access_token") String accessToken,
                                           @Field("service_category_id") int serviceCatId,
                                           @Field("ride_id") double rideId,
                                           @Field("driver_service_id") int driverSerId);


    /**
     * Delivery and transport invoices use separate routes with identical fields but different
     * response types, so the caller picks the route by the ride's kind.
     */
    @FormUrlEncoded
    @POST("delivery-ride-invoice")
    Call<DeliveryRideInvoicePojo> callDeliveryRideInvoiceApi(@Field("driver_id") int driverId,
                                                             @Field("access_token") String accessToken,
                                                             @Field("driver_service_id") int driverSerId,
                                                             @Field("ride_id") int rideId);


    /**
     * Transport counterpart of callDeliveryRideInvoiceApi, taking the same four fields and parsing
     * its reply as TransportRideInvoicePojo.
     */
    @FormUrlEncoded
    @POST("transport-ride-invoice")
    Call<TransportRideInvoicePojo> callTransportRideInvoiceApi(@Field("driver_id") int driverId,
                                                               @Field("access_token") String accessToken,
                                                               @Field("driver_service_id") int driverSerId,
                                                               @Field("ride_id") int rideId);


    /**
     * Takes no ride id, so the request covers a whole service registration rather than a single
     * ride.
     */
    @FormUrlEncoded
    @POST("ride-feedback")
    Call<CustomerFeedback> callCustomerFeedback(@Field("driver_id") int driverId,
                                                @Field("access_token") String accessToken,
                                                @Field("driver_service_id") int driverSerId);


    /**
     * Fetches the order of one delivery ride, keyed by ride_id under the session triple.
     */
    @FormUrlEncoded
    @POST("delivery-order-details")
    Call<DeliveryOrderDetailsPojo> callDeliveryOrderDetailsApi(@Field("driver_id") int driverId,
                                                               @Field("access_token") String accessToken,
                                                               @Field("driver_service_id") int driverSerId,
                                                               @Field("ride_id") int rideId);


    /**   SUPPORT     */



    @POST("support-pages")
    Call<SupportPojo> callSupportPagesApi();

    @GET
    Call<MapDataModel> getMapData(@Url String url);

    /**
     * amount is a float written with Float.toString, so 10.5f goes as "10.5". The reply is a raw
     * JsonObject.
     */
    @FormUrlEncoded
    @POST("wallet-balance")
    Call<JsonObject> callWalletBalanceApi(@Field("driver_id") int driverId, @Field("access_token") String accessToken,
                                          @Field("amount") float amount);

    /**
     * Needs only the session pair and returns the shared BaseModel type.
     */
    @FormUrlEncoded
    @POST("resend-verification-link")
    Call<BaseModel> reSendVerificationLink(@Field("driver_id") int driverId, @Field("access_token") String accessToken);

}
